/*
 * Implements the password-change presenter. Each method turns the caller's field map into a
 * request body with CommonUtils.createRequestBody, sends it through AccountApi on switched threads
 * and reports the outcome to the view. The two methods differ only in the endpoint and the view
 * callbacks they use. Error and failed outcomes both go to the same failure callback.
 */
package com.synolix.dyspserver.mvp.mine.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.mvp.mine.contract.UpdatePasswordContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class UpdatePasswordPresenter extends BasePresenterImpl<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter
{

    public UpdatePasswordPresenter(UpdatePasswordContract.View view, Context context)
    {
        super(view, context);
    }

    @Override
    public void updataOperatPassword(Map<String, Object> map)
    {
        // The presenter neither checks nor adds fields; whatever the screen put into the map is
        // what createRequestBody receives.
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        // The body is built before subscribing, so an exception from createRequestBody is thrown
        // to the caller rather than reported through the view.
        accountApi.updateOperatePassword(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager)
                {
                    @Override
                    public void onError(BaseResponse<java.lang.String> baseResponse)
                    {
                        mView.updataOperatPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse)
                    {
                        mView.updataOperatPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse)
                    {
                        mView.updataOperatPasswordSuccess(baseResponse);
                    }
                });
    }

    /**
     * Same flow as updataOperatPassword, but against the login-password endpoint with its own pair
     * of view callbacks.
     */
    @Override
    public void updateLoginPassword(Map<String, Object> map)
    {
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        accountApi.updateLoginPassword(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager)
                {
                    @Override
                    public void onError(BaseResponse<java.lang.String> baseResponse)
                    {
                        mView.updateLoginPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse)
                    {
                        mView.updateLoginPasswordFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse)
                    {
                        mView.updateLoginPasswordSuccess(baseResponse);
                    }
                });
    }
}
