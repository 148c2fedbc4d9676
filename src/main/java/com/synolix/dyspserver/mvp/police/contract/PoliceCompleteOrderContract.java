/*
 * Declares the View and Presenter for a completed police order: a single detail fetch by work id.
 * Both its success and failure callbacks take BaseResponse<PoliceOrderDetailBean>, so even the
 * failure path is typed to the detail bean.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;

/**
 * @ClassName PoliceCompleteOrderContract
 * @Description 工单处警 已完成
 */
public interface PoliceCompleteOrderContract {
    interface View extends BaseView {
        // 获取警情工单详情成功
        void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> response);

        // 获取警情工单详情失败
        void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> response);
    }

    interface Presenter extends BasePresenter {
        // 获取警情工单详情
        void getPoliceOrderDetail(int workId);
    }
}
