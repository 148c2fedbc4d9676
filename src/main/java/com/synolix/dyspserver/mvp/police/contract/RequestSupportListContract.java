/*
 * Declares the View and Presenter for the offline reinforcement list. The Presenter fetches one
 * page by currentPage and pageSize. The View receives BaseResponse<List<RequestOnlineBean>>, or a
 * raw BaseResponse on failure.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.RequestOnlineBean;

import java.util.List;

/**
 * @ClassName RequestSupportListContract
 * @Description 线下加固
 */
public interface RequestSupportListContract {
    interface View extends BaseView {
        // 线下加固列表数据成功
        void findOrderReinforceListSuccess(BaseResponse<List<RequestOnlineBean>> response);

        // 线下加固列表数据失败
        void findOrderReinforceListFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void findOrderReinforceList(int currentPage, int pageSize);
    }
}
