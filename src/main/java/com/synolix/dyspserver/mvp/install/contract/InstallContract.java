/*
 * Declares the MVP contract for a screen that fetches the advertising banner list from a
 * string-keyed parameter map, loads a page of unread messages, and runs two order notification
 * checks. The view has a success and a failure callback for each of the four requests.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;

import java.util.Map;

public interface InstallContract {

    interface View extends BaseView {

        /**
         * 广告列表获取成功
         * @param baseResponse
         */
        void getAddverSuccess(BaseResponse<BannerOutBean> baseResponse);

        /**
         * 广告列表获取失败
         * @param baseResponse
         */
        void getAddverFailed(BaseResponse baseResponse);

        /**
         * 获取未读消息成功
         * @param baseResponse
         */
        void getUnReadMsgSuccess(BaseResponse<MessageUnReadBean> baseResponse);

        /**
         * 获取未读消息失败
         * @param baseResponse
         */
        void getUnReadMsgFailed(BaseResponse baseResponse);

        /**
         * The project order check delivers an Integer payload, while the repair order check
         * delivers a Boolean through hasRepairOrderNotifySuccess, so the two results must be read
         * differently.
         */
        void hasProjectOrderNotifySuccess(BaseResponse<Integer> baseResponse);

        void hasProjectOrderNotifyFailed(BaseResponse baseResponse);

        void hasRepairOrderNotifySuccess(BaseResponse<Boolean> baseResponse);

        void hasRepairOrderNotifyFailed(BaseResponse baseResponse);
       }

    interface Presenter extends BasePresenter {

        /**
         * 广告列表获取
         * @param params
         */
        void getAddver(Map<String, Object> params);

        /**
         * 获取未读消息
         * @param page
         * @param size
         */
        void getUnReadMessage(int page, int size);

        void hasProjectOrderNotify(int type);

        void hasRepairOrderNotify();


    }
}
