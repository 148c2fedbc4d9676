/*
 * Sends police-order and equipment-order feedback to the server, loads the officers for an area
 * and the results for an order, and uploads picked images as multipart files. Every method follows
 * one path: get a service interface from the RetrofitClient singleton, call one endpoint, apply
 * the RxSchedulers.switchThread() transformer, then subscribe an RxObserver built from the
 * inherited view and mRxManager. Both error callbacks, onError and onFailed, go to the same
 * failure method on the view, so the view cannot tell them apart, while onSuccessed goes to the
 * matching success method. The class declares no fields of its own.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.police.PoliceResultBean;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderFeedbackContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description: PoliceOrderFeedbackPresenter
 */
public class PoliceOrderFeedbackPresenter extends BasePresenterImpl<PoliceOrderFeedbackContract.View> implements PoliceOrderFeedbackContract.Presenter{
    /**
     * Hands the view and context to BasePresenterImpl, which supplies the view and mRxManager
     * fields that every observer below is built from.
     */
    public PoliceOrderFeedbackPresenter(PoliceOrderFeedbackContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void addEquipmentOrderFeedback(Map<String, Object> params) {
        // CommonUtils.createRequestBody turns the params map into the request body; which keys it
        // must hold is decided by the caller and the endpoint, and nothing here checks them.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .uploadEquipmentFeedback(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    // onError is typed BaseResponse<String> while onFailed takes a raw
                    // BaseResponse, yet both pass their response straight to the same view failure
                    // method.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.addEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addEquipmentOrderFeedbackSuccess(response);
                    }
                });
    }

    @Override
    public void addPoliceOrderFeedback(Map<String, Object> params) {
        // Same flow as the equipment feedback above, but against the addPoliceOrderFeedback
        // endpoint and the police-order callbacks on the view.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .addPoliceOrderFeedback(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.addPoliceOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addPoliceOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addPoliceOrderFeedbackSuccess(response);
                    }
                });
    }

    @Override
    public void getListOfficerByAreaId(int areaId) {
        // areaId is sent as given, and a successful reply carries a list of PoliceBean officers
        // that reaches the view still wrapped in its BaseResponse, with no filtering here.
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getListOfficerByAreaId(areaId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<PoliceBean>>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getListOfficerByAreaIdFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getListOfficerByAreaIdFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<PoliceBean>> response) {
                        view.getListOfficerByAreaIdSuccess(response);
                    }
                });
    }

    @Override
    public void getPoliceResultList(int orderId) {
        // Fetches the results for orderId from the getPoliceResult endpoint; the reply is a
        // BaseResponse holding a list of PoliceResultBean, passed to the view unchanged.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getPoliceResult(orderId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<PoliceResultBean>>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getPoliceResultListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getPoliceResultListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<PoliceResultBean>> response) {
                        view.getPoliceResultListSuccess(response);
                    }
                });
    }

    @Override
    public void updateEquipmentOrderFeedback(Map<String, Object> params) {
        // Builds the body the same way as the add methods and reports through the update callbacks
        // on the view.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .uploadEquipmentFeedback(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updateEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateEquipmentOrderFeedbackSuccess(response);
                    }
                });
    }

    @Override
    public void updatePoliceOrderFeedback(Map<String, Object> params) {
        // Sends the edited police-order feedback to updatePoliceOrderFeedback; results arrive on
        // the update callbacks of the view rather than the add ones.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .updatePoliceOrderFeedback(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updatePoliceOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updatePoliceOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updatePoliceOrderFeedbackSuccess(response);
                    }
                });
    }

    @Override
    public void uploadProfile(List<String> imgPathList) {
        // List.remove(Object) drops only the first "add_item" entry and changes the caller's list
        // in place, so ["a.jpg", "add_item", "b.jpg"] leaves the caller holding ["a.jpg",
        // "b.jpg"]. A null list throws NullPointerException here.
        imgPathList.remove("add_item");
        List<File> files = new ArrayList<>();
        // Each remaining path becomes a File with no existence check, and a second "add_item"
        // entry would pass through as a file of that name.
        for (String imgPath:imgPathList){
            File file = new File(imgPath);
            files.add(file);
        }

        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file:files){
            // Each file gets a multipart/form-data body and is added under the form field "files"
            // with its own file name. The example above gives two parts, both named "files". An
            // empty list still sends a request with no parts.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            partList.add(part);
        }
        // The first argument 5 is sent as given alongside the parts; on success the view receives
        // a list of strings from the server.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .uploadProfile(5,partList)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<String>>>(view, mRxManager) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.uploadProfileFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.uploadProfileFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<String>> response) {
                        view.uploadProfileSuccess(response);
                    }
                });
    }
}
