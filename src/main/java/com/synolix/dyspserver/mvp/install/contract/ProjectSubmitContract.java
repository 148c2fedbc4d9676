/*
 * Declares the MVP contract for submitting a project order. The presenter loads the officers for
 * an int area and submits the order as a string-keyed map. The view has a success and a failure
 * callback for each request.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.PoliceBean;

import java.util.List;
import java.util.Map;

public interface ProjectSubmitContract {

    /**
     * The police list success callback is the only one with a typed payload: a list of PoliceBean,
     * the same bean that the officer lookup in FeedbackContract returns.
     */
    interface View extends BaseView {
        /**
         * 获取所属警员列表成功
         * @param baseResponse
         */
        void getPoliceListSuccess(BaseResponse<List<PoliceBean>> baseResponse);

        /**
         * 获取所属警员列表失败
         * @param baseResponse
         */
        void getPoliceListFailed(BaseResponse baseResponse);

        /**
         * 提交工程单成功
         * @param baseResponse
         */
        void submitProjectOrderSuccess(BaseResponse baseResponse);

        /**
         * 提交工程单失败
         * @param baseResponse
         */
        void submitProjectOrderFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取所属警员列表
         * @param area
         */
        void getPoliceList(int area);

        /**
         * 提交工程单
         * @param task
         */
        void submitProjectOrder(Map<String, Object> task);
    }
}
