/*
 * Deletes a video device by id and loads the video device list for a service point, both as
 * ProjectApi calls from the RetrofitClient singleton run through RxSchedulers.switchThread(). Each
 * RxObserver forwards the response to the view unchanged: success goes to the Success callback,
 * and onFailed and onError both go to the same Failed callback. No state is kept between calls.
 */
package com.synolix.dyspserver.mvp.install.presenter;

import android.content.Context;

import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.api.ProjectApi;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;
import com.synolix.dyspserver.mvp.install.contract.VideoEditContract;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxObserver;
import com.synolix.dyspserver.network.RxSchedulers;

import java.util.List;

public class VideoEditPresenter extends BasePresenterImpl<VideoEditContract.View> implements VideoEditContract.Presenter {
    public VideoEditPresenter(VideoEditContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void deleteVideoEquipment(int id) {
        // The id is sent as given; the view learns of a missing or refused device only through
        // deleteVideoEquipmentFailed.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .deleteVideoEquipment(id)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse response) {
                        view.deleteVideoEquipmentSuccess(response);
                    }

                    @Override
                    public void onFailed(BaseResponse response) {
                        view.deleteVideoEquipmentFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.deleteVideoEquipmentFailed(response);
                    }
                });
    }

    @Override
    public void getVideoList(int servicePoiId) {
        // The list is keyed by service point, not by order as in the traditional host screen, and
        // arrives as a List of VideoEquipmentBean inside the response.
        RetrofitClient.getInstance()
                .createService(ProjectApi.class)
                .getVideoList(servicePoiId)
                .compose(RxSchedulers.switchThread())
                .subscribe(new RxObserver<BaseResponse<List<VideoEquipmentBean>>>(view,context) {
                    @Override
                    public void onSuccessed(BaseResponse<List<VideoEquipmentBean>> response) {
                        view.getVideoListSuccess(response);
                    }

                    // onFailed carries the list-typed response while onError carries a
                    // String-typed one; the view receives both through getVideoListFailed, so it
                    // cannot rely on the payload type there.
                    @Override
                    public void onFailed(BaseResponse<List<VideoEquipmentBean>> response) {
                        view.getVideoListFailed(response);
                    }

                    @Override
                    public void onError(BaseResponse<String> response) {
                        view.getVideoListFailed(response);
                    }
                });
    }
}
