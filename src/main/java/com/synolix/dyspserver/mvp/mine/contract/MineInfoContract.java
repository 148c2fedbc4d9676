/*
 * Contract for the profile-info screen. The presenter loads user info, uploads a local image and
 * sets a portrait URL, and the view gets each outcome through paired success and failure
 * callbacks.
 */
package com.synolix.dyspserver.mvp.mine.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.account.UserInfoBean;

import java.util.List;

public interface MineInfoContract {

    interface View extends BaseView {
        void getUserInfoSuccess(BaseResponse<UserInfoBean> baseResponse);

        void getUserInfoFailed(BaseResponse baseResponse);

        void modifyUserPortraitSuccess(BaseResponse baseResponse);

        void modifyUserPortraitFailed(BaseResponse baseResponse);

        /**
         * Carries the list of URLs the server returned for the uploaded image.
         */
        void uploadProfileSuccess(BaseResponse<List<String>> imgUrl);

        void uploadProfileFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {

        void getUserInfo();

        void modifyUserPortrait(String imgUrl);

        /**
         * Takes a local file path, which the presenter compresses before uploading.
         */
        void uploadProfile(String url);
    }
}
