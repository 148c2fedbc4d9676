/*
 * Sends lock equipment create and update requests for a screen and reports each outcome back
 * through the AddLockEquipmentContract view. Both methods take the same path: the parameter map
 * becomes a request body, and the ProjectApi service from the RetrofitClient singleton issues the
 * call. The shared scheduler transformer is applied, and an RxObserver built with the inherited
 * view and context routes the result to the view. The view and context, set once in the
 * constructor, are the only state the two methods share.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.mvp.install.contract.AddLockEquipmentContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.Map;

public class AddLockEquipmentPresenter extends BasePresenterImpl<AddLockEquipmentContract.View> implements AddLockEquipmentContract.Presenter {

    /**
     * Hands the view and context to the base class, which exposes them as the view and context
     * fields that every observer below is built with and calls back into.
     */
    public AddLockEquipmentPresenter(AddLockEquipmentContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void addLockEquipment(Map<String, Object> params) {
        // The whole map is serialized into one body by CommonUtils.createRequestBody. Each call
        // subscribes a fresh chain, so calling twice sends two requests.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .addLockEquipment(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse response) {
                        // Both failure overrides end in the same callback, so the view gets only
                        // the response itself to tell an error from a failed result.
                        view.addLockEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addLockEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addLockEquipmentSuccess(response);
                    }
                });
    }

    @Override
    public void updateLockEquipment(Map<String, Object> params) {
        // Same chain as addLockEquipment, differing only in the ProjectApi endpoint and in using
        // the update callbacks on the view.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .updateLockEquipment(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.updateLockEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateLockEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateLockEquipmentSuccess(response);
                    }
                });
    }
}
