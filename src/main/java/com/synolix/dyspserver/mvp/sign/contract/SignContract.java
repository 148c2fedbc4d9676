/*
 * Pairs the sign screen's request side with its result side: each Presenter call ends in a
 * matching Success or Failed callback on View, and failures carry the response the error handling
 * produced.
 */
package com.synolix.dyspserver.mvp.sign.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.sign.SignDateBean;

import java.util.List;
import java.util.Map;

public interface SignContract {

    interface Presenter extends BasePresenter {

        void getAddver(Map<String, Object> map);

        void getSignRecordList(int type);

        /**
         * The int is not sent with the request; SignPresenter hands it back as signFlag in
         * getUserInfoSuccess.
         */
        void getUserInfo(int type);

        void signInOrOut(int flag);
    }

    interface View extends BaseView {

        void getAddverSuccess(BaseResponse<BannerOutBean> value);

        void getAddverFailed(BaseResponse baseResponse);

        void getUserInfoSuccess(BaseResponse<UserInfoBean> value, int signFlag);

        void getUserInfoFailed(BaseResponse baseResponse);

        void getSignRecordListSuccess(BaseResponse<List<SignDateBean>> value);

        void getSignRecordListFailed(BaseResponse baseResponse);

        /**
         * Success carries a bare BaseResponse with no typed payload.
         */
        void signInOrOutSuccess(BaseResponse value);

        void signInOrOutFailed(BaseResponse baseResponse);
    }
}
