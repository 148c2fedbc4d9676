/*
 * Handles a police order: it loads the order detail, sends accept, start and complete requests to
 * WarningApi, asks HelpApi about reinforcement, and fetches the detail again to check
 * cancellation. Every method makes one untracked request and forwards the whole BaseResponse to a
 * success or failure callback named after the method. No state is held, so the order of calls is
 * left to the view, and repeated calls send repeated requests.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class PoliceOrderDetailPresenter extends BasePresenterImpl<PoliceOrderDetailContract.View> implements PoliceOrderDetailContract.Presenter {

    public PoliceOrderDetailPresenter(PoliceOrderDetailContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Identical to the request isCancel makes; only the view callbacks differ.
     */
    @Override
    public void getPoliceOrderDetail(int orderId) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceOrderDetail(orderId, true)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<PoliceOrderDetailBean>>(view, context) {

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

    /**
     * Sends postId with the constant 2. Across the step methods, accept sends 2, start sends 0 and
     * complete sends 4, all fixed in code rather than chosen by the caller.
     */
    @Override
    public void acceptPoliceOrder(int postId) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .acceptPoliceOrder(postId, 2)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.acceptPoliceOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.acceptPoliceOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.acceptPoliceOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends postId, the constant 0 and phoneNo. phoneNo goes through with no null or format check
     * here.
     */
    @Override
    public void startPoliceOrder(int postId, String phoneNo) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .startPoliceOrder(postId, 0, phoneNo)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.startPoliceOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.startPoliceOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.startPoliceOrderSuccess(data);
                    }
                });
    }

    /**
     * Sends postId with the constant 4. Nothing here checks that accept or start ran first.
     */
    @Override
    public void completePoliceOrder(int postId) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .completePoliceOrder(postId, 4)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.completePoliceOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.completePoliceOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse data) {
                        view.completePoliceOrderSuccess(data);
                    }
                });
    }

    /**
     * The only method here that uses HelpApi, and type comes from the caller. The Boolean reply is
     * forwarded whole, so the view reads the value itself. onError is typed BaseResponse<String>
     * and onFailed BaseResponse<Boolean>, and both go to hasReinforcedFailed.
     */
    @Override
    public void hasReinforced(int orderId, int type) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .hasReinforced(orderId, type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Boolean>>(view, context) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.hasReinforcedFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<Boolean> response) {
                        view.hasReinforcedFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<Boolean> data) {
                        view.hasReinforcedSuccess(data);
                    }
                });
    }

    /**
     * Sends postId as the order id to the same detail endpoint with true, so this costs a full
     * detail fetch. Nothing here inspects the result; isCancelSuccess receives the whole response
     * and must decide for itself.
     */
    @Override
    public void isCancel(int postId) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceOrderDetail(postId, true)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<PoliceOrderDetailBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.isCancelFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.isCancelFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<PoliceOrderDetailBean> data) {
                        view.isCancelSuccess(data);
                    }
                });
    }
}
