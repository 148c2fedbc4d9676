/*
 * Loads one page of police orders. It calls getPoliceOrderList on the warning service through the
 * RetrofitClient singleton, applies RxSchedulers.switchThread() and forwards the reply to the
 * view.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.PoliceOrderBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

/**
 * description:PoliceOrderPresenter
 */

public class PoliceOrderPresenter extends BasePresenterImpl<PoliceOrderContract.View> implements PoliceOrderContract.Presenter {

    public PoliceOrderPresenter(PoliceOrderContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getPoliceOrderList(int num, int pageSize) {
        // num and pageSize are forwarded unchanged, so page numbering and size limits are left to
        // the server. onError and onFailed both end in the same view failure callback, while
        // onSuccessed passes the BaseResponse with its PoliceOrderBean list.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceOrderList(num,pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<PoliceOrderBean>>>(view,mRxManager){

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getPoliceOrderListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getPoliceOrderListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<PoliceOrderBean>> response) {
                        view.getPoliceOrderListSuccess(response);
                    }
                });
    }
}
