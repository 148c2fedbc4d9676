/*
 * Issues two requests that each take a single id, ProjectApi.updateSceneTs and
 * AccountApi.viewPoliceSystemMsg, and reports each result to the view. On failure the view gets
 * only the response message string, and on success it gets no arguments, so no response payload
 * reaches the view from this presenter. Each call is independent and keeps no state between calls.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRegisterSureContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class EquipmentRegisterSurePresenter extends BasePresenterImpl<EquipmentRegisterSureContract.View> implements EquipmentRegisterSureContract.Presenter {

    public EquipmentRegisterSurePresenter(EquipmentRegisterSureContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void updateSceneTs(int mId) {
        // mId is sent as given. The success path ignores the response body and only signals that
        // the call finished.
        RetrofitClient.getInstance().createService(ProjectApi.class).updateSceneTs(mId)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onError(BaseResponse t) {
                        // Only getMessage() of the response is forwarded. Both failure callbacks
                        // do the same, so the view receives the same kind of text whichever one
                        // fires.
                        view.updateSceneTsFail(t.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.updateSceneTsFail(t.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.updateSceneTsSuccess();
                    }
                });
    }

    @Override
    public void viewPoliceSystemMessage(int mId) {
        // Follows the same pattern as updateSceneTs but goes through AccountApi, with its own pair
        // of view callbacks.
        RetrofitClient.getInstance().createService(AccountApi.class).viewPoliceSystemMsg(mId)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.viewPoliceSysMsgFail(t.getMessage());
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.viewPoliceSysMsgFail(t.getMessage());
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.viewPoliceSysMsgSuccess();
                    }
                });
    }
}
