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

/**
 * Presenter for equipment checks. Detail, signal detail, apply and list requests use WarningApi,
 * and only password verification uses AccountApi.
 */
public class EquipmentCheckPresenter extends BasePresenterImpl<EquipmentCheckContract.View> implements EquipmentCheckContract.Presenter {

    public EquipmentCheckPresenter(EquipmentCheckContract.View iv, Context context) {
        super(iv, context);
    }

    @Override
    public void findCheckDetail(int id) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getInspectDetailInfo(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentCheckDetailBean>>(a,c) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        a.findCheckDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<EquipmentCheckDetailBean> response) {
                        a.findCheckDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentCheckDetailBean> response) {
                        a.findCheckDetailSuccess(response);
                    }
                });
    }


    @Override
    public void findCheckSignalDetail(int id, int devClassify, String imei) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getInspectSignalInfo(id, devClassify, imei)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentOrderAlarmBean>>>(a,c) {
                    @Override
                    public void onError(BaseResponse response) {
                        a.findCheckSignalDetailFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        a.findCheckSignalDetailFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentOrderAlarmBean>> response) {
                        a.findCheckSignalDetailSuccess(response);
                    }
                });
    }


    @Override
    public void applyCheck(int id) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .applyCheck(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(a,c) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        a.applyCheckFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        a.applyCheckFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        a.applyCheckSuccess(response);
                    }
                });
    }


    @Override
    public void getCheckList(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(WarningApi.class)
                .getEquipmentCheckList(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentCheckBean>>>(a,c) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        a.getCheckListFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse<List<EquipmentCheckBean>> response) {
                        a.getCheckListFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentCheckBean>> response) {
                        a.getCheckListSuccess(response);
                    }
                });
    }


    @Override
    public void verifyOperatePassword(Map<String, Object> params) {
        RetrofitClient.getInstance().createService(AccountApi.class)
                .verifyOperatePassword(CommonUtils.createRequestBody(params))
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(a,c) {
                    @Override
                    public void onError(BaseResponse<String> response) {
                        a.verifyOperatePasswordFailed(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        a.verifyOperatePasswordFailed(response);
                    }

                    @Override
                    public void onSuccessed(BaseResponse response) {
                        a.verifyOperatePasswordSuccess(response);
                    }
                });
    }
}
