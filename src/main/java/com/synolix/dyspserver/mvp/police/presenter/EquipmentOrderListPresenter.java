/*
 * Backs the equipment work-order list: one method fetches a page of orders, and the other marks
 * one order as read. Both build a WarningApi service from the RetrofitClient singleton and compose
 * switchThread. Both route onError and onFailed to a single view failure method and onSuccessed to
 * the matching success method. The presenter keeps no paging state, so the view must track which
 * page it asked for and whether to append or replace rows.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.EquipmentOrderBean;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderListContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class EquipmentOrderListPresenter extends BasePresenterImpl<EquipmentOrderListContract.View>
        implements EquipmentOrderListContract.Presenter {
    public EquipmentOrderListPresenter(EquipmentOrderListContract.View view, Context context) {
        super(view, context);
    }

    //获取设备工单列表
    @Override
    public void getEquipmentOrderList(int page,int pageSize) {
        // page and pageSize go to the server unchanged, with no bounds check. A zero or negative
        // page is left to however the backend treats it.
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentOrderList(page,pageSize)
                .compose(RxSchedulers.<BaseResponse<List<EquipmentOrderBean>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentOrderBean>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getEquipmentOrderListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<List<EquipmentOrderBean>> response) {
                        view.getEquipmentOrderListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentOrderBean>> response) {
                        view.getEquipmentOrderListSuccess(response);
                    }
                });
    }

//标记工单已读
    @Override
    public void setEquipmentOrderReader(int equipmentOrderId) {
        // Only the order id is sent. The list is not reloaded here, so after success the view has
        // to update the affected row itself.
        RetrofitClient.getInstance().createService(WarningApi.class).setEquipmentOrderReader(equipmentOrderId)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.setEquipmentOrderReaderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.setEquipmentOrderReaderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.setEquipmentOrderReaderSuccess(response);
                    }
                });
    }
}
