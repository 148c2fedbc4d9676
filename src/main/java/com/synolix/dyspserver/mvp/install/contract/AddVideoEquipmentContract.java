/*
 * Declares the MVP contract for adding or editing a video device, together with a fetch of the
 * protocol version name list. The version request takes an int id, and the add and update requests
 * take a string-keyed parameter map. The view has a success and a failure callback for each of the
 * three requests. Only the version list success callback is typed, receiving a list of
 * ProbVersionBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProbVersionBean;

import java.util.List;
import java.util.Map;

public interface AddVideoEquipmentContract {

    interface View extends BaseView {
        /**
         * 获取协议版本名称成功
         * @param baseResponse
         */
        void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> baseResponse);

        /**
         * 获取协议版本名称失败
         * @param baseResponse
         */
        void getProbeVersionNameListFailed(BaseResponse baseResponse);

        /**
         * 添加视频设备成功
         * @param baseResponse
         */
        void addVideoEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 添加视频设备失败
         * @param baseResponse
         */
        void addVideoEquipmentFailed(BaseResponse baseResponse);

        /**
         * 修改视频设备成功
         * @param baseResponse
         */
        void updateVideoEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 修改视频设备失败
         * @param baseResponse
         */
        void updateVideoEquipmentFailed(BaseResponse baseResponse);
    }

    /**
     * The version fetch parameter is named id here rather than areaId as in the NB-IoT and zone
     * contracts, though it has the same int type.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取协议版本名称
         */
        void getProbeVersionNameList(int id);

        /**
         * 添加视频设备
         * @param params
         */
        void addVideoEquipment(Map<String, Object> params);

        /**
         * 修改视频设备
         * @param params
         */
        void updateVideoEquipment(Map<String, Object> params);
    }
}
