/*
 * Fetches message lists and a project order detail for a view. Each method builds a service from
 * the shared RetrofitClient, composes it with RxSchedulers.switchThread, and maps the reply onto
 * view callbacks. The two system list methods send paging and filter values as separate arguments,
 * while the two operation list methods send a caller-built map as a request body. All four list
 * methods report to the same getMsgSuccess and getMsgFail callbacks with either the unwrapped data
 * or only the message text. Only operation list requests are kept, in one field that the police
 * and install variants share.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.message.TopMessageBean;
import com.synolix.dyspserver.mvp.police.contract.MessageContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MessagePresenter extends BasePresenterImpl<MessageContract.View> implements MessageContract.Presenter {

    /** The operation list request in flight: a newer search replaces it, so its reply is dropped. */
    private Disposable mOperationListRequest;

    public MessagePresenter(MessageContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Sends page, pageSize, receiverType and readed unchanged. The request is not stored, so
     * nothing here cancels it, and its reply lands in the same view callbacks as every other list
     * method.
     */
    @Override
    public void getPoliceSystemMsgList(int page, int pageSize, int receiverType, int readed) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .listPoliceSystemMsg(page, pageSize, receiverType, readed)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<TopMessageBean>>(view, context) {

                    // onError and onFailed both forward only the message text, so the view cannot
                    // tell the two failure paths apart.
                    @Override
                    public void onError(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<TopMessageBean> data) {
                        // Unwraps the body with getData, so on success the view never sees the
                        // rest of the response.
                        view.getMsgSuccess(data.getData());
                    }
                });
    }

    /**
     * Disposes the pending operation list request, whether getInstallOperationMsgList or this
     * method started it. For example, calling this method and then getInstallOperationMsgList
     * before the first reply leaves only the install request live.
     */
    @Override
    public void getPoliceOperationMsgList(Map<String, Object> map) {
        // The null check matters only before the first search. After that, the field keeps
        // pointing at the last request even once it has finished, so dispose can be called on a
        // completed request.
        if (mOperationListRequest != null) {
            mOperationListRequest.dispose();
        }
        // subscribeWith returns the observer itself, which is stored as the Disposable for the
        // next search to cancel. The system list methods use subscribe, which hands back no such
        // handle.
        mOperationListRequest = RetrofitClient.getInstance().createService(AccountApi.class)
                .listPoliceOperationMsg(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribeWith(new RxObserver<BaseResponse<TopMessageBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<TopMessageBean> data) {
                        view.getMsgSuccess(data.getData());
                    }
                });
    }

    /**
     * Same flow as getPoliceSystemMsgList but against listInstallSystemMsg, and equally untracked.
     */
    @Override
    public void getInstallSystemMsgList(int page, int pageSize, int receiverType, int readed) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .listInstallSystemMsg(page, pageSize, receiverType, readed)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<TopMessageBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<TopMessageBean> data) {
                        view.getMsgSuccess(data.getData());
                    }
                });
    }

    /**
     * Shares mOperationListRequest with getPoliceOperationMsgList, so starting an install search
     * cancels a pending police search as well as a pending install one.
     */
    @Override
    public void getInstallOperationMsgList(Map<String, Object> map) {
        if (mOperationListRequest != null) {
            mOperationListRequest.dispose();
        }
        mOperationListRequest = RetrofitClient.getInstance().createService(AccountApi.class)
                .listInstallOperationMsg(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribeWith(new RxObserver<BaseResponse<TopMessageBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getMsgFail(response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<TopMessageBean> data) {
                        view.getMsgSuccess(data.getData());
                    }
                });
    }

    /**
     * notifyId and read are not sent with the request. They are only handed back to
     * getProjectInstallDetailSuccess along with the detail, and a failure reports just the message
     * without them.
     */
    @Override
    public void getProjectInstallDetail(String uuid, int notifyId, int read) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProjectOrderDetail(uuid)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<ProjectOrderDetailBean>>(view, context) {

                    @Override
                    public void onError(BaseResponse response) {
                        view.getProjectInstallDetailFail(response.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getProjectInstallDetailFail(response.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse<ProjectOrderDetailBean> data) {
                        view.getProjectInstallDetailSuccess(data.getData(), notifyId, read);
                    }
                });
    }
}
