/*
 * Declares the View and Presenter for the support list. getSupportList requests one page by
 * currentPage and pageSize. It is answered by BaseResponse<List<SupportBean>> on success or a raw
 * BaseResponse on failure.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.SupportBean;

import java.util.List;

/**
 * @ClassName SupportContract
 * @Description 支援
 */
public interface SupportContract {
    interface View extends BaseView {
        //获取支援列表成功
        void getSupportListSuccess(BaseResponse<List<SupportBean>> response);

        //获取支援列表失败
        void getSupportListFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void getSupportList(int currentPage, int pageSize);
    }
}
