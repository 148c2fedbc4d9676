/*
 * Backs the equipment check screen. It loads the check list, the detail and the signal records of
 * one check, submits a check for an id, and verifies the operator password, reporting each outcome
 * to the EquipmentCheckContract view. Four calls go through WarningApi and the password check goes
 * through AccountApi, with both services built by the RetrofitClient singleton. Every method
 * applies the shared scheduler transformer and subscribes an RxObserver made with the inherited
 * view and context. That observer sends success to a Success callback and both failure cases to
 * the matching Failed callback. The presenter keeps no state of its own, so the order of calls is
 * left to the screen.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentCheckContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class EquipmentCheckPresenter extends BasePresenterImpl<EquipmentCheckContract.View> implements EquipmentCheckContract.Presenter {

    public EquipmentCheckPresenter(EquipmentCheckContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void findCheckDetail(int id) {
        // id goes straight into the WarningApi call as a plain argument rather than in a body. A
        // successful response carries one EquipmentCheckDetailBean.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getInspectDetailInfo(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentCheckDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.findCheckDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<EquipmentCheckDetailBean> response) {
                        view.findCheckDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentCheckDetailBean> response) {
                        view.findCheckDetailSuccess(response);
                    }
                });
    }


    @Override
    public void findCheckSignalDetail(int id, int devClassify, String imei) {
        // All three values pass through unchanged, and nothing here checks imei for null or empty.
        // The result is typed as a list of EquipmentOrderAlarmBean.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getInspectSignalInfo(id, devClassify, imei)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentOrderAlarmBean>>>(view,context) {
                    // Unlike most observers here, both failure overrides take the raw BaseResponse
                    // type, yet they still end in the same failed callback.
                    @Override
                    public void onError(BaseResponse response) {
                        view.findCheckSignalDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.findCheckSignalDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentOrderAlarmBean>> response) {
                        view.findCheckSignalDetailSuccess(response);
                    }
                });
    }


    @Override
    public void applyCheck(int id) {
        // Only the id is sent, and the response is left untyped, so the view receives no payload
        // type beyond BaseResponse.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .applyCheck(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.applyCheckFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.applyCheckFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.applyCheckSuccess(response);
                    }
                });
    }


    @Override
    public void getCheckList(Map<String, Object> params) {
        // Whatever the caller puts in the map is serialized into one body by
        // CommonUtils.createRequestBody. The result is typed as a list of EquipmentCheckBean.
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getEquipmentCheckList(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentCheckBean>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getCheckListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<List<EquipmentCheckBean>> response) {
                        view.getCheckListFailed(response);
                    }

                    // Each call subscribes its own chain, so if the list is requested again before
                    // the first reply arrives, both replies reach getCheckListSuccess in whatever
                    // order they complete.
                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentCheckBean>> response) {
                        view.getCheckListSuccess(response);
                    }
                });
    }


    @Override
    public void verifyOperatePassword(Map<String, Object> params) {
        // This is the only call in the presenter that goes to AccountApi instead of WarningApi.
        // Its map is serialized like the other body requests.
        RetrofitClient.getInstance().createService(AccountApi.class)
                .verifyOperatePassword(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    // A rejected password and a request error both arrive at
                    // verifyOperatePasswordFailed, so the view cannot tell them apart by the
                    // callback alone.
                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.verifyOperatePasswordFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.verifyOperatePasswordFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.verifyOperatePasswordSuccess(response);
                    }
                });
    }
}
