/*
 * Declares the MVP contract for a project order detail screen: loading the order, starting
 * registration, receiving the order and verifying an operation password. The view has a success
 * and a failure callback for each of the four requests. Only the detail success callback is typed,
 * with a ProjectOrderDetailBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;

import java.util.Map;

public interface ProjectOrderDetailContract {

    interface View extends BaseView {
        /**
         * 获取订单详细信息成功
         * @param baseResponse
         */
        void getOrderDetailSuccess(BaseResponse<ProjectOrderDetailBean> baseResponse);

        /**
         * 获取订单详细信息失败
         * @param baseResponse
         */
        void getOrderDetailFailed(BaseResponse baseResponse);

        void startRegistSuccess(BaseResponse baseResponse);

        void startRegistFailed(BaseResponse baseResponse);

        /**
         * 领取工程订单成功
         * @param baseResponse
         */
        void receiveOrderSuccess(BaseResponse baseResponse);

        /**
         * 领取工程订单失败
         * @param baseResponse
         */
        void receiveOrderFailed(BaseResponse baseResponse);

        /**
         * 密码验证成功
         * @param baseResponse
         */
        void verifyOperatePasswordSuccess(BaseResponse baseResponse);

        /**
         * 密码验证失败
         * @param baseResponse
         */
        void verifyOperatePasswordFailed(BaseResponse baseResponse);

    }

    /**
     * getOrderDetail and receiveOrder take the order id as a String, but startRegist takes an int,
     * so callers that hold one form must convert it for the other.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取订单详细信息
         * @param id
         */
        void getOrderDetail(String id);

        void startRegist(int id);

        /**
         * 领取工程订单
         * @param id
         */
        void receiveOrder(String id);

        /**
         * 密码验证
         * @param params
         */
        void verifyOperatePassword(Map<String, Object> params);
    }
}
