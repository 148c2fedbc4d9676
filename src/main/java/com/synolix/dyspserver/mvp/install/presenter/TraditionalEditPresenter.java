/*
 * Drives the edit screen for a traditional alarm host: it adds and updates the host, fetches the
 * host for an order, lists the host versions and alarm areas for an order, and deletes an area.
 * Every method builds a ProjectApi service from the RetrofitClient singleton, switches threads
 * with RxSchedulers.switchThread(), and subscribes an RxObserver bound to the same view and
 * context. Each response is passed on unchanged to a matching pair of view callbacks, with
 * onFailed and onError both going to the Failed one. The methods keep no state between calls, so
 * they can be called in any order, and each result arrives only through its own callback pair.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.HostVersionBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.TraditionalEditContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

/**
 * Stores nothing beyond the view and context held by BasePresenterImpl, which every observer below
 * receives.
 */
public class TraditionalEditPresenter extends BasePresenterImpl<TraditionalEditContract.View> implements TraditionalEditContract.Presenter {
    public TraditionalEditPresenter(TraditionalEditContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void addTraditionalHost(Map<String, Object> map) {
        // The map's keys and values become the request body unchanged; add and update are told
        // apart only by the endpoint called, not by anything in the map.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .addTraditionalHost(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.addTraditionalHostSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.addTraditionalHostFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.addTraditionalHostFailed(response);
                    }
                });
    }

    @Override
    public void deleteTraditionalArea(int id) {
        // The area id goes straight into the API call; nothing here checks that it exists, so a
        // server-side refusal comes back through deleteTraditionalAreaFailed.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .deleteTraditionalArea(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.deleteTraditionalAreaSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.deleteTraditionalAreaFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.deleteTraditionalAreaFailed(response);
                    }
                });
    }

    @Override
    public void getHostVersionList(int orderId) {
        // Keyed by order id like getTraditionalAreaList and getTraditionalHost, so a screen can
        // load the versions, areas and host of one order with three independent requests whose
        // callbacks may arrive in any order.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .getHostVersionList(orderId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<HostVersionBean>>>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<HostVersionBean>> response) {
                        view.getHostVersionListSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getHostVersionListFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.getHostVersionListFailed(response);
                    }
                });
    }

    @Override
    public void getTraditionalAreaList(int orderId) {
        // The areas come back as a List of TraditionEquipmentAreaBean inside the response, and the
        // view gets the whole response, not just the list.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .getTraditionalAreaList(orderId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<TraditionEquipmentAreaBean>>>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<TraditionEquipmentAreaBean>> response) {
                        view.getTraditionalAreaListSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.getTraditionalAreaListFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getTraditionalAreaListFailed(response);
                    }
                });
    }

    @Override
    public void getTraditionalHost(int orderId) {
        // The view-facing name says host, but the request goes to the getTraditionalAlarmDevice
        // endpoint, and its result is a single TraditionEquipmentBean rather than a list.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .getTraditionalAlarmDevice(orderId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<TraditionEquipmentBean>>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse<TraditionEquipmentBean> response) {
                        view.getTraditionalHostSuccess(response);
                    }

                    // Unlike the other observers, onFailed here is typed with the host payload; it
                    // still reaches the same failure callback as onError.
                    @Override
                    public void onFailed(BaseResponse<TraditionEquipmentBean> response) {
                        view.getTraditionalHostFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getTraditionalHostFailed(response);
                    }
                });
    }

    @Override
    public void updateTraditionalHost(Map<String, Object> map) {
        // Builds the body the same way as addTraditionalHost; only the endpoint and the pair of
        // view callbacks differ.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .updateTraditionalHost(CommonUtils.createRequestBody(map))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateTraditionalHostSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateTraditionalHostFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updateTraditionalHostFailed(response);
                    }
                });
    }
}
