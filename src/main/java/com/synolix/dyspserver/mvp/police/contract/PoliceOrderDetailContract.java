/*
 * Declares the View and Presenter for a police order detail screen. It covers detail loading, a
 * cancel check, an offline reinforcement check, and the accept, start and complete actions. The
 * detail and cancel callbacks, including their failures, are typed to PoliceOrderDetailBean. The
 * reinforcement result is a Boolean, and the action callbacks take a raw BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;

/**
 * @ClassName PoliceOrderDetailContract
 * @Description 工单处警 详情
 */
public interface PoliceOrderDetailContract {
    interface View extends BaseView {
        // 获取警情工单详情成功
        void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> response);

        // 获取警情工单详情失败
        void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> response);

        // 是否可以取消 成功
        void isCancelSuccess(BaseResponse<PoliceOrderDetailBean> response);

        // 是否可以取消 失败
        void isCancelFailed(BaseResponse<PoliceOrderDetailBean> response);

        // 线下是否加固成功
        void hasReinforcedSuccess(BaseResponse<Boolean> response);

        // 线下是否加固失败
        void hasReinforcedFailed(BaseResponse response);

        // 接警成功
        void acceptPoliceOrderSuccess(BaseResponse response);

        // 接警失败
        void acceptPoliceOrderFailed(BaseResponse response);

        // 开始处理成功
        void startPoliceOrderSuccess(BaseResponse response);

        // 开始处理失败
        void startPoliceOrderFailed(BaseResponse response);

        // 完成成功
        void completePoliceOrderSuccess(BaseResponse response);

        // 完成失败
        void completePoliceOrderFailed(BaseResponse response);
    }

    /**
     * hasReinforced here takes areaId before workId, the reverse of the equipment contract's
     * order. startPoliceOrder needs a device serial string along with the work id, while the other
     * actions need only the work id.
     */
    interface Presenter extends BasePresenter {
        // 获取警情工单详情
        void getPoliceOrderDetail(int workId);

        // 是否可以取消
        void isCancel(int workId);

        // 线下是否加固
        void hasReinforced(int areaId, int workId);

        // 接警
        void acceptPoliceOrder(int workId);

        // 开始处理
        void startPoliceOrder(int workId, String deviceSn);

        // 完成
        void completePoliceOrder(int workId);

    }
}
