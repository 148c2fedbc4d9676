/*
 * Declares the view and presenter interfaces for password login and SMS verification codes. The
 * view hears of login success or failure, with the response.
 */
package com.synolix.dyspserver.mvp.login.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.account.UserInfoBean;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView {
        //登录
        void loginSuccess(BaseResponse<UserInfoBean> mBaseResponse);

        void loginFailed(BaseResponse mBaseResponse);

        //检查获取的短信验证码是否正确
        void checkSmsSuc();

        //获取验证码
        void getSmsSuc();

    }
    interface Presenter extends BasePresenter {
        //登录
        void loginByPassword(Map<String, Object> mMap);

        // 检查获取的短信验证码是否正确
        void checkSms(String mobile, String code, int type);

        //获取验证码
        void getSms(String mobile, int type);
    }
}
