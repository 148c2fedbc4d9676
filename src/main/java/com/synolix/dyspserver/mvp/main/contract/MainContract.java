/*
 * Defines the view and presenter roles for the main screen. The presenter requests the app version
 * by id and posts white-list data, and the view receives the version result on success or on
 * failure.
 */
package com.synolix.dyspserver.mvp.main.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.main.VersionBean;
import com.synolix.dyspserver.bean.main.WhiteListBean;

public interface MainContract {

    interface View extends BaseView{
        /**
         * 获取App版本信息成功
         */
        void checkAppVersionSuccess(BaseResponse<VersionBean> result);

        /**
         * 获取App版本信息失败
         */
        void checkAppVersionFailed(BaseResponse result);
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取App版本信息
         */
        void checkAppVersion(int versionId);

        /**
         * No view callback pairs with this call, so its outcome never reaches the view.
         */
        void checkWhiteList(WhiteListBean whiteListBean);
    }

}
