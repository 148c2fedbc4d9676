/*
 * Declares the MVP contract for a paged repair list. The presenter requests one page by page
 * number and size. The view receives either a success callback with an EquipmentRepairOutBean or a
 * failure callback with an untyped BaseResponse.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.EquipmentRepairOutBean;

public interface EquipmentRepairListContract {
    interface View extends BaseView{

        /**
         * 获取保修列表成功
         * @param baseResponse
         */
        void getRepairListSuccess(BaseResponse<EquipmentRepairOutBean> baseResponse);

        /**
         * 获取保修列表失败
         * @param baseResponse
         */
        void getRepairListFailed(BaseResponse baseResponse);
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取保修列表
         * @param page
         * @param size
         */
        void getRepairList(int page, int size);
    }
}
