/*
 * Loads the detail of one police order, loads the stored trajectory for a help record and reports
 * arrival for an order. Each method gets the warning service from the RetrofitClient singleton,
 * applies RxSchedulers.switchThread() and subscribes an RxObserver. That observer routes onError
 * and onFailed to one view failure method and onSuccessed to its success method. The presenter
 * holds no state, so the view decides when each call is made.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.LatAndLngBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceTransferContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

/**
 * description: 到达机构Presenter
 */

public class PoliceTransferPresenter extends BasePresenterImpl<PoliceTransferContract.View> implements PoliceTransferContract.Presenter {
    public PoliceTransferPresenter(PoliceTransferContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getPoliceOrderDetail(int orderId) {
        // The second argument is always true here; the reply is a PoliceOrderDetailBean passed to
        // the view unchanged.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceOrderDetail(orderId,true)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<PoliceOrderDetailBean>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.getPoliceOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getPoliceOrderDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<PoliceOrderDetailBean> response) {
                        view.getPoliceOrderDetailSuccess(response);
                    }
                });
    }

    @Override
    public void getTrajectoryHistory(int helpId) {
        // Loads the trajectory for helpId as a list of LatAndLngBean entries; the presenter does
        // not check the list, so an empty one reaches the view as is.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getTrajectoryHistory(helpId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<LatAndLngBean>>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.getTrajectoryHistoryFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getTrajectoryHistoryFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<LatAndLngBean>> response) {
                        view.getTrajectoryHistorySuccess(response);
                    }
                });
    }

    @Override
    public void arrivePoliceOrder(int orderId, String currentState) {
        // Sends orderId, the fixed value 1 and the caller's currentState string. The reply is a
        // raw BaseResponse, so the view learns success or failure only from which callback fires.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .arrivePoliceOrder(orderId, 1, currentState)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.arrivePoliceOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.arrivePoliceOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.arrivePoliceOrderSuccess(response);
                    }
                });
    }
}
