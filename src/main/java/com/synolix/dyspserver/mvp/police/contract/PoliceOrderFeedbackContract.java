/*
 * Declares the View and Presenter for police order feedback. It covers photo upload, adding or
 * updating feedback for equipment alarms and for police alarms, loading support officers, and
 * loading alarm result options. The four feedback calls take their fields as a Map<String, Object>
 * and return void, so this interface does not fix which keys they need.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.police.PoliceResultBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName PoliceOrderFeedbackContract
 * @Description 工单处警 反馈
 */
public interface PoliceOrderFeedbackContract {
    /**
     * uploadProfileSuccess returns a List<String>. uploadProfileNoNeed takes no argument and gives
     * the photo step a third outcome besides success and failure.
     */
    interface View extends BaseView {
        // 上传照片成功
        void uploadProfileSuccess(BaseResponse<List<String>> response);

        // 上传照片失败
        void uploadProfileFailed(BaseResponse response);

        // 无需上传照片
        void uploadProfileNoNeed();

        // 设备警情提交反馈信息成功
        void addEquipmentOrderFeedbackSuccess(BaseResponse response);

        // 设备警情提交反馈信息失败
        void addEquipmentOrderFeedbackFailed(BaseResponse response);

        // 设备警情更新反馈信息成功
        void updateEquipmentOrderFeedbackSuccess(BaseResponse response);

        // 设备警情更新反馈信息失败
        void updateEquipmentOrderFeedbackFailed(BaseResponse response);

        // 警事警情提交反馈信息成功
        void addPoliceOrderFeedbackSuccess(BaseResponse response);

        // 警事警情提交反馈信息失败
        void addPoliceOrderFeedbackFailed(BaseResponse response);

        // 警事警情更新反馈信息成功
        void updatePoliceOrderFeedbackSuccess(BaseResponse response);

        // 警事警情更新反馈信息失败
        void updatePoliceOrderFeedbackFailed(BaseResponse response);

        // 获取支援信息成功
        void getListOfficerByAreaIdSuccess(BaseResponse<List<PoliceBean>> response);

        // 获取支援信息失败
        void getListOfficerByAreaIdFailed(BaseResponse response);

        // 获取警情结果成功
        void getPoliceResultListSuccess(BaseResponse<List<PoliceResultBean>> response);

        // 获取警情结果失败
        void getPoliceResultListFailed(BaseResponse response);
    }

    /**
     * getListOfficerByAreaId is declared with a workId parameter and answers with a
     * List<PoliceBean>. getPoliceResultList takes a parentId and answers with a
     * List<PoliceResultBean>.
     */
    interface Presenter extends BasePresenter {
        // 上传照片
        void uploadProfile(List<String> paths);

        // 设备警情提交反馈信息
        void addEquipmentOrderFeedback(Map<String, Object> map);

        // 设备警情更新反馈信息
        void updateEquipmentOrderFeedback(Map<String, Object> map);

        // 警事警情提交反馈信息
        void addPoliceOrderFeedback(Map<String, Object> map);

        // 警事警情更新反馈信息
        void updatePoliceOrderFeedback(Map<String, Object> map);

        // 获取支援信息
        void getListOfficerByAreaId(int workId);

        // 获取警情结果
        void getPoliceResultList(int parentId);
    }
}
