/*
 * Runs the network work for the video equipment form by creating and updating a device and by
 * loading the probe version list for a product, with results going back to the
 * AddVideoEquipmentContract view. Every request is built from the ProjectApi service that the
 * RetrofitClient singleton creates, then passed through the shared scheduler transformer. An
 * RxObserver built with the inherited view and context then receives it. Create and update send
 * the parameter map as a serialized body, and the version lookup sends productId plus a fixed
 * second argument. Only the view and context from the constructor are shared, and the three
 * methods can be called independently.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.mvp.install.contract.AddVideoEquipmentContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class AddVideoEquipmentPresenter extends BasePresenterImpl<AddVideoEquipmentContract.View> implements AddVideoEquipmentContract.Presenter {

    public AddVideoEquipmentPresenter(AddVideoEquipmentContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void addVideoEquipment(Map<String, Object> params) {
        // The map is serialized with CommonUtils.createRequestBody. Nothing here validates its
        // contents before the request is sent.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .addVideoEquipment(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // Error and failure both go to addVideoEquipmentFailed, so the view must
                    // inspect the response to tell them apart.
                    @Override
                    public void onError(BaseResponse response) {
                        view.addVideoEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addVideoEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addVideoEquipmentSuccess(response);
                    }
                });
    }

    @Override
    public void getProbeVersionNameList(int productId) {
        // The fixed second argument is 2 here, compared with 1 in the NB presenter and 0 in the
        // traditional one. productId is passed through unchanged.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProbeVersionNameList(productId, 2)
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

                    // A successful response, typed as a list of ProbVersionBean, reaches the view
                    // without any change.
                    @Override
                    public void onSuccessed(BaseResponse<List<ProbVersionBean>> response) {
                        view.getProbeVersionNameListSuccess(response);
                    }
                });
    }


    @Override
    public void updateVideoEquipment(Map<String, Object> params) {
        // Identical chain to addVideoEquipment except for the updateVideoEquipment endpoint and
        // the update callbacks.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .updateVideoEquipment(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.updateVideoEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateVideoEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateVideoEquipmentSuccess(response);
                    }
                });
    }
}
