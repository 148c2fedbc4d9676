package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.HostVersionBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentBean;
import com.synolix.dyspserver.mvp.install.adapter.TraditionEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.TraditionalEditContract;
import com.synolix.dyspserver.mvp.install.presenter.TraditionalEditPresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DialogUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 传统报警器: the project's traditional alarm host, added or edited in place, and its zones. The
 * host id and the presence of zones are posted to EquipmentRegistActivity, which adds zones and
 * checks them before registration.
 */
public class TraditionFragment extends NSOBaseFragment<TraditionalEditPresenter> implements TraditionalEditContract.View {

    private CommonInputLayout mHostTypeLayout;
    private CommonInputLayout mHostVersionLayout;
    private CommonInputLayout mHostAddressLayout;
    private CommonInputLayout mModuleIdLayout;

    private int mProjectId;
    /**
     * Null until the project has a host; saving then adds one instead of updating it.
     */
    private TraditionEquipmentBean mTraditionEquipmentBean;
    private List<TraditionEquipmentAreaBean> mAreaBeans;
    private TraditionEquipmentAdapter mAreaAdapter;
    private List<String> mHostVersionNames;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradition;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new TraditionalEditPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        mProjectId = new Gson().fromJson(getArguments().getString("detail"), ProjectOrderDetailBean.class).getId();
        mHostTypeLayout = view.findViewById(R.id.tradition_host_type);
        mHostVersionLayout = view.findViewById(R.id.tradition_host_version);
        mHostAddressLayout = view.findViewById(R.id.tradition_host_address);
        mModuleIdLayout = view.findViewById(R.id.tradition_host_module_id);
        mHostVersionLayout.setOnClickListener(v -> {
            if (mHostVersionNames != null && mHostVersionNames.size() > 0) {
                DialogUtils.showBottomSelectDialog(getActivity(), mHostVersionNames,
                        (pos, name) -> mHostVersionLayout.setEditMessage(name));
            } else {
                CustomToast.showShort(mContext, "暂无型号");
            }
        });
        view.findViewById(R.id.tradition_host_save_btn).setOnClickListener(v -> {
            if (!ClickOnUtil.isDoubleClickQuickly()) {
                saveHost();
            }
        });

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        emptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("暂无防区");
        RecyclerView recyclerView = view.findViewById(R.id.tradition_equipment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAreaAdapter = new TraditionEquipmentAdapter(R.layout.item_tradition_equipment_layout, mAreaBeans);
        mAreaAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (view1.getId()) {
                case R.id.traditional_area_edit:
                    UiHelp.gotoAddTraditionEquipmentActivity(mContext, new Gson().toJson(mAreaBeans.get(position)),
                            mTraditionEquipmentBean.getId());
                    break;
                case R.id.traditional_area_delete:
                    mPresenter.deleteTraditionalArea(mAreaBeans.get(position).getId());
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        UserInfoBean userInfoBean = new Gson().fromJson((String) SharePreferencesUtil.get(mContext, "personinfo", ""), UserInfoBean.class);
        mPresenter.getHostVersionList(userInfoBean.getCenterId());
        mPresenter.getTraditionalHost(mProjectId);
    }

    private void saveHost() {
        String hostType = mHostTypeLayout.getEditMessage();
        String hostVersion = mHostVersionLayout.getEditMessage();
        String hostAddr = mHostAddressLayout.getEditMessage();
        String moduleId = mModuleIdLayout.getEditMessage();
        if (TextUtils.isEmpty(hostType)) {
            CustomToast.showShort(mContext, "请填写主机类型");
            return;
        }
        if (TextUtils.isEmpty(hostVersion)) {
            CustomToast.showShort(mContext, "请选择主机型号");
            return;
        }
        if (TextUtils.isEmpty(hostAddr)) {
            CustomToast.showShort(mContext, "请填写模块地址");
            return;
        }
        if (TextUtils.isEmpty(moduleId)) {
            CustomToast.showShort(mContext, "请填写模块ID");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("hostType", Integer.parseInt(hostType));
        map.put("hostVersion", hostVersion);
        map.put("hostAddr", hostAddr);
        map.put("moduleId", moduleId);
        // A new host belongs to the project; an existing one is updated by its own id.
        if (mTraditionEquipmentBean == null) {
            map.put("projectId", mProjectId);
            mPresenter.addTraditionalHost(map);
        } else {
            map.put("id", mTraditionEquipmentBean.getId());
            mPresenter.updateTraditionalHost(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Posted by AddTraditionEquipmentAreaActivity after a zone is added or edited.
        if ("防区列表更新成功".equals(event)) {
            mPresenter.getTraditionalAreaList(mTraditionEquipmentBean.getId());
        }
    }

    @Override
    public void getTraditionalHostSuccess(BaseResponse<TraditionEquipmentBean> baseResponse) {
        mTraditionEquipmentBean = baseResponse.getData();
        // No host yet: the form stays empty for adding one.
        if (mTraditionEquipmentBean != null) {
            mHostTypeLayout.setEditMessage(mTraditionEquipmentBean.getHostType() + "");
            mHostVersionLayout.setEditMessage(mTraditionEquipmentBean.getHostVersion());
            mHostAddressLayout.setEditMessage(mTraditionEquipmentBean.getHostAddr());
            mModuleIdLayout.setEditMessage(mTraditionEquipmentBean.getModuleId());
            EventUtil.sendEvent("hava_equpment_host" + mTraditionEquipmentBean.getId());
            mPresenter.getTraditionalAreaList(mTraditionEquipmentBean.getId());
        }
    }

    @Override
    public void getTraditionalHostFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getHostVersionListSuccess(BaseResponse<List<HostVersionBean>> baseResponse) {
        mHostVersionNames = new ArrayList<>();
        for (HostVersionBean bean : baseResponse.getData()) {
            mHostVersionNames.add(bean.getName());
        }
    }

    @Override
    public void getHostVersionListFailed(BaseResponse baseResponse) {
    }

    @Override
    public void getTraditionalAreaListSuccess(BaseResponse<List<TraditionEquipmentAreaBean>> baseResponse) {
        mAreaBeans = baseResponse.getData();
        mAreaAdapter.setNewData(mAreaBeans);
        if (mAreaBeans != null && mAreaBeans.size() > 0) {
            EventUtil.sendEvent("hava_equpment_area");
        }
    }

    @Override
    public void getTraditionalAreaListFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * The answer carries no host, so it is read back to get its id.
     */
    @Override
    public void addTraditionalHostSuccess(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, "提交成功");
        mPresenter.getTraditionalHost(mProjectId);
    }

    @Override
    public void addTraditionalHostFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void updateTraditionalHostSuccess(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, "修改成功");
    }

    @Override
    public void updateTraditionalHostFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void deleteTraditionalAreaSuccess(BaseResponse baseResponse) {
        mPresenter.getTraditionalAreaList(mTraditionEquipmentBean.getId());
    }

    @Override
    public void deleteTraditionalAreaFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }
}
