/*
 * Declares the MVP contract for a paged project order list. The presenter requests one page by
 * page number and size. The view gets either a list of ProjectOrderBean on success or an untyped
 * BaseResponse on failure.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProjectOrderBean;

import java.util.List;

public interface ProjectOrderListContract {
    interface View extends BaseView{
        /**
         * 获取工程订单成功
         * @param baseResponse
         */
        void getProjectOrderListSuccess(BaseResponse<List<ProjectOrderBean>> baseResponse);

        /**
         * 获取工程订单失败
         * @param baseResponse
         */
        void getProjectOrderListFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取工程订单
         * @param page
         * @param size
         */
        void getProjectOrderList(int page, int size);
    }
}
