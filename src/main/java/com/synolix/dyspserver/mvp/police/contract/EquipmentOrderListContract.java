/*
 * Declares the View and Presenter for an equipment work-order list. The Presenter fetches orders
 * filtered by a region id and a process node id, and marks one order read by work id. The View
 * gets a typed order list or a raw BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.EquipmentOrderBean;

import java.util.List;

public interface EquipmentOrderListContract {
    interface View extends BaseView {
        void getEquipmentOrderListSuccess(BaseResponse<List<EquipmentOrderBean>> response);
        void getEquipmentOrderListFailed(BaseResponse response);

        //设置已读
        void setEquipmentOrderReaderSuccess(BaseResponse response);
        void setEquipmentOrderReaderFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void getEquipmentOrderList(int regionId,int processNodeId);
        void setEquipmentOrderReader(int workId);
    }
}
