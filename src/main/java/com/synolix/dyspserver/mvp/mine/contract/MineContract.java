/*
 * Contract between the profile screen and its presenter. The presenter loads user info, logs out
 * and fetches a system phone value, and the view receives each result through its callbacks.
 */
package com.synolix.dyspserver.mvp.mine.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.account.UserInfoBean;

public interface MineContract
{
    interface View extends BaseView
    {
        void getUserInfoSuccess(BaseResponse<UserInfoBean> baseResponse);

        void getUserInfoFailed(BaseResponse baseResponse);

        void loginOutSuccess(BaseResponse baseResponse);

        void loginOutFailed(BaseResponse baseResponse);

        /**
         * Has no failure counterpart; MinePresenter handles failures of this call itself.
         */
        void getSysPhone(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter
    {
        void getUserInfo();

        void loginOut();

        void getSysPhone();
    }
}
