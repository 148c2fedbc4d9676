/*
 * Runs the login screen's network calls: requesting an SMS code, checking it, and logging in with
 * a password. Each call goes through the account service on the shared Retrofit client, with
 * RxSchedulers.switchThread() and an RxObserver bound to the view. SMS errors and rejections are
 * toasted with the response message rather than passed to the view, which only hears about SMS
 * success. A successful login first hands the response to the view and then stores the session in
 * shared preferences. That session is the token, user id, part-time flag, the whole user record as
 * JSON and the account. The presenter then sets the JPush alias and posts a sticky login event.
 */
package com.synolix.dyspserver.mvp.login.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.login.contract.LoginContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

import java.util.Map;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter{

    public LoginPresenter(LoginContract.View view, Context context) {
        super(view, context);
    }

    /**
     *  检查验证码是否正确
     */
    @Override
    public void checkSms(String applicationId,String code,int type) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .checkSms(applicationId,code,type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        // A rejected check is only toasted with the server's message; the view
                        // gets no callback, so checkSmsSuc is the only signal the view receives.
                        CustomToast.showShort(context, baseResponse.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        view.checkSmsSuc();
                    }

                    @Override
                    public void onError(BaseResponse<String> baseResponse) {
                        CustomToast.showShort(context, baseResponse.getMessage());
                    }
                });
    }

    @Override
    public void getSms(String applicationId, int type) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getSms(applicationId,type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> baseResponse) {
                        CustomToast.showShort(context, baseResponse.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        CustomToast.showShort(context, baseResponse.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        view.getSmsSuc();
                    }
                });
    }

    @Override
    public void loginByPassword(Map<String, Object> mMap) {
        // The request body is built from the caller's map. Both failure paths below reach
        // loginFailed, so the view must handle responses from transport errors as well as server
        // rejections.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .loginByPassword(CommonUtils.createRequestBody(mMap))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<UserInfoBean>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        view.loginFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        view.loginFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<UserInfoBean> baseResponse) {
                        // The view is notified before the session is saved, so code that runs
                        // synchronously inside loginSuccess cannot yet read the token or user id
                        // from shared preferences.
                        view.loginSuccess(baseResponse);
                        //保存登录的token
                        SharePreferencesUtil.put(context,"token",baseResponse.getData().getToken());
                        SharePreferencesUtil.put(context, "user_id", baseResponse.getData().getId());
                        SharePreferencesUtil.put(context, "is_part_time", baseResponse.getData().getIsPartTime());
                        //保存登录后的个人信息
                        SharePreferencesUtil.put(context,"personinfo",new Gson().toJson(baseResponse.getData()));
                        SharePreferencesUtil.put(context,"account",baseResponse.getData().getAccount());
                        //极光SDK设置Alias
                        JPushInterface.setAlias(context, "" + baseResponse.getData().getId(), (code, message, tags) ->
                                LogUtils.i("=================", "极光设置Alias:" + code + ", " + message));
                        // The event is posted last, after all session data is stored, so
                        // subscribers to the login event can already read it.
                        EventUtil.sendEventSticky("登录成功");
                    }
                });
    }
}
