/*
 * Declares the MVP contract for a screen that adds or edits an NB-IoT device. The presenter offers
 * three requests: a version list fetch keyed by an int area id, and add and update calls that each
 * take a string-keyed parameter map. The view has a success and a failure callback for each
 * request. Only the version list success callback carries a typed payload, a list of
 * ProbVersionBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProbVersionBean;

import java.util.List;
import java.util.Map;

public interface AddNbEquipmentContract {

    /**
     * Failure callbacks take a raw BaseResponse with no type argument, so any response type can be
     * passed to them.
     */
    interface View extends BaseView {

        /**
         * 获取NB-iot版本成功
         * @param baseResponse
         */
        void getProbeVersionNameListSuccess(BaseResponse<List<ProbVersionBean>> baseResponse);

        /**
         * 获取NB-iot版本失败
         * @param baseResponse
         */
        void getProbeVersionNameListFailed(BaseResponse baseResponse);

        /**
         * 添加NB-iot设备成功
         * @param baseResponse
         */
        void addNbEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 添加NB-iot设备失败
         * @param baseResponse
         */
        void addNbEquipmentFailed(BaseResponse baseResponse);

        /**
         * 编辑NB-iot设备成功
         * @param baseResponse
         */
        void updateNbEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 编辑NB-iot设备失败
         * @param baseResponse
         */
        void updateNbEquipmentFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取NB-iot版本
         * @param areaId
         */
        void getProbeVersionNameList(int areaId);

        /**
         * 添加NB-iot设备
         * @param params
         */
        void addNbEquipment(Map<String, Object> params);

        /**
         * 编辑NB-iot设备
         * @param params
         */
        void updateNbEquipment(Map<String, Object> params);
    }
}
