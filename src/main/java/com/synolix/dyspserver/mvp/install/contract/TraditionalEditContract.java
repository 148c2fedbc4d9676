/*
 * Declares the MVP contract for editing a traditional host and its defence zones. The presenter
 * loads the host, its host version list and its zone list by int id, adds or updates the host from
 * a string-keyed parameter map, and deletes a single zone by int id. The view has a success and a
 * failure callback for each of the six requests. The three loading success callbacks are typed,
 * with a TraditionEquipmentBean, a list of HostVersionBean and a list of
 * TraditionEquipmentAreaBean.
 */
package com.synolix.dyspserver.mvp.install.contract;

import com.hengtian.common.base.BasePresenter;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseView;
import com.synolix.dyspserver.bean.install.HostVersionBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentBean;

import java.util.List;
import java.util.Map;

public interface TraditionalEditContract {

    interface View extends BaseView{
        /**
         * 获取主机信息成功
         * @param baseResponse
         */
        void getTraditionalHostSuccess(BaseResponse<TraditionEquipmentBean> baseResponse);

        /**
         * 获取主机消息失败
         * @param baseResponse
         */
        void getTraditionalHostFailed(BaseResponse baseResponse);

        /**
         * 获取主机版本列表成功
         * @param baseResponse
         */
        void getHostVersionListSuccess(BaseResponse<List<HostVersionBean>> baseResponse);

        /**
         * 获取主机版本列表失败
         * @param baseResponse
         */
        void getHostVersionListFailed(BaseResponse baseResponse);

        /**
         * 获取防区列表成功
         * @param baseResponse
         */
        void getTraditionalAreaListSuccess(BaseResponse<List<TraditionEquipmentAreaBean>> baseResponse);

        /**
         * 获取防区列表失败
         * @param baseResponse
         */
        void getTraditionalAreaListFailed(BaseResponse baseResponse);

        /**
         * 添加主机成功
         * @param baseResponse
         */
        void addTraditionalHostSuccess(BaseResponse baseResponse);

        /**
         * Failure callback for the add host request; like every failure callback here, it takes an
         * untyped BaseResponse.
         */
        void addTraditionalHostFailed(BaseResponse baseResponse);

        /**
         * 编辑主机成功
         * @param baseResponse
         */
        void updateTraditionalHostSuccess(BaseResponse baseResponse);

        /**
         * 编辑主机失败
         * @param baseResponse
         */
        void updateTraditionalHostFailed(BaseResponse baseResponse);

        /**
         * 删除防区成功
         * @param baseResponse
         */
        void deleteTraditionalAreaSuccess(BaseResponse baseResponse);

        /**
         * 删除防区失败
         * @param baseResponse
         */
        void deleteTraditionalAreaFailed(BaseResponse baseResponse);
    }

    /**
     * The three loading requests each take one int id, while add and update take a Map<String,
     * Object>. For those two, the compiler checks neither the key names nor the value types sent
     * for a host.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取主机信息
         * @param id
         */
        void getTraditionalHost(int id);

        /**
         * 获取主机版本列表
         * @param id
         */
        void getHostVersionList(int id);

        /**
         * 获取防区列表
         * @param id
         */
        void getTraditionalAreaList(int id);

        /**
         * 添加主机
         * @param params
         */
        void addTraditionalHost(Map<String, Object> params);

        /**
         * 编辑主机
         * @param params
         */
        void updateTraditionalHost(Map<String, Object> params);

        /**
         * 删除防区
         * @param id
         */
        void deleteTraditionalArea(int id);
    }
}
