/*
 * Implements the profile presenter. User info, logout and system phone requests each go through
 * AccountApi, switch threads through RxSchedulers and report back through an RxObserver tied to
 * mView and mRxManager. User info and logout send both error and failed outcomes to the view's
 * failure callbacks. The system phone request instead toasts the response message on failure and
 * tells the view only on success.
 */
package com.synolix.dyspserver.mvp.mine.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.mine.contract.MineContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.uiwidget.CustomToast;

public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {

    public MinePresenter(MineContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getUserInfo() {
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        // Same request and callback mapping as MineInfoPresenter.getUserInfo; both failure paths
        // reach getUserInfoFailed.
        accountApi.getUserInfo().compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<UserInfoBean>>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse<java.lang.String> baseResponse) {
                        mView.getUserInfoFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.getUserInfoFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<UserInfoBean> baseResponse) {
                        mView.getUserInfoSuccess(baseResponse);
                    }
                });
    }

    @Override
    public void loginOut() {
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        // The presenter keeps no session state of its own, so any local cleanup after logout is
        // left to the view's callbacks.
        accountApi.loginOut().compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        mView.loginOutFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.loginOutFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        mView.loginOutSuccess(baseResponse);
                    }
                });
    }

    /**
     * The suppression covers passing the raw BaseResponse type through to the view.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getSysPhone() {
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        accountApi.getSysPhone().compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        // Failures of this request never reach the view; the message is shown as a
                        // toast using mContext instead.
                        CustomToast.showShort(mContext,baseResponse.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        CustomToast.showShort(mContext,baseResponse.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        // Only a successful response is forwarded, and it is untyped, so the view
                        // reads the phone value out of the response itself.
                        mView.getSysPhone(baseResponse);
                    }
                });
    }
}
