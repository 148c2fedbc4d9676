/*
 * Lists the NB devices of one project. The user can type a defence area for each row and submit
 * it, or delete and edit a row. initView reads the project from the "detail" JSON argument, builds
 * the adapter with a submit callback and subscribes to the event bus, and initData loads the list
 * through the presenter. A submit writes the text into the row's bean, remembers the row in
 * mPosition, and sends the device and project fields to the presenter; on success only that row is
 * redrawn. After each load and each successful submit, the whole list is posted to the event bus
 * as a JSON string.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.inter.NbItemCallback;
import com.synolix.dyspserver.mvp.install.adapter.NbEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.NbEditContract;
import com.synolix.dyspserver.mvp.install.presenter.NbEditPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class NbFragment extends NSOBaseFragment<NbEditPresenter> implements NbEditContract.View {

    @BindView(R.id.nb_recyclerview)
    RecyclerView mNbRecyclerView;
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    private NbEquipmentAdapter mNbEquipmentAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private View mEmptyView;
    private List<NbEquipmentBean> mNbEquipmentBeans;
    /**
     * 记录那一条点击了提交
     */
    private int mPosition = 0;

    private int mProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nb;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new NbEditPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        mPresenter.getNbList(mProjectId);
    }

    /**
     * NB列表中点击提交的回调
     */
    private NbItemCallback mNbItemCallback = new NbItemCallback() {
        @Override
        public void submit(String text, int position) {
            // The bean is updated before updateNbDevice checks the text, so the list holds the
            // typed value whether or not a request goes out.
            mPosition = position;
            mNbEquipmentBeans.get(position).setDefenceArea(text);
            updateNbDevice(mNbEquipmentBeans.get(position));
        }
    };

    private void updateNbDevice(NbEquipmentBean nbEquipmentBean) {
        // An empty or null defence area stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(nbEquipmentBean.getDefenceArea())) {
            CustomToast.showShort(mContext, "请填写防区位置");
            return;
        }
        // The request combines the device's own fields with the project's network and project
        // identifiers. For example, projectId comes from the parsed detail and not from the device
        // bean.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", nbEquipmentBean.getDeviceType());
        params.put("id", nbEquipmentBean.getId());
        params.put("defenceAreaId", nbEquipmentBean.getDefenceAreaId());
        params.put("defenceArea", nbEquipmentBean.getDefenceArea());
        params.put("moduleId", nbEquipmentBean.getModuleId());
        params.put("operator", nbEquipmentBean.getOperator());
        params.put("probeVersion", nbEquipmentBean.getProbeVersion());
        params.put("alarmType", nbEquipmentBean.getAlarmType());
        params.put("simNum", nbEquipmentBean.getSimNum());
        params.put("networkName", mProjectOrderDetailBean.getNetworkName());
        params.put("networkNum", mProjectOrderDetailBean.getNetworkNum());
        params.put("projectId", mProjectOrderDetailBean.getId());
        params.put("projectName", mProjectOrderDetailBean.getProjectName());
        params.put("projectNum", mProjectOrderDetailBean.getProjectNum());
        mPresenter.updateNbDevice(params);
    }

    @Override
    protected void initView(View rootView) {
        EventUtil.register(this);
        // mProjectId, which every reload uses, is taken only from this JSON's id.
        String detail = getArguments().getString("detail");
        mProjectOrderDetailBean = new Gson().fromJson(detail, ProjectOrderDetailBean.class);
        mProjectId = mProjectOrderDetailBean.getId();
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        ((TextView) mEmptyView.findViewById(R.id.empty_tv)).setText("暂无设备");
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mNbRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter calls mNbItemCallback.submit with a row's text and position. It starts with
        // the held list as it is before any load.
        mNbEquipmentAdapter = new NbEquipmentAdapter(R.layout.item_nb_equipment_layout, mNbEquipmentBeans, mNbItemCallback);
        mNbEquipmentAdapter.setEmptyView(mEmptyView);
        mNbRecyclerView.setAdapter(mNbEquipmentAdapter);
        mNbEquipmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Quick repeated taps are dropped, so one press sends one request.
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            switch (view.getId()) {
                // Both delete ids send the same request. The list is refetched on success rather
                // than edited locally, so no position is kept.
                case R.id.nb_alarm_delete_owner:
                case R.id.nb_alarm_delete_other:
                    mPresenter.deleteNbDevice(mNbEquipmentBeans.get(position).getId());
                    break;
                case R.id.nb_alarm_edit_owner:
                    // The edit screen receives the row as JSON together with the project bean.
                    UiHelp.gotoAddNbEquipmentActivity(mContext, new Gson().toJson(mNbEquipmentBeans.get(position)), mProjectOrderDetailBean);
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String text) {
        // The literal comes first, so a null event string just fails the check.
        if ("NB列表更新成功".equals(text)) {
            mPresenter.getNbList(mProjectId);
        }
    }

    @Override
    public void getNbListSuccess(BaseResponse<List<NbEquipmentBean>> response) {
        // This held list is the one that submit, edit and delete index into.
        mNbEquipmentBeans = response.getData();
        mNbEquipmentAdapter.setNewData(mNbEquipmentBeans);
        //将当前的NB信息发送出去
        EventUtil.sendEvent(new Gson().toJson(mNbEquipmentBeans));
    }

    @Override
    public void getNbListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }


    @Override
    public void updateNbDeviceSuccess(BaseResponse response) {
        CustomToast.showShort(mContext, "提交成功");
        // Redraws the submitted row (the bean already holds the new text) and hands the list on.
        mNbEquipmentAdapter.notifyItemChanged(mPosition);
        // The same list JSON is posted after a submit, so subscribers see the updated defence
        // area.
        EventUtil.sendEvent(new Gson().toJson(mNbEquipmentBeans));
    }

    @Override
    public void updateNbDeviceFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void deleteNbDeviceSuccess(BaseResponse response) {
        // Reloads from the server instead of removing the row locally, and the reload also
        // re-posts the list on the bus.
        mPresenter.getNbList(mProjectId);
    }

    @Override
    public void deleteNbDeviceFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }
}
