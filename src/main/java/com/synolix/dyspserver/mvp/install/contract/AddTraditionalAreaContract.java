/*
 * Declares the MVP contract for adding or updating a defence zone. The presenter takes a
 * string-keyed parameter map for each of its two requests. The view has a success and a failure
 * callback for each request, and all of them take an untyped BaseResponse.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

import java.util.Map;

public interface AddTraditionalAreaContract {

    interface View extends BaseView {
        /**
         * 添加防区成功
         * @param baseResponse
         */
        void addTraditionalAreaSuccess(BaseResponse baseResponse);

        /**
         * 添加防区失败
         * @param baseResponse
         */
        void addTraditionalAreaFailed(BaseResponse baseResponse);

        void updateTraditionalAreaSuccess(BaseResponse baseResponse);

        void updateTraditionalAreaFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 添加防区
         */
        void addTraditionalArea(Map<String, Object> params);

        void updateTraditionalArea(Map<String, Object> params);
    }
}
