/*
 * Declares the workbench View and Presenter. Every Presenter method returns void. Between them
 * they fetch the getYunxinInfo token, user info by id, banner data from a parameter map, and
 * unread counts by msgType and status, and run three checks for new online, police and equipment
 * orders. The View receives each result wrapped in a BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.bean.sign.YunxinInfoBean;

import java.util.Map;

/**
 * @ClassName PoliceContract
 * @Description 工作台
 */
public interface PoliceContract {
    /**
     * getUserInfoSuccess has no Failed counterpart. It carries an int type that getUserInfo does
     * not take, so an implementation supplies that value from elsewhere.
     * hasEquipmentOrderNotifySuccess carries an Integer, while the online and police checks carry
     * a Boolean.
     */
    interface View extends BaseView {
        // 获取云信token成功
        void getYunxinInfoSuccess(BaseResponse<YunxinInfoBean> response);

        // 获取云信token失败
        void getYunxinInfoFailed(BaseResponse response);

        // 获取个人信息成功
        void getUserInfoSuccess(BaseResponse<UserInfoBean> response, int type);

        // 获取banner广告数据成功
        void getAddverSuccess(BaseResponse<BannerOutBean> response);

        // 获取banner广告数据失败
        void getAddverFailed(BaseResponse response);

        // 获取未读数信息成功
        void getUnReadMsgSuccess(BaseResponse<MessageUnReadBean> response);

        // 获取未读数信息失败
        void getUnReadMsgFailed(BaseResponse response);

        // 检查是否有新的线上订单成功
        void hasOnlineOrderNotifySuccess(BaseResponse<Boolean> response);

        // 检查是否有新的线上订单失败
        void hasOnlineOrderNotifyFailed(BaseResponse response);

        // 检查是否有新的警情工单成功
        void hasPoliceOrderNotifySuccess(BaseResponse<Boolean> response);

        // 检查是否有新的警情工单失败
        void hasPoliceOrderNotifyFailed(BaseResponse response);

        // 检查是否有新的设备工单成功
        void hasEquipmentOrderNotifySuccess(BaseResponse<Integer> response);

        // 检查是否有新的设备工单失败
        void hasEquipmentOrderNotifyFailed(BaseResponse response);
    }

    /**
     * hasEquipmentOrderNotify is the only notification check with an argument, an int isRecord.
     * getAddver takes its request fields as a map rather than named parameters.
     */
    interface Presenter extends BasePresenter {
        // 获取云信token
        void getYunxinInfo();

        // 根据用户id获取个人信息
        void getUserInfo(int userId);

        // 获取banner广告数据
        void getAddver(Map<String, Object> map);

        // 获取顶部未读数信息
        void getUnReadMessage(int msgType, int status);

        // 检查是否有新的线上订单
        void hasOnlineOrderNotify();

        // 检查是否有新的警情工单
        void hasPoliceOrderNotify();

        // 检查是否有新的设备工单
        void hasEquipmentOrderNotify(int isRecord);
    }
}
