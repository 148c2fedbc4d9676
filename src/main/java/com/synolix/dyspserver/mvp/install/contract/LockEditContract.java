/*
 * Declares the MVP contract for a lock device list. The presenter loads the list for an int id and
 * deletes one device by its int id. The view has a success and a failure callback for each
 * request, and the list success callback carries a list of LockEquipmentBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.LockEquipmentBean;

import java.util.List;

public interface LockEditContract {

    interface View extends BaseView {
        /**
         * 获取锁定设备列表成功
         * @param baseResponse
         */
        void getLockListSuccess(BaseResponse<List<LockEquipmentBean>> baseResponse);

        /**
         * 获取锁定设备列表失败
         * @param baseResponse
         */
        void getLockListFailed(BaseResponse baseResponse);

        /**
         * 删除锁定设备成功
         * @param baseResponse
         */
        void deleteLockEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 删除锁定设备失败
         * @param baseResponse
         */
        void deleteLockEquipmentFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取锁定设备列表
         * @param id
         */
        void getLockList(int id);

        /**
         * 删除锁定设备
         * @param id
         */
        void deleteLockEquipment(int id);
    }
}
