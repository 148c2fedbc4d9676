package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.bean.install.RepairRequestBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;

import java.util.List;

/**
 * Repair order detail contract: detail, signals, image upload, part deletion, online order claim
 * and submit, finish, signal mask toggle and repair operations.
 */
public interface EquipmentRepairDetailContract {
    /**
     * changeSignalFlagSuccess and addEquipmentRepairSuccess repeat the int flag passed to the
     * matching Presenter call. Their failure callbacks omit it, so any flag needed on failure must
     * be kept by the caller. Upload has three outcomes: no-need, success with a list of strings,
     * or failure.
     */
    interface View extends BaseView{

        /**
         * 获取保修单详情成功
         * @param baseResponse
         */
        void getEquipmentRepairDetailSuccess(BaseResponse<EquipmentRepairDetailBean> baseResponse);

        /**
         * 获取保修单详情失败
         * @param baseResponse
         */
        void getEquipmentRepairDetailFailed(BaseResponse baseResponse);

        /**
         * 获取保修信号成功
         * @param baseResponse
         */
        void getRepaireSignalListSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> baseResponse);

        /**
         * 获取保修信号失败
         * @param baseResponse
         */
        void getRepaireSignalListFailed(BaseResponse baseResponse);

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

        /**
         * 删除配件或其他成功
         * @param baseResponse
         */
        void deleteEquipmentSuccess(BaseResponse baseResponse);

        /**
         * 删除配件或其他失败
         * @param baseResponse
         */
        void deleteEquipmentFailed(BaseResponse baseResponse);

        /**
         * 领取线上单成功
         * @param baseResponse
         */
        void receiveOnlineOrderSuccess(BaseResponse baseResponse);

        /**
         * 领取线上单失败
         * @param baseResponse
         */
        void receiveOnlineOrderFailed(BaseResponse baseResponse);

        /**
         * 提交线上单成功
         * @param baseResponse
         */
        void submitOnlineOrderSuccess(BaseResponse baseResponse);

        /**
         * 提交线上单失败
         * @param baseResponse
         */
        void submitOnlineOrderFailed(BaseResponse baseResponse);

        /**
         * 保修完成成功
         * @param baseResponse
         */
        void finishOrderSuccess(BaseResponse baseResponse);

        /**
         * 保修完成失败
         * @param baseResponse
         */
        void finishOrderFailed(BaseResponse baseResponse);

        /**
         * 屏蔽解除屏蔽成功
         * @param baseResponse
         */
        void changeSignalFlagSuccess(BaseResponse baseResponse, int flag);

        /**
         * 屏蔽解除屏蔽失败
         * @param baseResponse
         */
        void changeSignalFlagFailed(BaseResponse baseResponse);

        /**
         * 保修操作成功
         * @param baseResponse
         * @param flag
         */
        void addEquipmentRepairSuccess(BaseResponse baseResponse, int flag);

        /**
         * 保修操作失败
         * @param baseResponse
         */
        void addEquipmentRepairFailed(BaseResponse baseResponse);

    }

    /**
     * The int keys are named id, cid or repairId depending on the call. addEquipmentRepair takes a
     * list of RepairRequestBean plus the flag that comes back on success.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取保修单详情
         * @param id
         */
        void getEquipmentRepairDetail(int id);

        /**
         * 获取保修信号
         * @param id
         */
        void getRepaireSignalList(int id);

        /**
         * 图片上传
         * @param files
         */
        void uploadProfile(List<String> files);

        /**
         * 删除配件或其他
         * @param cid
         */
        void deleteEquipment(int cid);

        /**
         * 领取线上单
         * @param repairId
         */
        void receiveOnlineOrder(int repairId);

        /**
         * 提交线上单
         * @param repairId
         */
        void submitOnlineOrder(int repairId);

        /**
         * 保修完成
         * @param repairId
         */
        void finishOrder(int repairId);

        /**
         * 屏蔽解除屏蔽
         * @param id
         * @param flag
         */
        void changeSignalFlag(int id, int flag);

        /**
         * 保修操作
         * @param map
         * @param flag
         */
        void addEquipmentRepair(List<RepairRequestBean> map, int flag);
    }
}
