/*
 * Declares the View and Presenter for travelling to a support site. arrived takes a reinforce id,
 * police id and status. The View hears back through arrivedSuccess or arrivedFailed, both taking a
 * raw BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;

/**
 * @ClassName SupportTransferContract
 * @Description 支援调警详情
 */
public interface SupportTransferContract {
    interface View extends BaseView {
        // 我已到达成功
        void arrivedSuccess(BaseResponse response);

        // 我已达到失败
        void arrivedFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        // 到达地点
        void arrived(int reinforceId, int policeId, int status);
    }
}
