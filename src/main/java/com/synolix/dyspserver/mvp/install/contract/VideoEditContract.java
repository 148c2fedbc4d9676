/*
 * Declares the MVP contract for a video device list. The presenter loads the list for an int id
 * and deletes one device by int id. The view has a success and a failure callback for each
 * request, and the list success callback carries a list of VideoEquipmentBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;

import java.util.List;

public interface VideoEditContract {

    interface View extends BaseView {
        /**
         * 获取视频列表成功
         * @param baseResponse
         */
        void getVideoListSuccess(BaseResponse<List<VideoEquipmentBean>> baseResponse);

        /**
         * 获取视频列表失败
         * @param baseResponse
         */
        void getVideoListFailed(BaseResponse baseResponse);

        /**
         * 删除视频设备成功
         * @param baseResponse
         */
        void deleteVideoEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 删除视频设备失败
         * @param baseResponse
         */
        void deleteVideoEquipmentFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取视频列表
         * @param id
         */
        void getVideoList(int id);

        /**
         * 删除视频设备
         * @param id
         */
        void deleteVideoEquipment(int id);
    }
}
