/*
 * Sends the two requests of the add-repair screen and reports each outcome to the view. One
 * request submits a repair-order bean; the other uploads picked images as multipart parts. Both
 * build a service from the RetrofitClient singleton, compose the shared switchThread transformer,
 * and subscribe an RxObserver whose onError and onFailed hooks call the same view failure method.
 * The view therefore gets one failure callback per request. Neither method keeps state between
 * calls, and nothing here ties an upload to a later order creation.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.CreateRepairOrderBean;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderAddRepairContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EquipmentOrderAddRepairPresenter extends BasePresenterImpl<EquipmentOrderAddRepairContract.View>
        implements EquipmentOrderAddRepairContract.Presenter {

    public EquipmentOrderAddRepairPresenter(EquipmentOrderAddRepairContract.View view, Context context) {
        super(view, context);
    }


    //创建维修单
    @Override
    public void createRepairOrder(CreateRepairOrderBean createRepairOrderBean) {
        RetrofitClient.getInstance().createService(HelpApi.class).createRepairOrder(createRepairOrderBean)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    // onError and onFailed both forward to createRepairOrderFailed, so the view
                    // cannot tell from the callback alone which of the two hooks fired.
                    @Override
                    public void onError(BaseResponse response) {
                        view.createRepairOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.createRepairOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.createRepairOrderSuccess(response);
                    }
                });

    }


    //上传图片
    @Override
    public void uploadProfile(List<String> paths) {
        // Drops the "add_item" placeholder before building files. List.remove(Object) removes only
        // the first match and changes the caller's own list, so a second "add_item" entry would
        // become a File like any other path. Example: ["a.jpg", "add_item"] becomes ["a.jpg"].
        paths.remove("add_item");
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            files.add(file);
        }

        List<MultipartBody.Part> parts = new ArrayList<>();

        // Each file becomes one part under the same form name "files", labelled by file.getName().
        // Example: two paths give two "files" parts. An empty list still sends the request, just
        // with no parts.
        for (File file : files) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), photoRequestBody);
            parts.add(body);
        }
        // The first argument, 5, is passed as it stands. On success the view receives a response
        // whose body is a list of strings.
        RetrofitClient.getInstance().createService(AccountApi.class).uploadProfile(5, parts)
                .compose(RxSchedulers.<BaseResponse<List<String>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<String>>>(view, context) {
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
