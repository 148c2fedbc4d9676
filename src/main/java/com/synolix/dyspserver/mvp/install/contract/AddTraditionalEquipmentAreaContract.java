/*
 * Declares the MVP contract for a screen that adds or edits a defence zone and also loads a
 * protocol version list. It has the same add and update pairs as AddTraditionalAreaContract, plus
 * a version list fetch keyed by an int area id whose success callback receives a list of
 * ProbVersionBean. The add and update requests take a string-keyed parameter map, and every
 * failure callback takes an untyped BaseResponse.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProbVersionBean;

import java.util.List;
import java.util.Map;

public interface AddTraditionalEquipmentAreaContract {

    interface View extends BaseView {
        /**
         * 获取协议版本成功
         * @param baseResponse
         */
        void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> baseResponse);

        /**
         * 获取协议版本失败
         * @param baseResponse
         */
        void getProbeVersionNameListFailed(BaseResponse baseResponse);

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

        /**
         * 编辑防区成功
         * @param baseResponse
         */
        void updateTraditionalAreaSuccess(BaseResponse baseResponse);

        /**
         * 编辑防区失败
         * @param baseResponse
         */
        void updateTraditionalAreaFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取协议版本
         * @param areaId
         */
        void getProbeVersionNameList(int areaId);

        /**
         * 添加防区
         */
        void addTraditionalArea(Map<String, Object> params);

        /**
         * 编辑防区
         * @param params
         */
        void updateTraditionalArea(Map<String, Object> params);
    }
}
