/*
 * Drives the detail screen for one support record: it fetches the record by id and sends status
 * changes to the server. accept and setOut both call HelpApi.updateStatus with the same officer,
 * alarm and type arguments and differ only in the fixed first argument, 1 or 2.
 * SupportTransferPresenter makes the same call with 3. Every request follows the same RxObserver
 * pattern: onError and onFailed both go to the method's Failed callback, and onSuccessed goes to
 * its Success callback on mView.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.mvp.police.contract.SupportDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class SupportDetailPresenter extends BasePresenterImpl<SupportDetailContract.View> implements SupportDetailContract.Presenter {
    public SupportDetailPresenter(SupportDetailContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void accept(int officerId, int alarmId, int type) {
        RetrofitClient.getInstance().createService(HelpApi.class).updateStatus(1,officerId, alarmId, type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.acceptFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.acceptFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        mView.acceptSuccess(response);
                    }
                });
    }

    @Override
    public void setOut(int officerId, int alarmId, int type) {
        RetrofitClient.getInstance().createService(HelpApi.class).updateStatus(2,officerId, alarmId, type)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.setOutFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.setOutFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        mView.setOutSuccess(response);
                    }
                });
    }

    @Override
    public void findDetail(int id) {
        RetrofitClient.getInstance().createService(HelpApi.class).findDetail(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<SupportBean>>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.findDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.findDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<SupportBean> response) {
                        mView.findDetailSuccess(response);
                    }
                });
    }
}
