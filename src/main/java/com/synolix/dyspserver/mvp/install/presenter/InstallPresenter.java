/*
 * Loads data for the install module's main screen: banner content, whether repair or project
 * orders need attention, and unread messages. Each method gets a service from the RetrofitClient
 * singleton, calls one endpoint, composes with RxSchedulers.switchThread(), and subscribes an
 * RxObserver that sends success to the view's matching Success method, while onError and onFailed
 * both go to the matching Failed method. The methods share no state and can be called
 * independently.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.mvp.install.contract.InstallContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class InstallPresenter extends BasePresenterImpl<InstallContract.View> implements InstallContract.Presenter {
    public InstallPresenter(InstallContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Turns params into a request body through CommonUtils.createRequestBody and asks AccountApi
     * for banner data; the view gets a response typed as BannerOutBean.
     */
    @Override
    public void getAddver(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getAddver(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<BannerOutBean>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<BannerOutBean> response) {
                        view.getAddverSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getAddverFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getAddverFailed(response);
                    }
                });
    }

    /**
     * Takes no arguments; the answer comes back typed as a Boolean inside the response.
     */
    @Override
    public void hasRepairOrderNotify() {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .isHaveRepairOrder()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Boolean>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<Boolean> response) {
                        view.hasRepairOrderNotifySuccess(response);
                    }

                    // Unlike the other methods here, onError is declared with a raw BaseResponse
                    // rather than BaseResponse<String>, so the failure method receives it untyped.
                    @Override
                    public void onError(BaseResponse response) {
                        view.hasRepairOrderNotifyFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.hasRepairOrderNotifyFailed(response);
                    }
                });
    }

    /**
     * Sends status with a fixed second argument of 0 that callers cannot change; the result is
     * typed as Integer.
     */
    @Override
    public void hasProjectOrderNotify(int status) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .hasProjectOrderNotify(status,0)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Integer>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<Integer> response) {
                        view.hasProjectOrderNotifySuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.hasProjectOrderNotifyFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<Integer> response) {
                        view.hasProjectOrderNotifyFailed(response);
                    }
                });
    }

    /**
     * pageNum and pageSize pass through with no range check; the view methods it calls are named
     * getUnReadMsg, not getUnReadMessage.
     */
    @Override
    public void getUnReadMessage(int pageNum, int pageSize) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getUnReadMessage(pageNum, pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<MessageUnReadBean>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<MessageUnReadBean> response) {
                        view.getUnReadMsgSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getUnReadMsgFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<MessageUnReadBean> response) {
                        view.getUnReadMsgFailed(response);
                    }
                });
    }
}
