/*
 * Loads the list of online officers and sends reinforcement requests through the HelpApi service,
 * and reports each outcome back to the RequestSupportContract view. Both methods take the same
 * path. They build the service from the RetrofitClient singleton, apply the RxSchedulers
 * transformer, and then subscribe an RxObserver whose three callbacks forward the response to a
 * success or failure method on mView. onError and onFailed share one failure method, so the view
 * cannot tell from the callback alone whether the request failed in transport or was rejected.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.SupportPoliceBean;
import com.synolix.dyspserver.bean.police.SupportRequestBean;
import com.synolix.dyspserver.mvp.police.contract.RequestSupportContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class RequestSupportPresenter extends BasePresenterImpl<RequestSupportContract.View> implements RequestSupportContract.Presenter {
    /**
     * The observers below read mView and mContext from the base class, so both must be passed up
     * here.
     */
    public RequestSupportPresenter(RequestSupportContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void findOnlineOfficerList() {
        RetrofitClient.getInstance().createService(HelpApi.class).findOnlineOfficerList()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<SupportPoliceBean>>>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        mView.findOnlineOfficerListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.findOnlineOfficerListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<SupportPoliceBean>> response) {
                        mView.findOnlineOfficerListSuccess(response);
                    }
                });
    }

    @Override
    public void reinforce(List<SupportRequestBean> beans) {
        RetrofitClient.getInstance().createService(HelpApi.class).reinforce(beans)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.reinforceFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.reinforceFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        mView.reinforceSuccess(response);
                    }
                });
    }
}
