/*
 * Sends the two password-reset requests to the account service and relays each outcome to the
 * view. Each method turns the caller's map into a request body with CommonUtils.createRequestBody
 * and calls the matching AccountApi endpoint on the shared Retrofit client. It then composes
 * RxSchedulers.switchThread() and subscribes an RxObserver built from the view and the inherited
 * mRxManager. Both the error and the failed path go to the same view failure method, so the view
 * cannot tell a transport error from a server rejection.
 */
package com.synolix.dyspserver.mvp.login.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.mvp.login.contract.ForgetPasswordContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class ForgetPasswordPresenter extends BasePresenterImpl<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter{
    /**
     * BasePresenterImpl receives the view and context here and supplies the view and mRxManager
     * fields that every request below uses.
     */
    public ForgetPasswordPresenter(ForgetPasswordContract.View view, Context context) {
        super(view, context);
    }

    /**
     *  修改登录密码
     */
    @Override
    public void resetLoginPassword(Map<String, Object> mMap) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .resetLoginPassword(CommonUtils.createRequestBody(mMap))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    // onError receives a BaseResponse<String> rather than a parsed body, yet it is
                    // routed to the same failure callback as onFailed.
                    @Override
                    public void onError(BaseResponse<String> baseResponse) {
                        view.resetLoginPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        view.resetLoginPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        view.resetLoginPasswordSuccess(baseResponse);
                    }
                });
    }

    /**
     *  修改操作密码
     */
    @Override
    public void resetOperatePassword(Map<String, Object> mMap) {
        // Same pipeline as resetLoginPassword, but it targets the operation-password endpoint and
        // reports through the operation-password pair of view callbacks.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .resetOperatePassword(CommonUtils.createRequestBody(mMap))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> baseResponse) {
                        view.resetOperatePasswordFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        view.resetOperatePasswordFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        view.resetOperatePasswordSuccess(baseResponse);
                    }
                });
    }
}
