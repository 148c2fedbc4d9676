/*
 * Declares the MVP contract for adding repair items. The presenter loads a device list and submits
 * a list of AddProjectBean objects, and the view has a success and a failure callback for each
 * request.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.AddEquipmentBean;
import com.synolix.dyspserver.bean.install.AddProjectBean;

import java.util.List;

public interface EquipmentRepairAddContract {
    interface View extends BaseView{

        /**
         * 获取设备列表成功
         * @param baseResponse
         * @param position
         */
        void getEquipmentListSuccess(BaseResponse<List<AddEquipmentBean>> baseResponse, int position);

        /**
         * 获取设备列表失败
         * @param baseResponse
         */
        void getEquipmentListFailed(BaseResponse baseResponse);

        /**
         * 添加项目成功
         * @param baseResponse
         */
        void addProjectsSuccess(BaseResponse baseResponse);

        /**
         * 添加项目失败
         * @param baseResponse
         */
        void addProjectsFailed(BaseResponse baseResponse);
    }

    /**
     * The position argument has a matching parameter on getEquipmentListSuccess. If the presenter
     * passes that value back, the view can tell which slot a returned device list belongs to. The
     * name, code and list of selected codes are sent along with the request.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取设备列表
         * @param position
         * @param name
         * @param code
         * @param selectCode
         */
        void getEquipmentList(int position, String name, int code, List<Integer> selectCode);

        /**
         * 添加项目
         * @param requestBeans
         */
        void addProjects(List<AddProjectBean> requestBeans);
    }
}
