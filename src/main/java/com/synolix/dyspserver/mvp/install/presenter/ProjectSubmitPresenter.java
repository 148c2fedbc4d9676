/*
 * Loads the list of police entries for a service point and submits a project order, each through a
 * ProjectApi service obtained from the RetrofitClient singleton. Both calls pass through
 * RxSchedulers.switchThread() before subscribing, and the RxObserver callbacks hand the response
 * straight to the bound view. Success goes to the view's Success method, while onFailed and
 * onError both go to the same Failed method, so the view sees one failure path whether the server
 * refused the request or the call raised an error.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.mvp.install.contract.ProjectSubmitContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; the view and context are kept by BasePresenterImpl and passed into
 * every RxObserver created below.
 */
public class ProjectSubmitPresenter extends BasePresenterImpl<ProjectSubmitContract.View> implements ProjectSubmitContract.Presenter {
    public ProjectSubmitPresenter(ProjectSubmitContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getPoliceList(int servicePoiId) {
        // A new service proxy is created on each call, and servicePoiId is passed to the API as
        // given, with no range check here.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .getPoliceList(servicePoiId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<PoliceBean>>>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<PoliceBean>> response) {
                        view.getPoliceListSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getPoliceListFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        // The error response is typed with a String payload, yet it reaches the
                        // view through the same callback as onFailed.
                        view.getPoliceListFailed(response);
                    }
                });
    }

    @Override
    public void submitProjectOrder(Map<String, Object> map) {
        // CommonUtils.createRequestBody turns the caller's map into the request body, so the keys
        // the caller puts in become the submitted fields; the presenter adds or checks none of
        // them.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .submitProjectOrder(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.submitProjectOrderSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.submitProjectOrderFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.submitProjectOrderFailed(response);
                    }
                });
    }
}
