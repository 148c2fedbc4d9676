/*
 * Implements the salary presenter over HelpApi. One request fetches the year-grouped salary list
 * and another fetches the details for a single month. Each runs on switched threads and forwards
 * its result to the view, with error and failed outcomes sharing one failure callback per request.
 */
package com.synolix.dyspserver.mvp.mine.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;
import com.synolix.dyspserver.bean.mine.SalaryYearBean;
import com.synolix.dyspserver.mvp.mine.contract.MySalaryContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class MySalaryPresenter extends BasePresenterImpl<MySalaryContract.View> implements MySalaryContract.Presenter {

    public MySalaryPresenter(MySalaryContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getSalaryDetailList(String month, int year, int position) {
        // Only month is sent to the API; year and position are captured by the observer so the
        // success callback can tell the view where the details belong.
        HelpApi helpApi = RetrofitClient.getInstance().createService(HelpApi.class);
        helpApi.getSalaryListDetail(month).compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<SalaryDetailBean>>>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        mView.getSalaryDetailListFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.getSalaryDetailListFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<SalaryDetailBean>> baseResponse) {
                        // year fills the view parameter named month, and position passes through
                        // unchanged. For a call with year 2020 and position 3, the view receives
                        // (response, 2020, 3).
                        mView.getSalaryDetailListSuccess(baseResponse, year, position);
                    }
                });
    }

    @Override
    public void getSalaryList() {
        // The full list is requested without parameters, and the view receives the response as a
        // whole.
        HelpApi helpApi = RetrofitClient.getInstance().createService(HelpApi.class);
        helpApi.getSalaryList().compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<SalaryYearBean>>>(mView, mRxManager) {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        mView.getSalaryListFailed(baseResponse);
                    }

                    @Override
                    public void onFailed(BaseResponse baseResponse) {
                        mView.getSalaryListFailed(baseResponse);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<SalaryYearBean>> baseResponse) {
                        mView.getSalaryListSuccess(baseResponse);
                    }
                });
    }
}
