/*
 * Shows one project's lock equipment using the same presenter, layout and adapter as
 * LockEquipmentFragment, but with no item actions. initView parses the project from the "detail"
 * JSON argument and sets up the list with an empty-state view. initData asks the presenter for the
 * project's locks, and the success callback swaps in the returned data. No click listener or
 * event-bus subscription is set up here.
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
import com.synolix.dyspserver.bean.install.LockEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.adapter.LockEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.LockEditContract;
import com.synolix.dyspserver.mvp.install.presenter.LockEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;

import java.util.List;

public class LockEquipmentSureFragment extends NSOBaseFragment<LockEditPresenter> implements LockEditContract.View {

    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    private LockEquipmentAdapter mLockEquipmentAdapter;
    private List<LockEquipmentBean> mLockEquipmentBeans;
    private LinearLayoutManager mLinearLayoutManager;
    private View mEmptyView;
    private int mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LockEditPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mPresenter.getLockList(mProjectId);
    }

    @Override
    protected void initView(View rootView) {
        // mProjectId, which every list request uses, comes only from this argument's JSON id.
        String detail = getArguments().getString("detail");
        mProjectOrderDetailBean = new Gson().fromJson(detail, ProjectOrderDetailBean.class);
        mProjectId = mProjectOrderDetailBean.getId();
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Uses the same adapter and row layout as LockEquipmentFragment, with 1 in place of that
        // fragment's 0 as the last argument.
        mLockEquipmentAdapter = new LockEquipmentAdapter(R.layout.item_lock_equipment_layout, mLockEquipmentBeans, 1);
        mLockEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mLockEquipmentAdapter);
    }

    @Override
    public void getLockListSuccess(BaseResponse<List<LockEquipmentBean>> response) {
        // The returned list replaces the held one and is handed to the adapter, which shows the
        // empty view when there are no rows.
        mLockEquipmentBeans = response.getData();
        mLockEquipmentAdapter.setNewData(mLockEquipmentBeans);
    }

    @Override
    public void getLockListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * Left empty because this screen never starts a delete, but the shared contract still requires
     * these callbacks.
     */
    @Override
    public void deleteLockEquipmentSuccess(BaseResponse response) {

    }

    @Override
    public void deleteLockEquipmentFailed(BaseResponse response) {

    }
}
