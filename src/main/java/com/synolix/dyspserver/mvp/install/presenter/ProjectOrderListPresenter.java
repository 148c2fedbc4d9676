/*
 * Loads one page of project orders for the order list screen. getProjectOrderList takes a
 * ProjectApi service from the RetrofitClient singleton, composes the call with
 * RxSchedulers.switchThread(), and subscribes an RxObserver that sends success to
 * getProjectOrderListSuccess and both onError and onFailed to getProjectOrderListFailed.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProjectOrderBean;
import com.synolix.dyspserver.mvp.install.contract.ProjectOrderListContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class ProjectOrderListPresenter extends BasePresenterImpl<ProjectOrderListContract.View> implements ProjectOrderListContract.Presenter {
    public ProjectOrderListPresenter(ProjectOrderListContract.View view, Context context) {
        super(view, context);
    }

    /**
     * pageNum and pageSize go to the server unchanged; the class keeps no page counter, so the
     * caller tracks which page to ask for next.
     */
    @Override
    public void getProjectOrderList(int pageNum, int pageSize) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProjectOrderList(pageNum,pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<ProjectOrderBean>>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<ProjectOrderBean>> response) {
                        view.getProjectOrderListSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getProjectOrderListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getProjectOrderListFailed(response);
                    }
                });
    }
}
