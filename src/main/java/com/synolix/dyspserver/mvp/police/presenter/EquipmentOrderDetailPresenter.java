/*
 * Drives the work-order detail screen. Each public method fires one request through WarningApi or
 * HelpApi: alarms, fault classes, order detail, repair feedback, region, repair-order detail, the
 * verification check, cancellation status, and the receive and start actions. Every method has the
 * same shape: it builds the service from the RetrofitClient singleton, composes switchThread, and
 * subscribes an RxObserver built with the view and context. That observer's onError and onFailed
 * both call the matching Failed method, and its onSuccessed calls the matching Success method. The
 * presenter holds no request state; only the alarm list carries a caller value, the row position,
 * back to the view.
 */
package com.synolix.dyspserver.mvp.police.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.police.AddressDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentAddRepairDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentClassBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmOutBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class EquipmentOrderDetailPresenter extends BasePresenterImpl<EquipmentOrderDetailContract.View>
        implements EquipmentOrderDetailContract.Presenter{
    public EquipmentOrderDetailPresenter(EquipmentOrderDetailContract.View view, Context context) {
        super(view, context);
    }

    /**
     * Asks for alarms for networkNum between alarmTs and endTs, one page at a time. pageNum is
     * passed through, and the last argument is always 10 whatever the caller wants. position never
     * reaches the server; the anonymous observer captures it. The failure callbacks do not receive
     * position, so a failed call cannot be tied back to a row.
     */
    @Override
    public void getEquipmentAlarmList(String alarmTs, String networkNum, String endTs, int pageNum, int position) {
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentAlarmList(alarmTs,networkNum,endTs,pageNum,10)
                .compose(RxSchedulers.<BaseResponse<EquipmentOrderAlarmOutBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentOrderAlarmOutBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getEquipmentAlarmListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getEquipmentAlarmListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentOrderAlarmOutBean> response) {
                        // The caller's row position is handed back with the result, so the view
                        // knows which row the alarms belong to.
                        view.getEquipmentAlarmListSuccess(response,position);
                    }
                });
    }

    //装备故障分类
    @Override
    public void getEquipmentClassList(int showall) {
        // Passes showall straight to the classify endpoint. The presenter sets no default and does
        // not filter the returned list.
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentAlarmClassify(showall)
                .compose(RxSchedulers.<BaseResponse<List<EquipmentClassBean>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentClassBean>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getEquipmentClassListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getEquipmentClassListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentClassBean>> response) {
                        view.getEquipmentClassListSuccess(response);
                    }
                });
    }

    //工单详情
    @Override
    public void getEquipmentOrderDetail(int equipmentOrderId) {
        // Loads the order by id. isCancel calls this same endpoint, but here the outcome goes only
        // to the getEquipmentOrderDetail callbacks.
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentOrderDetail(equipmentOrderId)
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
    //装备维修反馈
    @Override
    public void getEquipmentOrderFeedback(int equipmentOrderId) {
        // Repair feedback for the order comes from its own endpoint. It can be requested apart
        // from the detail call, and its result arrives separately.
        RetrofitClient.getInstance().createService(WarningApi.class).findEquipmentFeedback(equipmentOrderId)
                .compose(RxSchedulers.<BaseResponse<EquipmentFeedbackBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentFeedbackBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getEquipmentOrderFeedbackFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentFeedbackBean> response) {
                        view.getEquipmentOrderFeedbackSuccess(response);
                    }
                });
    }


    //行政区域详情
    @Override
    public void getRegionDetail(int id) {
        // The region id is passed through unchanged, and the view receives the AddressDetailBean
        // response as it is.
        RetrofitClient.getInstance().createService(WarningApi.class).getRegionDetail(id)
                .compose(RxSchedulers.<BaseResponse<AddressDetailBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<AddressDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getRegionDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getRegionDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<AddressDetailBean> response) {
                        view.getRegionDetailSuccess(response);
                    }
                });
    }

    //维修单详情
    @Override
    public void getRepairOrderDetail(int equipmentOrderId) {
        // Unlike most calls here, this one goes through HelpApi, the same service that creates
        // repair orders. The repair-order detail is looked up by the equipment order id.
        RetrofitClient.getInstance().createService(HelpApi.class).getRepairOrderDetail(equipmentOrderId)
                .compose(RxSchedulers.<BaseResponse<EquipmentAddRepairDetailBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentAddRepairDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse response) {
                        view.getRepairOrderDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getRepairOrderDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentAddRepairDetailBean> response) {
                        view.getRepairOrderDetailSuccess(response);
                    }
                });
    }


    //获取判断是否已创建核实单
    @Override
    public void hasReinforced(int equipmentOrderId, int verifyType) {
        // Asks HelpApi whether a verification order already exists for this order and verifyType;
        // the answer is a Boolean body. A failed request reaches hasReinforcedFailed instead of
        // reading as false, so the view must handle "no" and "failed" separately.
        RetrofitClient.getInstance().createService(HelpApi.class).hasReinforced(equipmentOrderId,verifyType)
                .compose(RxSchedulers.<BaseResponse<Boolean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<Boolean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.hasReinforcedFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<Boolean> response) {
                        view.hasReinforcedFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<Boolean> response) {
                        view.hasReinforcedSuccess(response);
                    }
                });
    }


    //获取该工单是否被取消
    @Override
    public void isCancel(int equipmentOrderId) {
        // Repeats the order-detail request under its own callbacks. A cancellation check can then
        // run alongside a normal detail load without the view mixing up the two replies. Deciding
        // whether the order is cancelled is left to isCancelSuccess.
        RetrofitClient.getInstance().createService(WarningApi.class).getEquipmentOrderDetail(equipmentOrderId)
                .compose(RxSchedulers.<BaseResponse<EquipmentOrderDetailBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentOrderDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.isCancelFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<EquipmentOrderDetailBean> response) {
                        view.isCancelFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentOrderDetailBean> response) {
                        view.isCancelSuccess(response);
                    }
                });
    }

    //接收工单
    @Override
    public void receiveEquipmentOrder(int equipmentOrderId) {
        // An action call whose response has no typed body, so success only tells the view the
        // request went through. No detail is reloaded here, so refreshing the order is up to the
        // view.
        RetrofitClient.getInstance().createService(WarningApi.class).receiveEquipmentOrder(equipmentOrderId)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.receiveEquipmentOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.receiveEquipmentOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.receiveEquipmentOrderSuccess(response);
                    }
                });
    }

//开始处理工单
    @Override
    public void startEquipmentOrder(int equipmentOrderId, String remark) {
        // remark is sent with the id and is not checked for null or empty. Whatever the view
        // passes goes to startEquipmentOrder unchanged.
        RetrofitClient.getInstance().createService(WarningApi.class).startEquipmentOrder(equipmentOrderId,remark)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.startEquipmentOrderFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.startEquipmentOrderFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.startEquipmentOrderSuccess(response);
                    }
                });
    }

}
