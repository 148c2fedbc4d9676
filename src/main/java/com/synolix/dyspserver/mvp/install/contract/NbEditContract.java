/*
 * Declares the MVP contract for an NB-IoT device list screen: loading the list for an int id,
 * deleting one device by int id, and recalibrating a device from a string-keyed parameter map. The
 * view has a success and a failure callback for each of the three requests. Only the list success
 * callback is typed, with a list of NbEquipmentBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;

import java.util.List;
import java.util.Map;

public interface NbEditContract {

    interface View extends BaseView {
        /**
         * 获取NB设备列表成功
         * @param baseResponse
         */
        void getNbListSuccess(BaseResponse<List<NbEquipmentBean>> baseResponse);

        /**
         * 获取NB设备列表失败
         * @param baseResponse
         */
        void getNbListFailed(BaseResponse baseResponse);

        /**
         * 删除NB-iot设备成功
         * @param baseResponse
         */
        void deleteNbDeviceSuccess(BaseResponse baseResponse);

        /**
         * 删除NB-iot设备失败
         * @param baseResponse
         */
        void deleteNbDeviceFailed(BaseResponse baseResponse);

        /**
         * 复校NB-iot设备成功
         * @param response
         */
        void updateNbDeviceSuccess(BaseResponse response);

        /**
         * 复校NB-iot设备失败
         * @param response
         */
        void updateNbDeviceFailed(BaseResponse response);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取NB设备列表
         * @param id
         */
        void getNbList(int id);

        /**
         * 删除NB-iot设备
         * @param id
         */
        void deleteNbDevice(int id);

        /**
         * 复校NB-iot设备
         * @param params
         */
        void updateNbDevice(Map<String, Object> params);
    }
}
