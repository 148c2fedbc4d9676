/*
 * Declares the View and Presenter for travelling to a police order: loading its detail, reporting
 * arrival, and loading its travel history as a list of LatAndLngBean points. Both detail callbacks
 * are typed to PoliceOrderDetailBean, while the arrival and history failures take a raw
 * BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.LatAndLngBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;

import java.util.List;

/**
 * @ClassName PoliceTransferContract
 * @Description 警情调警 详情
 */
public interface PoliceTransferContract {
    interface View extends BaseView {
        // 获取警情工单详情成功
        void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> response);

        // 获取警情工单详情失败
        void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> response);

        // 到达成功
        void arrivePoliceOrderSuccess(BaseResponse response);

        // 到达失败
        void arrivePoliceOrderFailed(BaseResponse response);

        // 获取历史轨迹成功
        void getTrajectoryHistorySuccess(BaseResponse<List<LatAndLngBean>> response);

        // 获取历史轨迹失败
        void getTrajectoryHistoryFailed(BaseResponse response);
    }

    /**
     * arrivePoliceOrder takes only an address string. The equipment version of arrival also takes
     * a location string.
     */
    interface Presenter extends BasePresenter {
        // 获取警情工单详情
        void getPoliceOrderDetail(int workId);

        // 我已到达
        void arrivePoliceOrder(int workId, String arrivalAddress);

        // 获取历史轨迹
        void getTrajectoryHistory(int workId);
    }
}
