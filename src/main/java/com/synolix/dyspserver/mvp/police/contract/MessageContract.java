/*
 * Declares the message-center View and Presenter. It has install-side and police-side fetches,
 * each either paged by pageIndex, pageSize, msgType and status or driven by a free-form parameter
 * map. The View has a single getMsgSuccess and getMsgFail pair for those four fetches and takes
 * unwrapped results rather than BaseResponse. The project detail callback repeats the orderType
 * and position parameters of getProjectInstallDetail.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.message.TopMessageBean;

import java.util.Map;

public interface MessageContract {
    interface View extends BaseView {
        // 获取消息成功
        void getMsgSuccess(TopMessageBean bean);

        // 获取消息失败
        void getMsgFail(String msg);

        // 获取项目详情成功
        void getProjectInstallDetailSuccess(ProjectOrderDetailBean bean, int orderType, int position);

        // 获取项目详情失败
        void getProjectInstallDetailFail(String msg);
    }

    interface Presenter extends BasePresenter {
        //获取安装端系统消息
        void getInstallSystemMsgList(int pageIndex, int pageSize, int msgType, int status);

        //获取安装端操作消息
        void getInstallOperationMsgList(Map<String, Object> map);

        //获取警务端系统消息
        void getPoliceSystemMsgList(int pageIndex, int pageSize, int msgType, int status);

        //获取警务端操作消息
        void getPoliceOperationMsgList(Map<String, Object> map);

        // 获取项目安装详情
        void getProjectInstallDetail(String projectNo, int orderType, int position);
    }
}
