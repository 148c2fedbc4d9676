/*
 * Shows a project's traditional alarm host for confirmation, without editing. It reads the project
 * order from the "detail" argument as JSON and asks the presenter for the host. It fills four
 * input rows from the host and then loads the host's area list into the recycler. Control runs as
 * a chain of presenter callbacks: initView starts the host request, getTraditionalHostSuccess
 * fills the rows and only then asks for areas by the host's own id, and
 * getTraditionalAreaListSuccess hands the list to the adapter. The add, update, delete and version
 * callbacks required by the shared contract have empty bodies, and this fragment never sends those
 * requests.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.HostVersionBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentBean;
import com.synolix.dyspserver.mvp.install.adapter.TraditionEquipmentSureAdapter;
import com.synolix.dyspserver.mvp.install.contract.TraditionalEditContract;
import com.synolix.dyspserver.mvp.install.presenter.TraditionalEditPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.List;

/**
 * 传统报警主机确认
 */

public class TraditionSureFragment extends NSOBaseFragment<TraditionalEditPresenter> implements TraditionalEditContract.View {

    /**
     * Filled by the view binder from the layout; the four CommonInputLayout rows below show host
     * type, version, address and module id.
     */
    @BindView(R.id.tradition_equipment_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.equipment_tradition_model_type_sure)
    CommonInputLayout mModelTypeLayout;
    @BindView(R.id.equipment_tradition_model_version_sure)
    CommonInputLayout mModelVersionLayout;
    @BindView(R.id.equipment_tradition_model_address_sure)
    CommonInputLayout mModelAddressLayout;//模块地址
    @BindView(R.id.equipment_tradition_model_id_sure)
    CommonInputLayout mModelIdLayout;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts null and is replaced as a whole by each successful area response.
     */
    private List<TraditionEquipmentAreaBean> mTraditionEquipmentBeans;
    private TraditionEquipmentSureAdapter mTraditionEquipmentAdapter;
    /**
     * Host returned by getTraditionalHost; its id, not the project id, keys the area request.
     */
    private TraditionEquipmentBean mTraditionEquipmentBean;
    /**
     * Taken from the parsed order and used only as the key for the host lookup.
     */
    private int mProjectId;
    protected ProjectOrderDetailBean projectOrderDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradition_sure;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new TraditionalEditPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        // Requires a "detail" string holding a ProjectOrderDetailBean as JSON; Gson returns null
        // for a null string, and getId on the next line would then throw.
        String mProjectOrderDetailBean = getArguments().getString("detail");
        projectOrderDetail = new Gson().fromJson(mProjectOrderDetailBean, ProjectOrderDetailBean.class);
        mProjectId = projectOrderDetail.getId();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Built around the still-null list, so no rows show until setNewData runs in the area
        // callback.
        mTraditionEquipmentAdapter = new TraditionEquipmentSureAdapter(R.layout.item_tradition_equipment_sure_layout, mTraditionEquipmentBeans);
        mRecyclerView.setAdapter(mTraditionEquipmentAdapter);
        // First step of the host-then-areas chain; nothing else on this screen loads until this
        // answers.
        mPresenter.getTraditionalHost(mProjectId);//获取主机信息
    }

    @Override
    protected void initData() {
    }

    /**
     * Callers must ensure the host is non-null. Only the type code is converted through
     * CommonUtils.getHostType; version, address and module id are shown as stored.
     */
    private void initHostData() {
        mModelVersionLayout.setEditMessage(mTraditionEquipmentBean.getHostVersion());
        mModelTypeLayout.setEditMessage(CommonUtils.getHostType(mTraditionEquipmentBean.getHostType()));
        mModelAddressLayout.setEditMessage(mTraditionEquipmentBean.getHostAddr());
        mModelIdLayout.setEditMessage(mTraditionEquipmentBean.getModuleId());
    }

    @Override
    public void addTraditionalHostSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void addTraditionalHostFailed(BaseResponse baseResponse) {

    }

    @Override
    public void updateTraditionalHostSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void updateTraditionalHostFailed(BaseResponse baseResponse) {

    }

    @Override
    public void getTraditionalAreaListSuccess(BaseResponse<List<TraditionEquipmentAreaBean>> baseResponse) {
        // Each success replaces the list rather than appending to it.
        mTraditionEquipmentBeans = baseResponse.getData();
        mTraditionEquipmentAdapter.setNewData(mTraditionEquipmentBeans);
    }

    @Override
    public void getTraditionalAreaListFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void deleteTraditionalAreaSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void deleteTraditionalAreaFailed(BaseResponse baseResponse) {

    }

    @Override
    public void getHostVersionListSuccess(BaseResponse<List<HostVersionBean>> baseResponse) {

    }

    @Override
    public void getHostVersionListFailed(BaseResponse baseResponse) {

    }

    @Override
    public void getTraditionalHostSuccess(BaseResponse<TraditionEquipmentBean> baseResponse) {
        mTraditionEquipmentBean = baseResponse.getData();
        // A null payload leaves the rows blank and skips the area request entirely.
        if (mTraditionEquipmentBean != null) {
            initHostData();
            // Must wait for the host response because the area request needs the host's id.
            mPresenter.getTraditionalAreaList(mTraditionEquipmentBean.getId());
        }
    }

    @Override
    public void getTraditionalHostFailed(BaseResponse baseResponse) {
        // Shows the server message only; nothing retries, so the rows and list stay empty.
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

}
