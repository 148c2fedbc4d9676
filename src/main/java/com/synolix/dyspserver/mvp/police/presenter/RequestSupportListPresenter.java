/*
 * Loads one page of reinforcement requests. findOrderReinforceList on HelpApi is called through
 * the RetrofitClient singleton, RxSchedulers.switchThread() is applied, and the reply goes to the
 * view.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.RequestOnlineBean;
import com.synolix.dyspserver.mvp.police.contract.RequestSupportListContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class RequestSupportListPresenter extends BasePresenterImpl<RequestSupportListContract.View> implements RequestSupportListContract.Presenter {



    public RequestSupportListPresenter(RequestSupportListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void findOrderReinforceList(int num,int pageSize) {
        // num and pageSize go to the server unchanged. onError and onFailed both take a raw
        // BaseResponse and end in the same failure callback, while onSuccessed passes the
        // RequestOnlineBean list inside its BaseResponse.
        RetrofitClient.getInstance()
                .createService(HelpApi.class)
                .findOrderReinforceList(num, pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<RequestOnlineBean>>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.findOrderReinforceListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.findOrderReinforceListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<RequestOnlineBean>> response) {
                        view.findOrderReinforceListSuccess(response);
                    }
                });
    }
}
