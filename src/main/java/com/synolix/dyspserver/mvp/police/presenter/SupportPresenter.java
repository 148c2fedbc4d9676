/*
 * Fetches one page of support records from HelpApi.toAcceptList and passes the result to the
 * SupportContract view. Both onError and onFailed go to getSupportListFailed, and onSuccessed goes
 * to getSupportListSuccess.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.mvp.police.contract.SupportContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class SupportPresenter extends BasePresenterImpl<SupportContract.View> implements SupportContract.Presenter {
    public SupportPresenter(SupportContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getSupportList(int pageNo, int pageSize) {
        RetrofitClient.getInstance().createService(HelpApi.class).toAcceptList(pageNo, pageSize)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<SupportBean>>>(mView, mContext) {
                    @Override
                    public void onError(BaseResponse response) {
                        mView.getSupportListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        mView.getSupportListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<SupportBean>> response) {
                        mView.getSupportListSuccess(response);
                    }
                });
    }
}
