/*
 * Declares the View and Presenter for an online help order detail screen. Its actions are declared
 * in the order receive, arrive, start, finish and pay. Every Presenter method takes only the work
 * id and returns void. The View has a Success and Failed callback pair for each action and for the
 * detail fetch.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;

/**
 * @ClassName OnlineHelpDetailContract
 * @Description 线上求助详情
 */
public interface OnlineHelpDetailContract {
    /**
     * Only findOrderDetailSuccess carries a typed payload. The action callbacks get an untyped
     * BaseResponse, so a screen reading results from them has only what BaseResponse itself
     * exposes.
     */
    interface View extends BaseView {
        // 获取在线订单成功
        void findOrderDetailSuccess(BaseResponse<OnlineHelpDetailBean> response);

        // 获取在线订单失败
        void findOrderDetailFailed(BaseResponse response);

        // 接单成功
        void receiveOnlineOrderSuccess(BaseResponse response);

        // 接单失败
        void receiveOnlineOrderFailed(BaseResponse response);

        // 我已到达成功
        void arrivedOnlineOrderSuccess(BaseResponse response);

        // 我已到达失败
        void arrivedOnlineOrderFailed(BaseResponse response);

        // 开始处理成功
        void startOnlineOrderSuccess(BaseResponse response);

        // 开始处理失败
        void startOnlineOrderFailed(BaseResponse response);

        // 结束工单成功
        void finishOnlineOrderSuccess(BaseResponse response);

        //结束工单失败
        void finishOnlineOrderFailed(BaseResponse response);

        // 设置订单为已交费成功
        void payOnlineOrderSuccess(BaseResponse response);

        // 设置订单为已交费失败
        void payOnlineOrderFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        // 获取在线订单
        void findOrderDetail(int workId);

        // 接单
        void receiveOnlineOrder(int workId);

        // 我已到达
        void arrivedOnlineOrder(int workId);

        // 开始处理
        void startOnlineOrder(int workId);

        // 结束工单
        void finishOnlineOrder(int workId);

        // 设置当前订单为已交费
        void payOnlineOrder(int workId);
    }
}
