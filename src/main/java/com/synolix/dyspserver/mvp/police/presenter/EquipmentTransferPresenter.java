/*
 * Reports arrival on an equipment work order and loads that order's detail, each call making one
 * WarningApi request. Both subscribe an RxObserver whose onError and onFailed call the same view
 * failure method, with onSuccessed going to the success method. No state is shared between the two
 * calls. If the view wants the detail to reflect an arrival, it must call getEquipmentOrderDetail
 * again after arrivedEquipmentOrderSuccess.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.mvp.police.contract.EquipmentTransferContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

public class EquipmentTransferPresenter extends BasePresenterImpl<EquipmentTransferContract.View>
        implements EquipmentTransferContract.Presenter {
    public EquipmentTransferPresenter(EquipmentTransferContract.View view, Context context) {
        super(view, context);
    }

    //到达设备维修工单
    @Override
    public void arrivedEquipmentOrder(int id, String remark,String location) {
        // id, remark and location are passed through untouched. location is a plain String whose
        // format the presenter neither builds nor checks.
        RetrofitClient.getInstance().createService(WarningApi.class).arrivedEquipmentOrder(id,remark,location)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // An error and a failed response land in the same view method, so the view has
                    // a single failure path for an arrival report.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.arrivedEquipmentOrderFalied(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.arrivedEquipmentOrderFalied(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.arrivedEquipmentOrderSuccess(response);
                    }
                });
    }


    //设备维修工单详情
    @Override
    public void getEquipmentOrderDetail(int id) {
        // Calls the same detail endpoint that the detail screen uses, with id as the work-order
        // id. The body arrives as an EquipmentOrderDetailBean, and both failure hooks share one
        // view method.
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentOrderDetail(id)
                .compose(RxSchedulers.<BaseResponse<EquipmentOrderDetailBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentOrderDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getEquipmentOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<EquipmentOrderDetailBean> response) {
                        view.getEquipmentOrderDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentOrderDetailBean> response) {
                        view.getEquipmentOrderDetailSuccess(response);
                    }
                });
    }
}
