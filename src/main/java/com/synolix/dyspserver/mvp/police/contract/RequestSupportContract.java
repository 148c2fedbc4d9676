/*
 * Declares the View and Presenter for requesting offline reinforcement. The Presenter finds online
 * support officers with no arguments and sends requests as a List<SupportRequestBean>. The View
 * gets the officers as a List<SupportPoliceBean>, or a raw BaseResponse for each step.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.SupportPoliceBean;
import com.synolix.dyspserver.bean.police.SupportRequestBean;

import java.util.List;

/**
 * @ClassName RequestSupportContract
 * @Description 线下加固 - 新增加固
 */
public interface RequestSupportContract {
    interface View extends BaseView {
        //查找在线支援警员成功
        void findOnlineOfficerListSuccess(BaseResponse<List<SupportPoliceBean>> response);

        //查找在线支援警员失败
        void findOnlineOfficerListFailed(BaseResponse response);

        //请求支援成功
        void reinforceSuccess(BaseResponse response);

        //请求支援失败
        void reinforceFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void findOnlineOfficerList();

        void reinforce(List<SupportRequestBean> list);
    }
}
