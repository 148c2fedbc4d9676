/*
 * Lists, updates and deletes NB alarm devices for a project, passing each server response to the
 * NB edit screen. Each method gets a ProjectApi service from the RetrofitClient singleton,
 * composes the call with RxSchedulers.switchThread(), and subscribes an RxObserver whose success
 * goes to the view's matching Success method and whose onError and onFailed both go to the
 * matching Failed method. Delete and update do not refresh the list themselves; the view has to
 * call getNbList afterwards for current data.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.NbEditContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class NbEditPresenter extends BasePresenterImpl<NbEditContract.View> implements NbEditContract.Presenter {
    public NbEditPresenter(NbEditContract.View view, Context context) {
        super(view, context);
    }

    /**
     * alarmId picks the device removed through ProjectApi.deleteNBAlarmDevice; the outcome reaches
     * the view only through the deleteNbDevice callbacks.
     */
    @Override
    public void deleteNbDevice(int alarmId) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .deleteNBAlarmDevice(alarmId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.deleteNbDeviceSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.deleteNbDeviceFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.deleteNbDeviceFailed(response);
                    }
                });
    }

    /**
     * Fetches devices for projectId; onFailed is typed with the list payload and onError with a
     * String, yet both reach getNbListFailed.
     */
    @Override
    public void getNbList(int projectId) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .getNBAlarmDeviceList(projectId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<NbEquipmentBean>>>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<NbEquipmentBean>> response) {
                        view.getNbListSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getNbListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<List<NbEquipmentBean>> response) {
                        view.getNbListFailed(response);
                    }
                });
    }

    /**
     * Serialises params with CommonUtils.createRequestBody and posts them as the device update;
     * nothing here checks which keys the map holds.
     */
    @Override
    public void updateNbDevice(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(ProjectApi.class)
                .updateNBAlarmDevice(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view, context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.updateNbDeviceSuccess(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.updateNbDeviceFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.updateNbDeviceFailed(response);
                    }
                });
    }
}
