/*
 * Declares the View and Presenter for one support request. It loads the request's detail as a
 * SupportBean by reinforce id and offers set-out and accept actions, whose callbacks take a raw
 * BaseResponse.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.SupportBean;

/**
 * @ClassName SupportDetailContract
 * @Description 支援详情
 */
public interface SupportDetailContract {
    interface View extends BaseView {
        //获取支援详情成功
        void findDetailSuccess(BaseResponse<SupportBean> response);

        // 获取支援详情失败
        void findDetailFailed(BaseResponse response);

        //出发成功
        void setOutSuccess(BaseResponse response);

        // 出发失败
        void setOutFailed(BaseResponse response);

        // 接受支援成功
        void acceptSuccess(BaseResponse response);

        // 接受支援失败
        void acceptFailed(BaseResponse response);
    }

    /**
     * setOut and accept take the same three ints in the same order, reinforceId, policeId and
     * status, so swapped arguments still compile.
     */
    interface Presenter extends BasePresenter {
        // 获得支援详情
        void findDetail(int reinforceId);

        // 出发
        void setOut(int reinforceId, int policeId, int status);

        // 接受
        void accept(int reinforceId, int policeId, int status);
    }
}
