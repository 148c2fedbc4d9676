/*
 * Declares the View and Presenter for the pending police order list. The Presenter asks for one
 * page by currentPage and pageSize. The View gets BaseResponse<List<PoliceOrderBean>> on success
 * or a raw BaseResponse on failure.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.PoliceOrderBean;

import java.util.List;

/**
 * @ClassName PoliceOrderContract
 * @Description 工单处警 待处理
 */
public interface PoliceOrderContract {
    interface View extends BaseView {
        // 获取警情工单列表数据成功
        void getPoliceOrderListSuccess(BaseResponse<List<PoliceOrderBean>> response);

        // 获取警情工单列表数据失败
        void getPoliceOrderListFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        // 获取警情工单列表数据
        void getPoliceOrderList(int currentPage, int pageSize);
    }
}
