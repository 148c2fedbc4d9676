/*
 * Declares the View and Presenter for the online help order list. The Presenter requests one page
 * by currentPage and pageSize. The View receives that page as BaseResponse<OnlineHelpOutBean>, or
 * a raw BaseResponse on failure.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.OnlineHelpOutBean;

/**
 * @ClassName OnlineHelpContract
 * @Description 线上求助列表
 */
public interface OnlineHelpContract {
    interface View extends BaseView {
        // 获取在线订单列表数据成功
        void getOnlineHelpOrderListSuccess(BaseResponse<OnlineHelpOutBean> response);

        // 获取在线订单列表数据失败
        void getOnlineHelpOrderListFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        // 获取在线订单列表数据
        void getOnlineHelpOrderList(int currentPage, int pageSize);
    }
}
