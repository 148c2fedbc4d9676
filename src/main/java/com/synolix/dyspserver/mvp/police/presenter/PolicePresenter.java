/*
 * Fetches user info, Yunxin info, flags for waiting equipment, online and police orders, unread
 * messages and getAddver data for one view. Each method gets a service from the RetrofitClient
 * singleton, calls one endpoint, applies RxSchedulers.switchThread() and subscribes an RxObserver
 * built from the inherited view and mRxManager. Every method except getUserInfo sends both onError
 * and onFailed to one failure method on the view; getUserInfo shows failures as a toast instead.
 * The class declares no fields, so the calls do not depend on each other's order.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.bean.sign.YunxinInfoBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class PolicePresenter  extends BasePresenterImpl<PoliceContract.View> implements PoliceContract.Presenter {
    public PolicePresenter(PoliceContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getUserInfo(final int type) {
        // type is never sent to the server. It is declared final so the anonymous observer can
        // capture it, and it is handed back unchanged with the response: getUserInfo(2) ends in
        // view.getUserInfoSuccess(response, 2).
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getUserInfo()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<UserInfoBean>>(view,mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        // Both error paths show response.getMessage() in a short toast using the
                        // presenter's context, so the view receives no callback at all when this
                        // request fails.
                        CustomToast.showShort(context, response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        CustomToast.showShort(context, response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<UserInfoBean> response) {
                        view.getUserInfoSuccess(response, type);
                    }
                });
    }

    @Override
    public void getYunxinInfo() {
        // Requests the Yunxin info record from the warning service. onFailed here is typed
        // BaseResponse<YunxinInfoBean>, but it lands in the same failure method as onError.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getYunxinInfo()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<YunxinInfoBean>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getYunxinInfoFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<YunxinInfoBean> response) {
                        view.getYunxinInfoFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<YunxinInfoBean> response) {
                        view.getYunxinInfoSuccess(response);
                    }

                });
    }

    @Override
    public void hasEquipmentOrderNotify(int helpId) {
        // helpId is sent as given, and the success reply carries an Integer set by the server that
        // is passed to the view without inspection.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .hasEquipmentOrderNotify(helpId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Integer>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.hasEquipmentOrderNotifyFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<Integer> response) {
                        view.hasEquipmentOrderNotifyFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<Integer> response) {
                        view.hasEquipmentOrderNotifySuccess(response);
                    }

                });
    }

    @Override
    public void hasOnlineOrderNotify() {
        // The online-order check goes through HelpApi.isOfficerOrder rather than the warning
        // service and yields a Boolean. It is the only method in this class whose onError takes a
        // raw BaseResponse.
        RetrofitClient.getInstance().createService(HelpApi.class)
                .isOfficerOrder()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Boolean>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.hasOnlineOrderNotifyFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.hasOnlineOrderNotifyFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<Boolean> response) {
                        view.hasOnlineOrderNotifySuccess(response);
                    }

                });
    }

    @Override
    public void hasPoliceOrderNotify() {
        // Asks the warning service whether a police order is pending; the Boolean answer stays
        // inside the BaseResponse for the view to read.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .hasPoliceOrderNotify()
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<Boolean>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.hasPoliceOrderNotifyFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<Boolean> response) {
                        view.hasPoliceOrderNotifyFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<Boolean> response) {
                        view.hasPoliceOrderNotifySuccess(response);
                    }

                });
    }

    @Override
    public void getUnReadMessage(int num, int pageSize) {
        // num and pageSize page through unread messages and are forwarded unchanged; the result is
        // a single MessageUnReadBean, not a list.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getUnReadMessage(num, pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<MessageUnReadBean>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getUnReadMsgFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<MessageUnReadBean> response) {
                        view.getUnReadMsgFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<MessageUnReadBean> response) {
                        view.getUnReadMsgSuccess(response);
                    }

                });
    }

    @Override
    public void getAddver(Map<String, Object> params) {
        // The params map becomes a request body through CommonUtils.createRequestBody, and the
        // BannerOutBean reply goes to the getAddver callbacks on the view.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getAddver(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<BannerOutBean>>(view, mRxManager) {

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getAddverFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getAddverFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<BannerOutBean> response) {
                        view.getAddverSuccess(response);
                    }

                });
    }
}
