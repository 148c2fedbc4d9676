/*
 * Drives the NB alarm device form by creating and updating devices and by loading the probe
 * version list for a product, passing each result to the AddNbEquipmentContract view. Each method
 * builds a ProjectApi service from the RetrofitClient singleton, issues one request, applies the
 * shared scheduler transformer and subscribes an RxObserver tied to the inherited view and
 * context. The create and update calls send the parameter map as a serialized body, while the
 * version lookup passes plain arguments. Apart from the view and context set in the constructor,
 * no state is kept between calls, and no method depends on another having run first.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.mvp.install.contract.AddNbEquipmentContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class AddNbEquipmentPresenter extends BasePresenterImpl<AddNbEquipmentContract.View> implements AddNbEquipmentContract.Presenter{

    public AddNbEquipmentPresenter(AddNbEquipmentContract.View iv, Context context) {
        super(iv, context);
    }


    @Override
    public void addNbEquipment(Map<String, Object> params) {
        // CommonUtils.createRequestBody converts the map into the request body. Keys and values
        // are sent as given, with no check here, and each call makes its own subscription.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .addNBAlarmDevice(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // onError and onFailed both end in addNbEquipmentFailed, so the view receives
                    // every non-success outcome through one callback, together with the response.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.addNbEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addNbEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addNbEquipmentSuccess(response);
                    }
                });
    }

    @Override
    public void getProbeVersionNameList(int productId) {
        // The second argument is fixed at 1 here, while the traditional and video presenters pass
        // 0 and 2 to this same ProjectApi method. productId goes through unchanged.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getProbeVersionNameList(productId, 1)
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

                    // On success, the response typed as a list of ProbVersionBean goes to the view
                    // as is, with no filtering or sorting here.
                    @Override
                    public void onSuccessed(BaseResponse<List<ProbVersionBean>> response) {
                        view.getProbeVersionNameListSuccess(response);
                    }
                });
    }


    @Override
    public void updateNbEquipment(Map<String, Object> params) {
        // Mirrors addNbEquipment, but targets updateNBAlarmDevice and reports through the update
        // callbacks instead of the add ones.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .updateNBAlarmDevice(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updateNbEquipmentFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateNbEquipmentFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateNbEquipmentSuccess(response);
                    }
                });
    }
}
