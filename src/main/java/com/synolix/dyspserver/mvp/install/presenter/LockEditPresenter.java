/*
 * Lists and deletes lock equipment for a project, forwarding each server response to the lock edit
 * screen. Both methods get a ProjectApi service from the RetrofitClient singleton, compose the
 * call with RxSchedulers.switchThread(), and subscribe an RxObserver that sends success to the
 * view's matching Success method and both onError and onFailed to the matching Failed method.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.LockEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.LockEditContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class LockEditPresenter extends BasePresenterImpl<LockEditContract.View> implements LockEditContract.Presenter {
    public LockEditPresenter(LockEditContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Fetches the locks for projectId; on success the payload is typed as a list of
     * LockEquipmentBean.
     */
    @Override
    public void getLockList(int projectId) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getLockList(projectId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<LockEquipmentBean>>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<LockEquipmentBean>> response) {
                        view.getLockListSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getLockListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getLockListFailed(response);
                    }
                });
    }

    /**
     * Deletes by lockId and hands back an untyped BaseResponse; nothing reloads the list here, so
     * the view must call getLockList again for fresh data.
     */
    @Override
    public void deleteLockEquipment(int lockId) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .deleteLockEquipment(lockId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.deleteLockEquipmentSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.deleteLockEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.deleteLockEquipmentFailed(response);
                    }
                });
    }
}
