/*
 * Declares the View and Presenter for heading to an equipment order's site. The Presenter loads
 * the order's detail by work id and reports arrival with the work id plus location and address
 * strings. The View receives a typed detail bean or a raw BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;

public interface EquipmentTransferContract {
    interface View extends BaseView {
        //工单详情
        void getEquipmentOrderDetailSuccess(BaseResponse<EquipmentOrderDetailBean> response);
        void getEquipmentOrderDetailFailed(BaseResponse response);

        //我已到达
        void arrivedEquipmentOrderSuccess(BaseResponse response);
        void arrivedEquipmentOrderFalied(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        //工单详情
        void getEquipmentOrderDetail(int workId);
        //我已到达
        void arrivedEquipmentOrder(int workId, String arrivalLocation, String arrivalAddress);
    }
}
