/*
 * Declares the MVP contract for several feedback flows that share one photo upload: a device check
 * feedback, an online help feedback and an online help feedback for others, each submitted as a
 * string-keyed parameter map. It also covers a lookup, by int area id, of officers who can receive
 * orders. The view has three upload outcomes plus a success and a failure callback for each other
 * request. Only the upload success and the officer lookup success carry typed payloads.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.PoliceBean;

import java.util.List;
import java.util.Map;

public interface FeedbackContract {

    interface View extends BaseView {
        /**
         * 图片上传完成
         */
        void uploadProfileNoNeed();

        /**
         * 图片上传成功
         *
         * @param baseResponse
         */
        void uploadProfileSuccess(BaseResponse<List<String>> baseResponse);

        /**
         * 图片上传失败
         *
         * @param baseResponse
         */
        void uploadProfileFailed(BaseResponse baseResponse);

        void equipmentCheckFeedbackSuccess(BaseResponse baseResponse);

        void equipmentCheckFeedbackFailed(BaseResponse baseResponse);

        void onlineHelpFeedbackSuccess(BaseResponse baseResponse);

        void onlineHelpFeedbackFailed(BaseResponse baseResponse);

        /**
         * 根据areaId获取可收单警员
         *
         * @param baseResponse
         */
        void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> baseResponse);

        /**
         * 根据areaId获取可收单警员失败
         * @param baseResponse
         */

        void getListOfficerByAreaIdFailed(BaseResponse baseResponse);

        void onlineHelpOtherFeedbackSuccess(BaseResponse baseResponse);

        void onlineHelpOtherFeedbackFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 图片上传
         *
         * @param files
         */
        void uploadProfile(List<String> files);

        /**
         * Like the two online help submissions, this takes a Map<String, Object>, so the compiler
         * checks neither the key names nor the value types.
         */
        void equipmentCheckFeedback(Map<String, Object> params);

        void onlineHelpFeedback(Map<String, Object> params);

        /**
         * 根据areaId获取可收单警员
         *
         * @param params
         */
        void getListOfficerByAreaId(int params);

        void onlineHelpOtherFeedback(Map<String, Object> params);
    }
}
