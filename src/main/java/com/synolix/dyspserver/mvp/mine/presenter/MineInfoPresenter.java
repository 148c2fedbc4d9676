/*
 * Implements the profile-info presenter over AccountApi. Each request obtains the service,
 * switches threads through RxSchedulers and forwards the RxObserver outcome to the view, with
 * mView and mRxManager taken from the base class. uploadProfile first compresses the chosen image
 * with Luban, then posts it as a multipart part. The view receives the returned URLs and can pass
 * one to modifyUserPortrait; the presenter does not chain these two calls itself.
 */
package com.synolix.dyspserver.mvp.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.mine.contract.MineInfoContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineInfoPresenter extends BasePresenterImpl<MineInfoContract.View> implements MineInfoContract.Presenter {


    public MineInfoPresenter(MineInfoContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getUserInfo() {
        // The service is obtained on each call rather than kept in a field.
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        accountApi.getUserInfo().compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<UserInfoBean>>(mView, mRxManager) {
                    // Error and failed outcomes both go to the same failure callback, so the view
                    // cannot tell them apart.
                    @Override
                    public void onError(BaseResponse<java.lang.String> baseResponse) {
                        mView.getUserInfoFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.getUserInfoFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<UserInfoBean> baseResponse) {
                        mView.getUserInfoSuccess(baseResponse);
                    }
                });
    }

    @Override
    public void modifyUserPortrait(String url) {
        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
        accountApi.modifyUserPortrait(url).compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        mView.modifyUserPortraitFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.modifyUserPortraitFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse baseResponse) {
                        mView.modifyUserPortraitSuccess(baseResponse);
                    }
                });
    }

    @Override
    public void uploadProfile(String url) {
        Map<String, RequestBody> fileMap = new HashMap<>(1);
        // Luban runs asynchronously after launch(), so this method returns before compression or
        // upload finish. ignoreBy(100) sets the size threshold in KB below which images are not
        // compressed. The filter rejects empty paths.
        Luban.with(mContext)
                .load(url)
                .ignoreBy(100)
                .filter(s -> !TextUtils.isEmpty(s))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // The upload request is built and sent only from this success callback, once
                    // Luban has produced a file.
                    @Override
                    public void onSuccess(File file) {
                        List<MultipartBody.Part> list = new ArrayList<>();
                        // The whole file goes as one form-data part named "files", keeping its own
                        // file name.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // The part is wrapped in a one-element list because uploadProfile takes a
                        // list of parts.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                        list.add(part);
                        AccountApi accountApi = RetrofitClient.getInstance().createService(AccountApi.class);
                        accountApi.uploadProfile(3, list).compose(RxSchedulers.switchThread())
                                .subscribe(new RxObserver<BaseResponse<List<String>>>(mView, mRxManager) {
                                    @Override
                                    public void onError(BaseResponse<String> baseResponse) {
                                        mView.uploadProfileFailed(baseResponse);
                                    }

                                    @Override
                                    public void onFailed(BaseResponse baseResponse) {
                                        mView.uploadProfileFailed(baseResponse);
                                    }

                                    @Override
                                    public void onSuccessed(BaseResponse<List<String>> baseResponse) {
                                        // The whole response, including the URL list, is handed to
                                        // the view.
                                        mView.uploadProfileSuccess(baseResponse);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }
}
