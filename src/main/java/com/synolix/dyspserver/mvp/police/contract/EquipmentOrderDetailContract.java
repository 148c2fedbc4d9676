/*
 * Declares the View and Presenter behind an equipment work-order detail screen. It covers the
 * order, its repair order, feedback, device classes, alarm history, region address, the
 * reinforcement and cancel checks, and the receive and start checks. Every Presenter method
 * returns void, so results can only reach the screen through View callbacks named in Success and
 * Failed pairs. Success callbacks carry typed payloads, while every Failed callback here takes a
 * raw BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.AddressDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentAddRepairDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentClassBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmOutBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;

import java.util.List;

public interface EquipmentOrderDetailContract {
    interface View extends BaseView {
        //工单详情
        void getEquipmentOrderDetailSuccess(BaseResponse<EquipmentOrderDetailBean> response);
        void getEquipmentOrderDetailFailed(BaseResponse response);

        //获取设备类型
        void getEquipmentClassListSuccess(BaseResponse<List<EquipmentClassBean>> response);
        void getEquipmentClassListFailed(BaseResponse response);

        //反馈详情
        void getEquipmentOrderFeedbackSuccess(BaseResponse<EquipmentFeedbackBean> response);
        void getEquipmentOrderFeedbackFailed(BaseResponse response);

        //维修单详情
        void getRepairOrderDetailSuccess(BaseResponse<EquipmentAddRepairDetailBean> response);
        void getRepairOrderDetailFailed(BaseResponse response);

        //告警列表
        void getEquipmentAlarmListSuccess(BaseResponse<EquipmentOrderAlarmOutBean> response,int position);
        /**
         * getEquipmentAlarmListSuccess also receives a position, but this failure callback gets
         * none, so from it alone a screen cannot tell which row's request failed.
         */
        void getEquipmentAlarmListFailed(BaseResponse response);

        //获取区域信息
        void getRegionDetailSuccess(BaseResponse<AddressDetailBean> response);
        void getRegionDetailFailed(BaseResponse response);

        //是否线下加固
        void hasReinforcedSuccess(BaseResponse<Boolean> response);
        void hasReinforcedFailed(BaseResponse response);

        //是否可取消
        void isCancelSuccess(BaseResponse<EquipmentOrderDetailBean> response);
        void isCancelFailed(BaseResponse response);
        //接单前检查
        void receiveEquipmentOrderSuccess(BaseResponse response);
        void receiveEquipmentOrderFailed(BaseResponse response);

        //开始处理前校验
        void startEquipmentOrderSuccess(BaseResponse response);
        void startEquipmentOrderFailed(BaseResponse response);
    }

    /**
     * hasReinforced takes orderId before regionId. That is the reverse of the area-then-work order
     * of PoliceOrderDetailContract.hasReinforced, and both are plain ints, so a swap still
     * compiles.
     */
    interface Presenter extends BasePresenter {
        //工单详情
        void getEquipmentOrderDetail(int workId);
        //维修单详情
        void getRepairOrderDetail(int workId);
        //一级设备数据
        void getEquipmentClassList(int firstTypeId);
        //反馈详情
        void getEquipmentOrderFeedback(int workId);
        //告警列表
        void getEquipmentAlarmList(String alarmTs, String networkNum, String endTs,int pageNum,int position);
        //地址信息
        void getRegionDetail(int provinceId);
        //是否线下加固
        void hasReinforced(int orderId,int regionId);
        //是否可取消
        void isCancel(int orderId);
        //接单前检查
        void receiveEquipmentOrder(int workId);
        //开始处理前校验
        void startEquipmentOrder(int orderId,String deviceSn);
    }
}
