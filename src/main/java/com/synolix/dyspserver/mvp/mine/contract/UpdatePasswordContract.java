/*
 * Contract for changing passwords. The presenter submits a map of fields to change either the
 * operate password or the login password, and the view gets a success or failure callback for
 * each.
 */
package com.synolix.dyspserver.mvp.mine.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

import java.util.Map;

public interface UpdatePasswordContract
{
    interface View extends BaseView
    {
        void updataOperatPasswordSuccess(BaseResponse baseResponse);

        void updataOperatPasswordFailed(BaseResponse baseResponse);

        void updateLoginPasswordSuccess(BaseResponse baseResponse);

        void updateLoginPasswordFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter
    {
        void updataOperatPassword(Map<String, Object> map);
        void updateLoginPassword(Map<String, Object> map);
    }
}
