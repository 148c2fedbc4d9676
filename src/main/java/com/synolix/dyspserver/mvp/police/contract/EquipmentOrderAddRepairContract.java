/*
 * Declares the screen and presenter sides of adding a repair order. The Presenter takes a list of
 * photo path strings and a CreateRepairOrderBean, and returns void, so upload and order results
 * can reach the screen only through the View's callbacks.
 */
package com.synolix.dyspserver.mvp.police.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.police.CreateRepairOrderBean;

import java.util.List;

public interface EquipmentOrderAddRepairContract {
    interface View extends BaseView {
        //上传照片
        void uploadProfileSuccess(BaseResponse<List<String>> response);
        void uploadProfileFailed(BaseResponse response);
        void uploadProfileNoNeed();

        //设备结出单
        void createRepairOrderSuccess(BaseResponse response);
        void createRepairOrderFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        void uploadProfile(List<String> paths);
        void createRepairOrder(CreateRepairOrderBean createRepairOrderBean);
    }
}
