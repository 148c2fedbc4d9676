/*
 * Fetches one police order detail from WarningApi and passes the whole response to the view's
 * success or failure callback. This is the only request the presenter makes, and it holds no state
 * between calls.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceCompleteOrderContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class PoliceCompleteOrderPresenter extends BasePresenterImpl<PoliceCompleteOrderContract.View> implements PoliceCompleteOrderContract.Presenter {

    public PoliceCompleteOrderPresenter(PoliceCompleteOrderContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Always sends true as the second argument, making the same request as
     * PoliceOrderDetailPresenter.getPoliceOrderDetail, so both screens receive the same detail
     * type.
     */
    @Override
    public void getPoliceOrderDetail(int orderId) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceOrderDetail(orderId, true)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<PoliceOrderDetailBean>>(view, context) {

                    // onError and onFailed both go to getPoliceOrderDetailFailed with the full
                    // response, so the view cannot tell them apart by callback.
                    @Override
                    public void onError(BaseResponse response) {
                        view.getPoliceOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getPoliceOrderDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<PoliceOrderDetailBean> data) {
                        view.getPoliceOrderDetailSuccess(data);
                    }
                });
    }
}
