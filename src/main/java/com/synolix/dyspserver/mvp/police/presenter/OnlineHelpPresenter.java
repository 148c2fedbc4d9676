/*
 * Loads one page of online help orders from HelpApi and passes the whole response, on success or
 * failure, to the view.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.police.OnlineHelpOutBean;
import com.synolix.dyspserver.mvp.police.contract.OnlineHelpContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class OnlineHelpPresenter extends BasePresenterImpl<OnlineHelpContract.View> implements OnlineHelpContract.Presenter {

    public OnlineHelpPresenter(OnlineHelpContract.View view, Context context) {
        super(view, context);
    }

    /**
     * The page size is fixed at 10, so callers choose only type and page. For example,
     * getOnlineHelpOrderList(t, 2) requests page 2 with size 10. The request is not tracked, so
     * two quick calls both reach the view.
     */
    @Override
    public void getOnlineHelpOrderList(int type, int page) {
        RetrofitClient.getInstance().createService(HelpApi.class)
                .getOnlineHelpList(type, page, 10)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<OnlineHelpOutBean>>(view, context) {

                    // onError and onFailed both call getOnlineHelpOrderListFailed, so the view
                    // cannot tell which failure path fired.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getOnlineHelpOrderListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getOnlineHelpOrderListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<OnlineHelpOutBean> data) {
                        view.getOnlineHelpOrderListSuccess(data);
                    }
                });
    }
}
