/*
 * Shows a project's video devices for confirmation only. It shares its layout, presenter, item
 * layout and empty view with VideoEquipmentFragment. It builds the adapter with 1 instead of 0,
 * sets no row click listener and does not subscribe to the event bus. initView parses the project
 * from "detail" and sets up the list; initData fetches the devices, and the success callback swaps
 * them in. The delete callbacks have empty bodies because this fragment never sends a delete.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;
import com.synolix.dyspserver.mvp.install.adapter.VideoEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.VideoEditContract;
import com.synolix.dyspserver.mvp.install.presenter.VideoEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;

import java.util.List;

/**
 * 视频设备
 */

public class VideoEquipmentSureFragment extends NSOBaseFragment<VideoEditPresenter> implements VideoEditContract.View {
    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private List<VideoEquipmentBean> mVideoEquipmentBeans;
    private VideoEquipmentAdapter mVideoEquipmentAdapter;
    private View mEmptyView;
    private int mProjectId;
    private ProjectOrderDetailBean mProjectOrderDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new VideoEditPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        String mProjectOrderDetail = getArguments().getString("detail");
        mProjectOrderDetailBean = new Gson().fromJson(mProjectOrderDetail, ProjectOrderDetailBean.class);
        // initData uses this id as the fetch key, so it depends on this value already being set.
        mProjectId = mProjectOrderDetailBean.getId();
        // Inflated with no parent and shown while the list is empty; only its text is visible.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);//img
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The final 1 differs from the 0 that VideoEquipmentFragment passes for the same item
        // layout.
        mVideoEquipmentAdapter = new VideoEquipmentAdapter(R.layout.item_video_equipment_layout, mVideoEquipmentBeans, 1);
        mVideoEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mVideoEquipmentAdapter);


    }

    @Override
    protected void initData() {
        mPresenter.getVideoList(mProjectId);
    }

    @Override
    public void getVideoListSuccess(BaseResponse<List<VideoEquipmentBean>> baseResponse) {
        mVideoEquipmentBeans = baseResponse.getData();
        // Replaces the whole list on every success.
        mVideoEquipmentAdapter.setNewData(mVideoEquipmentBeans);
    }

    @Override
    public void getVideoListFailed(BaseResponse baseResponse) {
        // Shows the server message only; the empty view stays up and nothing retries.
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void deleteVideoEquipmentSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void deleteVideoEquipmentFailed(BaseResponse baseResponse) {

    }
}
