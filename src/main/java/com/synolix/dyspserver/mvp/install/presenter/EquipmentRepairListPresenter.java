/*
 * Requests one page of repair orders through HelpApi.getRepairList. The EquipmentRepairOutBean
 * response goes to the view's success method. Both non-success callbacks send the response to the
 * same failure method.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.install.EquipmentRepairOutBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairListContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class EquipmentRepairListPresenter extends BasePresenterImpl<EquipmentRepairListContract.View> implements EquipmentRepairListContract.Presenter {

    public EquipmentRepairListPresenter(EquipmentRepairListContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getRepairList(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the server unchanged. This presenter keeps no paging state,
        // so the caller tracks which page to ask for next and decides whether results append or
        // replace.
        RetrofitClient.getInstance().createService(HelpApi.class).getRepairList(pageIndex,pageSize)
                .compose(RxSchedulers.<BaseResponse<EquipmentRepairOutBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentRepairOutBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.getRepairListFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.getRepairListFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentRepairOutBean> t) {
                        view.getRepairListSuccess(t);

                    }
                });
    }
}
