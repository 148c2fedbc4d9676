/*
 * Sends two kinds of requests for an equipment feedback screen and hands each outcome back to the
 * attached view. One posts a map of feedback fields through HelpApi.updateFeedback, converted by
 * CommonUtils.createRequestBody. The other uploads a batch of local files as multipart parts
 * through AccountApi.uploadProfile. Both calls build a service from the RetrofitClient singleton,
 * compose the RxSchedulers transformer and subscribe an RxObserver holding the inherited view and
 * context. The success callback goes to the view's success method, and the two other callbacks
 * both go to its failure method.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.mvp.install.contract.EquipmentFeedbackContract;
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

public class EquipmentFeedbackPresenter extends BasePresenterImpl<EquipmentFeedbackContract.View> implements EquipmentFeedbackContract.Presenter {

    public EquipmentFeedbackPresenter(EquipmentFeedbackContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void addEquipmentRepairFeedback(Map<String,Object> bean) {
        RetrofitClient.getInstance().createService(HelpApi.class).updateFeedback(CommonUtils.createRequestBody(bean))
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // onError and onFailed both forward the raw response to the same view method,
                    // so the view cannot tell from the callback which of the two fired.
                    @Override
                    public void onError(BaseResponse t) {
                        view.addEquipmentRepairFeedbackFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.addEquipmentRepairFeedbackFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.addEquipmentRepairFeedbackSuccess(t);
                    }
                });
    }

    @Override
    public void uploadProfile(List<String> pathList) {
        // List.remove(Object) drops only the first entry equal to add_item, and it changes the
        // caller's own list. If there is no such entry, nothing is removed. Every entry left is
        // treated as a file path, and a null entry would make new File throw a
        // NullPointerException.
        pathList.remove("add_item");
        List<File> fileList = new ArrayList<>();
        for (String filePath : pathList) {
            File file = new File(filePath);
            fileList.add(file);
        }
        // If the list is empty after the removal, the loop adds nothing and the upload call is
        // still made with zero parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : fileList) {
            // Each file becomes its own part under the form name files, with the file's name as
            // the part filename.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part 的 partName 用 files
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(part);
        }
        // The success response carries a list of strings, which is handed to the view unchanged.
        RetrofitClient.getInstance().createService(AccountApi.class).uploadProfile(5,parts)
                .compose(RxSchedulers.<BaseResponse<List<String>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<String>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> t) {
                        view.uploadProfileFailed(t);
                    }


                    @Override
                    public void onFailed(BaseResponse t) {
                        view.uploadProfileFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<String>> t) {
                        view.uploadProfileSuccess(t);
                    }
                });
    }
}
