/*
 * Reports arrival for a support record by calling HelpApi.updateStatus with 3 as the leading
 * argument, the same call SupportDetailPresenter makes with 1 and 2. The outcome is forwarded to
 * arrivedSuccess or arrivedFailed on the view.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.mvp.police.contract.SupportTransferContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class SupportTransferPresenter extends BasePresenterImpl<SupportTransferContract.View> implements SupportTransferContract.Presenter {
    public SupportTransferPresenter(SupportTransferContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void arrived(int officerId, int alarmId, int type) {
        RetrofitClient.getInstance().createService(HelpApi.class).updateStatus(3,officerId, alarmId, type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.arrivedFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.arrivedFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        mView.arrivedSuccess(response);
                    }
                });
    }
}
