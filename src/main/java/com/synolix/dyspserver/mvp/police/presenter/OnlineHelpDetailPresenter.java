/*
 * Drives one online help order through a detail lookup and five step requests against HelpApi.
 * Each step sends the post id together with an integer constant fixed in code, then reports the
 * outcome to a matching pair of view callbacks. Every callback receives the whole BaseResponse
 * rather than unwrapped data or a message. Nothing is stored between calls and no request is
 * cancelled, so the order of the steps is left entirely to the callers.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.mvp.police.contract.OnlineHelpDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class OnlineHelpDetailPresenter extends BasePresenterImpl<OnlineHelpDetailContract.View> implements OnlineHelpDetailContract.Presenter {

    public OnlineHelpDetailPresenter(OnlineHelpDetailContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Success and both failure paths pass the full response. Here onError is typed
     * BaseResponse<String> while onFailed is raw, so findOrderDetailFailed must accept both.
     */
    @Override
    public void findOrderDetail(int orderId) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .findOnlineOrderDetail(orderId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<OnlineHelpDetailBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.findOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.findOrderDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<OnlineHelpDetailBean> data) {
                        view.findOrderDetailSuccess(data);
                    }
                });
    }

    /**
     * Sends post_id with the constant 1. The constant is fixed here and not taken from the caller,
     * and the raw BaseResponse observer means no body type is expected on success.
     */
    @Override
    public void receiveOnlineOrder(int post_id) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .receiveOnlineOrder(post_id, 1)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.receiveOnlineOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.receiveOnlineOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.receiveOnlineOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends post_id with the constant 2. No check here confirms that receiveOnlineOrder succeeded
     * first.
     */
    @Override
    public void startOnlineOrder(int post_id) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .startOnlineOrder(post_id, 2)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.startOnlineOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.startOnlineOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.startOnlineOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends post_id with the constant 3. As with the other steps, onError and onFailed both call
     * arrivedOnlineOrderFailed with the response.
     */
    @Override
    public void arrivedOnlineOrder(int post_id) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .arrivedOnlineOrder(post_id, 3)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.arrivedOnlineOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.arrivedOnlineOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.arrivedOnlineOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends post_id with the constant 4. A repeated call sends the same request again, since
     * nothing records earlier calls.
     */
    @Override
    public void payOnlineOrder(int post_id) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .payOnlineOrder(post_id, 4)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.payOnlineOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.payOnlineOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.payOnlineOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends post_id with the constant 5. The constants run 1 to 5 across receive, start, arrived,
     * pay and finish, and none of these methods enforces that sequence: calling this first still
     * sends 5 at once.
     */
    @Override
    public void finishOnlineOrder(int post_id) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .finishOnlineOrder(post_id, 5)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.finishOnlineOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.finishOnlineOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.finishOnlineOrderSuccess(data);
                    }
                });
    }
}
