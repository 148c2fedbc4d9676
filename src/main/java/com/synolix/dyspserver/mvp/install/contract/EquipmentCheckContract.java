/*
 * Declares the MVP contract for the review order screen: fetching the review list, verifying an
 * operation password, loading one order's details and its signal details, and applying for a
 * review. The list and password requests take a string-keyed map, and the other requests take
 * plain ids. The view has a success and a failure callback for each request. The list, detail and
 * signal success callbacks carry typed payloads, with the signal list reusing
 * EquipmentOrderAlarmBean from the police bean package; the password and apply results arrive as
 * an untyped BaseResponse.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;

import java.util.List;
import java.util.Map;

public interface EquipmentCheckContract {

    interface View extends BaseView{
        /**
         * 复核单列表获取成功
         * @param baseResponse
         */
        void getCheckListSuccess(BaseResponse<List<EquipmentCheckBean>> baseResponse);

        /**
         * 复核单列表获取失败
         * @param baseResponse
         */
        void getCheckListFailed(BaseResponse baseResponse);

        /**
         * 密码验证成功
         * @param baseResponse
         */
        void verifyOperatePasswordSuccess(BaseResponse baseResponse);

        /**
         * 密码验证失败
         * @param baseResponse
         */
        void verifyOperatePasswordFailed(BaseResponse baseResponse);

        /**
         * 复核单详情获取成功
         * @param baseResponse
         */
        void findCheckDetailSuccess(BaseResponse<EquipmentCheckDetailBean> baseResponse);

        /**
         * 复核单详情获取失败
         * @param baseResponse
         */
        void findCheckDetailFailed(BaseResponse baseResponse);

        /**
         * 复核单信号详情获取成功
         * @param baseResponse
         */
       void findCheckSignalDetailSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> baseResponse);

        /**
         * 复核单信号详情获取失败
         * @param baseResponse
         */
       void findCheckSignalDetailFailed(BaseResponse baseResponse);

        /**
         * 申请复核成功
         * @param baseResponse
         */
        void applyCheckSuccess(BaseResponse baseResponse);

        /**
         * 申请复核失败
         * @param baseResponse
         */
        void applyCheckFailed(BaseResponse baseResponse);
    }

    /**
     * findCheckSignalDetail takes the host id and the time as ints but the area id as a String,
     * unlike the int ids elsewhere in this contract, so an int area id has to be turned into a
     * String before the call.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取复核单列表
         */
        void getCheckList(Map<String, Object> params);

        /**
         * 验证操作密码
         */
        void verifyOperatePassword(Map<String, Object> params);

        /**
         * 获取复核单详情获取
         * @param id
         */
        void findCheckDetail(int id);

        /**
         * 获取复核单信号详情获取
         * @param hostId
         * @param overTime
         * @param areaId
         */
        void findCheckSignalDetail(int hostId, int overTime, String areaId);

        /**
         * 申请复核
         * @param id
         */
        void applyCheck(int id);
    }
}
