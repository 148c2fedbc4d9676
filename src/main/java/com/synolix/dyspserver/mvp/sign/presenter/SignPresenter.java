/*
 * Carries out the sign-screen contract over HTTP. Each method gets an AccountApi proxy from the
 * shared RetrofitClient, passes the call through RxSchedulers.switchThread, and subscribes an
 * RxObserver built with mView and mRxManager, which registers it for disposal. RxObserver decides
 * which hook runs: a reply whose code is "ACK" reaches onSuccessed, any other reply reaches
 * onFailed, and a transport or HTTP error reaches onError as a BaseResponse. Here onFailed and
 * onError both map to the same View failure method.
 */
package com.synolix.dyspserver.mvp.sign.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.sign.SignDateBean;
import com.synolix.dyspserver.mvp.sign.contract.SignContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class SignPresenter extends BasePresenterImpl<SignContract.View> implements SignContract.Presenter {

    public SignPresenter(SignContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getAddver(Map<String, Object> map) {
        // The parameter map is turned into the request body by CommonUtils.createRequestBody
        // before the call.
        RetrofitClient.getInstance().createService(AccountApi.class).getAddver(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<BannerOutBean>>(mView, mRxManager) {
                    // Gets either a body parsed from a 401 or 500 reply or a "NACK" response built
                    // by RxObserver.onException.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        mView.getAddverFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse value) {
                        mView.getAddverFailed(value);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<BannerOutBean> value) {
                        mView.getAddverSuccess(value);
                    }
                });
    }

    @Override
    public void getSignRecordList(int signFlag) {
        // signFlag goes to the API unchanged and is not returned to the view.
        RetrofitClient.getInstance().createService(AccountApi.class).getSignRecordList(signFlag)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<SignDateBean>>>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        mView.getSignRecordListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse value) {
                        mView.getSignRecordListFailed(value);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<SignDateBean>> value) {
                        mView.getSignRecordListSuccess(value);
                    }
                });
    }

    @Override
    public void getUserInfo(int signFlag) {
        // The request carries no arguments; signFlag is captured by the observer and handed back
        // only on success, so getUserInfoFailed cannot tell which flag it was for.
        RetrofitClient.getInstance().createService(AccountApi.class).getUserInfo()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<UserInfoBean>>(mView, this.mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        mView.getUserInfoFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse value) {
                        mView.getUserInfoFailed(value);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<UserInfoBean> value) {
                        // signFlag is effectively final, which lets the anonymous observer capture
                        // it.
                        mView.getUserInfoSuccess(value, signFlag);
                    }
                });
    }

    @Override
    public void signInOrOut(int signFlag) {
        // The flag is sent as-is to AccountApi.signIn; the observer is typed with a bare
        // BaseResponse, so no payload type is checked.
        RetrofitClient.getInstance().createService(AccountApi.class).signIn(signFlag)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        mView.signInOrOutFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse value) {
                        mView.signInOrOutFailed(value);
                    }

                    @Override
                    public void onSuccessed(BaseResponse value) {
                        mView.signInOrOutSuccess(value);
                    }
                });
    }
}
