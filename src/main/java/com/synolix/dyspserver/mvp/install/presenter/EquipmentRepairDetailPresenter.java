/*
 * Drives a repair order detail screen. It loads the order, moves it between statuses, deletes or
 * adds repair equipment entries, reads and flags the order's signal list, and uploads image files.
 * Each public method makes one HelpApi or AccountApi call through the RetrofitClient singleton,
 * composes the RxSchedulers transformer and subscribes an RxObserver holding the inherited view
 * and context. Every method sends its outcome to a matching success or failure method on the view,
 * and both non-success callbacks share the failure method. The presenter keeps no state between
 * calls, so any ordering, such as reloading after a change, is up to the view.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.AccountApi;
import com.synolix.dyspserver.api.HelpApi;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.bean.install.RepairRequestBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairDetailContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EquipmentRepairDetailPresenter extends BasePresenterImpl<EquipmentRepairDetailContract.View> implements EquipmentRepairDetailContract.Presenter {

    public EquipmentRepairDetailPresenter(EquipmentRepairDetailContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getEquipmentRepairDetail(int mId) {
        // The response is passed whole to the view. This presenter reads no field of
        // EquipmentRepairDetailBean.
        RetrofitClient.getInstance().createService(HelpApi.class).sqlOrderDetail(mId)
                .compose(RxSchedulers.<BaseResponse<EquipmentRepairDetailBean>>switchThread())
                .subscribe(new RxObserver<BaseResponse<EquipmentRepairDetailBean>>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.getEquipmentRepairDetailFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.getEquipmentRepairDetailFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<EquipmentRepairDetailBean> t) {
                        view.getEquipmentRepairDetailSuccess(t);
                    }
                });
    }

    @Override
    public void submitOnlineOrder(int id){
        // submitOnlineOrder, receiveOnlineOrder and finishOrder all call HelpApi.changeStatus with
        // the order id. They differ only in the status code sent (2 here, 1 for receive, 4 for
        // finish) and in which view callbacks they use.
        RetrofitClient.getInstance().createService(HelpApi.class).changeStatus(id,2)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.submitOnlineOrderFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.submitOnlineOrderFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.submitOnlineOrderSuccess(t);
                    }
                });
    }

    @Override
    public void receiveOnlineOrder(int id){
        // Sends status code 1 for the given id and reports to the receive callbacks, not the
        // submit ones.
        RetrofitClient.getInstance().createService(HelpApi.class).changeStatus(id,1)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.receiveOnlineOrderFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.receiveOnlineOrderFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.receiveOnlineOrderSuccess(t);
                    }
                });
    }

    @Override
    public void finishOrder(int id) {
        // Sends status code 4 and reports to the finish callbacks. Nothing here checks the order's
        // current status before the change is requested.
        RetrofitClient.getInstance().createService(HelpApi.class).changeStatus(id,4)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.finishOrderFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.finishOrderFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.finishOrderSuccess(t);
                    }
                });
    }

    @Override
    public void deleteEquipment(int repairId) {
        // The id is sent as given, and the response is forwarded without it. A view that needs to
        // know which entry was removed must keep that itself.
        RetrofitClient.getInstance().createService(HelpApi.class).deleteRepairEquipment(repairId)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.deleteEquipmentFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.deleteEquipmentFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.deleteEquipmentSuccess(t);
                    }
                });
    }

    @Override
    public void getRepaireSignalList(int orderId) {
        // The list of EquipmentOrderAlarmBean is passed to the view still wrapped in the response.
        RetrofitClient.getInstance().createService(HelpApi.class).getRepaireSignalList(orderId)
                .compose(RxSchedulers.<BaseResponse<List<EquipmentOrderAlarmBean>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<EquipmentOrderAlarmBean>>>(view,context) {
                    // This onError takes BaseResponse<String> while onFailed takes the raw type.
                    // Both forward to getRepaireSignalListFailed.
                    @Override
                    public void onError(BaseResponse<String> t) {
                        view.getRepaireSignalListFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.getRepaireSignalListFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<EquipmentOrderAlarmBean>> t) {
                        view.getRepaireSignalListSuccess(t);
                    }
                });
    }

    @Override
    public void addEquipmentRepair(List<RepairRequestBean> mBean,int position) {
        // The whole RepairRequestBean list is posted in one request, and position is never sent to
        // the server. It is captured and handed back on success only, so the view can match the
        // response to the position it passed. On failure the position is not returned.
        RetrofitClient.getInstance().createService(HelpApi.class).addEquipmentFeedback(mBean)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.addEquipmentRepairFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.addEquipmentRepairFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.addEquipmentRepairSuccess(t,position);
                    }
                });
    }

    @Override
    public void changeSignalFlag(int orderId,int flag) {
        // flag is sent with the order id and echoed back on success, so the view learns which
        // value it requested without reading the response. On failure no flag is passed back.
        RetrofitClient.getInstance().createService(HelpApi.class).changeSignalFlag(orderId,flag)
                .compose(RxSchedulers.<BaseResponse>switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onError(BaseResponse t) {
                        view.changeSignalFlagFailed(t);
                    }

                    @Override
                    public void onFailed(BaseResponse t) {
                        view.changeSignalFlagFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse t) {
                        view.changeSignalFlagSuccess(t,flag);
                    }
                });
    }

    @Override
    public void uploadProfile(List<String> pathList) {
        // The first add_item entry is removed from the caller's list, which is changed in place.
        // Every other entry becomes a File, and a null entry would throw a NullPointerException.
        pathList.remove("add_item");
        List<File> fileList = new ArrayList<>();
        for (String filePath : pathList) {
            File file = new File(filePath);
            fileList.add(file);
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each file becomes a part named files that carries the file's name. OkHttp's file body
        // reads the file only when the request body is written, so a missing path fails during the
        // request rather than in this loop.
        for (File file : fileList) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part 的 partName 用 files
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            parts.add(part);
        }
        // The first argument, 5, is passed unchanged to AccountApi.uploadProfile. The success
        // response carries a list of strings that is handed to uploadProfileSuccess.
        RetrofitClient.getInstance().createService(AccountApi.class).uploadProfile(5,parts)
                .compose(RxSchedulers.<BaseResponse<List<String>>>switchThread())
                .subscribe(new RxObserver<BaseResponse<List<String>>>(view,context) {
                    @Override
                    public void onError(BaseResponse<String> t) {
                        view.uploadProfileFailed(t);
                    }


                    @Override
                    public void onFailed(BaseResponse t) {
                        view.uploadProfileFailed(t);
                    }

                    @Override
                    public void onSuccessed(BaseResponse<List<String>> t) {
                        view.uploadProfileSuccess(t);
                    }
                });
    }
}
