/*
 * Shows the NB equipment list of one project order, read-only. initView decodes the "detail"
 * argument from JSON into a ProjectOrderDetailBean, keeps its id and builds the RecyclerView with
 * an adapter whose empty view reads "暂无设备". initData passes that id to the presenter. The
 * presenter answers through getNbListSuccess, which puts the returned list into the adapter, or
 * getNbListFailed, which toasts the server message. initData reads mProjectId, which only initView
 * sets, so it would request id 0 if run first.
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
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.adapter.NbEquipmentSureAdapter;
import com.synolix.dyspserver.mvp.install.contract.NbEditContract;
import com.synolix.dyspserver.mvp.install.presenter.NbEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;

import java.util.List;

public class NbSureFragment extends NSOBaseFragment<NbEditPresenter> implements NbEditContract.View {


    private LinearLayoutManager mLinearLayoutManager;

    private NbEquipmentSureAdapter mNbEquipmentAdapter;

    private List<NbEquipmentBean> mNbEquipmentBeans;

    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;


    private View mEmptyView;


    /**
     * Parsed from the "detail" argument; it is the only source of mProjectId.
     */
    protected ProjectOrderDetailBean projectOrderDetail;

    private int mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }


    @Override
    protected void initView(View view) {

        // The arguments must carry a "detail" JSON string: a missing bundle fails here, and a
        // missing key gives a null bean from Gson that fails on getId below.
        String detail_json = getArguments().getString("detail");
        projectOrderDetail = new Gson().fromJson(detail_json, ProjectOrderDetailBean.class);

        mProjectId = projectOrderDetail.getId();

        // Inflated with no parent because the adapter hosts it as its empty view, shown while the
        // list has no rows.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        // Hides the image so the empty state shows only the text line.
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");


        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The list field is still null here; rows arrive later through setNewData when the
        // presenter answers.
        mNbEquipmentAdapter = new NbEquipmentSureAdapter(R.layout.item_nb_equipment_sure_layout, mNbEquipmentBeans);
        mNbEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mNbEquipmentAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getNbList(mProjectId);
    }

    @Override
    protected void createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // NbEditContract.View callbacks below.
        mPresenter = new NbEditPresenter(this, mContext);

    }


    @Override
    public void getNbListSuccess(BaseResponse<List<NbEquipmentBean>> listBaseResponse) {
        // The field then points at the latest server list, and the adapter receives the same list.
        mNbEquipmentBeans = listBaseResponse.getData();
        mNbEquipmentAdapter.setNewData(mNbEquipmentBeans);
    }

    @Override
    public void getNbListFailed(BaseResponse listBaseResponse) {
        // Only the response message is shown; the rows already in the adapter stay as they were.
        CustomToast.showShort(mContext, listBaseResponse.getMessage());
    }

    @Override
    public void updateNbDeviceSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void updateNbDeviceFailed(BaseResponse baseResponse) {

    }

    @Override
    public void deleteNbDeviceSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void deleteNbDeviceFailed(BaseResponse baseResponse) {

    }
}
