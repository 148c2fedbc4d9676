/*
 * Declares the MVP contract for two order-keyed actions, a video report and a configuration
 * receipt update, each taking an int order id. Unlike the sibling contracts, these view callbacks
 * carry no BaseResponse: each success callback takes nothing, and each failure callback takes only
 * a message string.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseView;

public interface EquipmentRegisterSureContract {
    interface View extends BaseView{
        /**
         * 视频接报成功
         */
        void viewPoliceSysMsgSuccess();

        /**
         * 视频接报失败
         */
        void viewPoliceSysMsgFail(String message);

        /**
         * 修改配置回执成功
         */
        void updateSceneTsSuccess();

        /**
         * 修改配置回执失败
         */
        void updateSceneTsFail(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * 视频接报
         */
        void viewPoliceSystemMessage(int orderId);

        /**
         * 修改配置回执
         */
        void updateSceneTs(int orderId);
    }
}
