/*
 * Declares the view and presenter interfaces for resetting the login password and the operation
 * password. The presenter takes a request map for each reset and reports the outcome through one
 * success or one failure callback on the view. In the presenter shown, transport errors and server
 * rejections both arrive at the same failure callback.
 */
package com.synolix.dyspserver.mvp.login.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

import java.util.Map;

public interface ForgetPasswordContract {
    interface View extends BaseView {
        //修改密码
        void resetLoginPasswordSuccess(BaseResponse mBaseResponse);

        void resetLoginPasswordFailed(BaseResponse mBaseResponse);

        //找回操作密码
        void resetOperatePasswordSuccess(BaseResponse mBaseResponse);

        void resetOperatePasswordFailed(BaseResponse mBaseResponse);
    }

    interface Presenter extends BasePresenter{
        //修改密码
        void resetLoginPassword(Map<String, Object> mMap);

        //找回操作密码
        void resetOperatePassword(Map<String, Object> mMap);
    }
}
