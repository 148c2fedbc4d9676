/*
 * Declares the MVP contract for adding or updating a lock device. The presenter takes a
 * string-keyed parameter map for each request. The view has a success and a failure callback for
 * each request, and all of them take an untyped BaseResponse.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

import java.util.Map;

public interface AddLockEquipmentContract {

    interface View extends BaseView {
        /**
         * 添加锁定设备成功
         * @param baseResponse
         */
        void addLockEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 添加锁定设备失败
         * @param baseResponse
         */
        void addLockEquipmentFailed(BaseResponse baseResponse);

        void updateLockEquipmentSuccess(BaseResponse baseResponse);

        void updateLockEquipmentFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 添加锁定设备
         * @param params
         */
        void addLockEquipment(Map<String, Object> params);

        void updateLockEquipment(Map<String, Object> params);
    }
}
