/*
 * Handles the traditional area form by creating and updating an area and by fetching the probe
 * version list for a product, delivering every outcome to the AddTraditionalEquipmentAreaContract
 * view. Each of the three methods gets a ProjectApi service from the RetrofitClient singleton,
 * applies the shared scheduler transformer and subscribes an RxObserver built with the inherited
 * view and context. Create and update turn the caller's map into a request body, while the version
 * lookup sends productId with a fixed second argument. The methods share no state beyond the view
 * and context, and none relies on another having been called first.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.mvp.install.contract.AddTraditionalEquipmentAreaContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class AddTraditionalEquipmentAreaPresenter extends BasePresenterImpl<AddTraditionalEquipmentAreaContract.View> implements AddTraditionalEquipmentAreaContract.Presenter {

    public AddTraditionalEquipmentAreaPresenter(AddTraditionalEquipmentAreaContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void addTraditionalArea(Map<String, Object> params) {
        // CommonUtils.createRequestBody turns the map into the request body. A new subscription is
        // made on every call, so repeated taps send repeated requests.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .addTraditionalArea(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // Both failure paths call addTraditionalAreaFailed with the response, leaving
                    // the view to decide how to present it.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.addTraditionalAreaFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addTraditionalAreaFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addTraditionalAreaSuccess(response);
                    }
                });
    }

    @Override
    public void getProbeVersionNameList(int productId) {
        // Passes 0 as the second argument, where the NB and video presenters pass 1 and 2 to this
        // same method. Changing it here affects only this presenter's lookup.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProbeVersionNameList(productId, 0)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<ProbVersionBean>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getProbeVersionNameListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getProbeVersionNameListFailed(response);
                    }

                    // The typed list of ProbVersionBean is forwarded untouched, so any empty-list
                    // handling belongs to the view.
                    @Override
                    public void onSuccessed(BaseResponse<List<ProbVersionBean>> response) {
                        view.getProbeVersionNameListSuccess(response);
                    }
                });
    }


    @Override
    public void updateTraditionalArea(Map<String, Object> params) {
        // Same flow as addTraditionalArea, but against the updateTraditionalArea endpoint and the
        // update callbacks.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .updateTraditionalArea(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updateTraditionalAreaFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateTraditionalAreaFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateTraditionalAreaSuccess(response);
                    }
                });
    }
}
