/*
 * Sends installer feedback and fetches data for a feedback screen, reporting each outcome back to
 * the view it was built with. Each public method takes a Retrofit service from the RetrofitClient
 * singleton, calls one endpoint, composes the call with RxSchedulers.switchThread(), and
 * subscribes an RxObserver that forwards the response to a paired success or failure method on the
 * view. Three methods post a map as a request body, one looks up officers by area, and one uploads
 * local files as multipart parts. The class adds no fields, so the calls do not depend on one
 * another's order.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.mvp.install.contract.FeedbackContract;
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
 * The view and context passed in are the ones every RxObserver below is built with and every
 * callback reports to.
 */
public class FeedbackPresenter extends BasePresenterImpl<FeedbackContract.View> implements FeedbackContract.Presenter {
    public FeedbackPresenter(FeedbackContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Turns params into a request body with CommonUtils.createRequestBody and posts it to the
     * equipment-check feedback endpoint; the response goes to the view unchanged.
     */
    @Override
    public void equipmentCheckFeedback(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .feedbackCheck(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.equipmentCheckFeedbackSuccess(response);
                    }

                    // onError and onFailed both call the same failure method, so the view cannot
                    // tell from the call alone which path fired.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.equipmentCheckFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.equipmentCheckFeedbackFailed(response);
                    }
                });
    }

    @Override
    public void onlineHelpFeedback(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .feedbackOnlineHelp(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.onlineHelpFeedbackSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.onlineHelpFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.onlineHelpFeedbackFailed(response);
                    }
                });
    }

    /**
     * Uses a different endpoint from onlineHelpFeedback, feedbackOtherOnlineHelp, and reports to
     * its own onlineHelpOtherFeedback pair, so the view can handle the two outcomes apart.
     */
    @Override
    public void onlineHelpOtherFeedback(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .feedbackOtherOnlineHelp(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.onlineHelpOtherFeedbackSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.onlineHelpOtherFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.onlineHelpOtherFeedbackFailed(response);
                    }
                });
    }

    /**
     * Passes areaId straight to the officer lookup; on success the payload is typed as a list of
     * PoliceBean.
     */
    @Override
    public void getListOfficerByAreaId(int areaId) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getListOfficerByAreaId(areaId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<PoliceBean>>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<PoliceBean>> response) {
                        view.getListOfficerByAreaIdSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getListOfficerByAreaIdFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getListOfficerByAreaIdFailed(response);
                    }
                });
    }

    /**
     * Uploads the given paths in one multipart request and hands the server's list of strings to
     * the view. The list is changed in place: List.remove drops only the first element equal to
     * "add_item", so the caller's list loses that entry, and a second such entry would stay and be
     * sent as a path. A null list throws here before any request.
     */
    @Override
    public void uploadProfile(List<String> list) {
        list.remove("add_item");
        // Paths are only wrapped as File objects; nothing checks that they exist or can be read.
        List<File> files = new ArrayList<>();
        for (String path : list) {
            files.add(new File(path));
        }
        // Each file becomes a part named "files" carrying its own file name, so ["a.jpg",
        // "add_item"] yields one part with file name "a.jpg". An empty list still sends the
        // request with no parts.
        List<MultipartBody.Part> profilePartList = new ArrayList<>();
        for (File file : files) {
            RequestBody phoneFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), phoneFile);
            profilePartList.add(part);
        }
        // The literal 5 is passed as is to AccountApi.uploadProfile alongside the parts.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .uploadProfile(5, profilePartList)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<String>>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<String>> response) {
                        view.uploadProfileSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.uploadProfileFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.uploadProfileFailed(response);
                    }
                });
    }
}
