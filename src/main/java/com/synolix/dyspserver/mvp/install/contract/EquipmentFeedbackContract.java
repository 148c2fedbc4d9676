/*
 * Declares the MVP contract for repair feedback with photos. The presenter uploads a list of file
 * strings and submits the feedback as a string-keyed parameter map. The view has three upload
 * outcomes: a no-argument no-need callback, a success callback that receives a list of strings,
 * and a failure callback. It also has a success and a failure callback for the feedback
 * submission.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

import java.util.List;
import java.util.Map;

public interface EquipmentFeedbackContract {

    interface View extends BaseView {
        /**
         * 图片上传完成
         */
        void uploadProfileNoNeed();

        /**
         * 图片上传成功
         * @param baseResponse
         */
        void uploadProfileSuccess(BaseResponse<List<String>> baseResponse);

        /**
         * 图片上传失败
         * @param baseResponse
         */
        void uploadProfileFailed(BaseResponse baseResponse);


        /**
         * 保修反馈
         * @param baseResponse
         */
        void addEquipmentRepairFeedbackSuccess(BaseResponse baseResponse);


        /**
         * 保修反馈失败
         * @param baseResponse
         */
        void addEquipmentRepairFeedbackFailed(BaseResponse baseResponse);

    }

    interface Presenter extends BasePresenter {

        /**
         * 图片上传
         * @param files
         */
        void uploadProfile(List<String> files);

        /**
         * 保修反馈
         * @param params
         */
        void addEquipmentRepairFeedback(Map<String, Object> params);
    }
}
