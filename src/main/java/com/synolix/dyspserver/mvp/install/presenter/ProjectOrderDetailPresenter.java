/*
 * Backs the project order detail screen: it loads an order, accepts it, starts registration and
 * checks the operator password, each as one network call whose result goes back to the view. Every
 * method gets a service from the RetrofitClient singleton, composes with
 * RxSchedulers.switchThread(), and subscribes an RxObserver that routes success to the view's
 * matching Success method and both onError and onFailed to the matching Failed method. The calls
 * are independent here, so any order they must follow is left to the view.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.contract.ProjectOrderDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class ProjectOrderDetailPresenter extends BasePresenterImpl<ProjectOrderDetailContract.View> implements ProjectOrderDetailContract.Presenter {
    public ProjectOrderDetailPresenter(ProjectOrderDetailContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Looks up by the order number string; the payload is typed as ProjectOrderDetailBean.
     */
    @Override
    public void getOrderDetail(String orderNo) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProjectOrderDetail(orderNo)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<ProjectOrderDetailBean>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<ProjectOrderDetailBean> response) {
                        view.getOrderDetailSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getOrderDetailFailed(response);
                    }
                });
    }

    /**
     * Takes the same orderNo as getOrderDetail and returns an untyped BaseResponse; the detail is
     * not reloaded after acceptance.
     */
    @Override
    public void receiveOrder(String orderNo) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .receiveOrder(orderNo)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.receiveOrderSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.receiveOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.receiveOrderFailed(response);
                    }
                });
    }

    /**
     * Unlike the two order calls, this one keys on an int id rather than the order number, so the
     * view must already hold that id.
     */
    @Override
    public void startRegist(int id) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .startRegist(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.startRegistSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.startRegistFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.startRegistFailed(response);
                    }
                });
    }

    /**
     * Uses AccountApi rather than ProjectApi; params become a request body through
     * CommonUtils.createRequestBody, and nothing here checks their keys or values.
     */
    @Override
    public void verifyOperatePassword(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .verifyOperatePassword(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.verifyOperatePasswordSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.verifyOperatePasswordFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.verifyOperatePasswordFailed(response);
                    }
                });
    }
}
