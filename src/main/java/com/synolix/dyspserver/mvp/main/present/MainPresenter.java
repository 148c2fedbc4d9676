/*
 * Runs the main screen's two network calls through a shared Retrofit client. Each call builds the
 * AccountApi service, applies the thread switch from RxSchedulers, and subscribes with an
 * RxObserver tied to the current view and context. The version check forwards its response to the
 * view on success and sends both error and failure cases to the same failure callback. The
 * white-list post only logs its result.
 */
package com.synolix.dyspserver.mvp.main.present;

import android.content.Context;
import android.util.Log;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.bean.main.VersionBean;
import com.synolix.dyspserver.bean.main.WhiteListBean;
import com.synolix.dyspserver.mvp.main.contract.MainContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    /**
     * Log tag used for white-list responses.
     */
    public static final String TAG = "MainActivity_White";

    public MainPresenter(MainContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void checkAppVersion(int versionId) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .getAppVersionInfo(versionId)
                .compose(RxSchedulers.<BaseResponse<VersionBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<VersionBean>>(mView, mContext) {
                    @Override
                    public void onSuccessed(BaseResponse<VersionBean> response) {
                        MainPresenter.this.mView.checkAppVersionSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        // onError and onFailed both route here, so the view cannot tell the two
                        // cases apart from the callback alone.
                        MainPresenter.this.mView.checkAppVersionFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        MainPresenter.this.mView.checkAppVersionFailed(response);
                    }
                });
    }

    @Override
    public void checkWhiteList(WhiteListBean whiteListBean) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .postWhiteInfo(whiteListBean)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver(mView, mContext) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        Log.i(TAG, "onSuccessed: " + response.toString());
                    }

                    @Override
                    public void onError(BaseResponse response) {
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                    }

                    // Results of this call are ignored
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }
}
