/*
 * Contract for the salary screen. The presenter fetches the year-grouped salary list and the
 * detail list for one month, and the view gets results through success and failure callbacks.
 */
package com.synolix.dyspserver.mvp.mine.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;
import com.synolix.dyspserver.bean.mine.SalaryYearBean;

import java.util.List;

public interface MySalaryContract {

    interface View extends BaseView{

        /**
         * The two ints are the year and position given to getSalaryDetailList, passed back
         * unchanged so the view knows which row the details belong to.
         */
        void getSalaryDetailListSuccess(BaseResponse<List<SalaryDetailBean>> baseResponse, int month, int position);
        void getSalaryDetailListFailed(BaseResponse baseResponse);

        void getSalaryListSuccess(BaseResponse<List<SalaryYearBean>> baseResponse);
        void getSalaryListFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter{
        void getSalaryDetailList(String month, int year, int position);
        void getSalaryList();
    }
}
