/*
 * Fetches an equipment list filtered by house id, type, search text and an optional list of device
 * ids, and posts a list of projects, forwarding each server response to the view. getEquipmentList
 * packs its arguments into an AllEquipmentBean and sends it through HelpApi.addEquipmentList.
 * addProjects posts its AddProjectBean list through HelpApi.addProject. Both subscribe an
 * RxObserver whose two non-success callbacks share one failure method on the view.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.install.AddEquipmentBean;
import com.synolix.dyspserver.bean.install.AddProjectBean;
import com.synolix.dyspserver.bean.install.AllEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairAddContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class EquipmentRepairAddPresenter extends BasePresenterImpl<EquipmentRepairAddContract.View> implements EquipmentRepairAddContract.Presenter {

    public EquipmentRepairAddPresenter(EquipmentRepairAddContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getEquipmentList(int mHouseId,String mKey,int mType, List<Integer> deviceIdList) {
        // mKey is set as the search text even when it is null or empty. Only the device id list
        // has a guard.
        AllEquipmentBean bean = new AllEquipmentBean();
        bean.setHouseId(mHouseId);
        bean.setType(mType);
        bean.setSearch(mKey);
        // A null or empty deviceIdList leaves the bean's device id list untouched. This method
        // therefore adds no device filter for it.
        if (deviceIdList!=null&&deviceIdList.size()>0){
            bean.setDeviceIdList(deviceIdList);
        }
        RetrofitClient.getInstance().createService(HelpApi.class).addEquipmentList(bean)
                .compose(RxSchedulers.<BaseResponse<List<AddEquipmentBean>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<AddEquipmentBean>>>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.getEquipmentListFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.getEquipmentListFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<AddEquipmentBean>> t) {
                        // mType is captured from the call and passed back with the result.
                        // Responses arrive later, so this lets the view tell which requested type
                        // a response belongs to.
                        view.getEquipmentListSuccess(t,mType);
                    }
                });
    }

    @Override
    public void addProjects(List<AddProjectBean> mList) {
        // mList is posted as the request body exactly as given. Nothing here checks whether it is
        // empty.
        RetrofitClient.getInstance().createService(HelpApi.class).addProject(mList)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.addProjectsFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.addProjectsFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.addProjectsSuccess(t);
                    }
                });
    }
}
