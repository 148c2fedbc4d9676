/*
 * Shows one tab of equipment orders for the saved user, chosen by the integer type argument, and
 * opens a detail or transfer screen when an item is tapped. initView reads the type and user id,
 * wires up the list and pull-to-refresh, and registers for bus events. getData asks the presenter
 * for the list, and the success callback swaps the new data into the adapter. Tapping an unread
 * order marks it read on the server and locally, and tab 0 then broadcasts whether any unread
 * order remains.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.police.EquipmentOrderBean;
import com.synolix.dyspserver.mvp.police.adapter.EquipmentOrderAdapter;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderListContract;
import com.synolix.dyspserver.mvp.police.presenter.EquipmentOrderListPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EquipmentOrderFragment extends NSOBaseFragment<EquipmentOrderListPresenter> implements EquipmentOrderListContract.View {
    @BindView(R.id.police_order_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.police_order_refresh)
    SmartRefreshLayout mPoliceMessageRefresh;
    private LinearLayoutManager mLinearLayoutManager;
    private EquipmentOrderAdapter mPoliceOrderAdapter;
    private List<EquipmentOrderBean> mEquipmentOrderBeans;
    /**
     * Stays -1 until initView reads the argument; getData ignores any value other than 0, 1 or 2.
     */
    private int mType = -1;
    private View mEmptyView;
    private int mUserId;

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_police_order_layout;
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        // The fragment must be created with arguments; a missing type key reads as 0.
        mType = getArguments().getInt("type");
        // Falls back to 0 when no user id has been saved.
        mUserId = ((Integer) SharePreferencesUtil.get(mContext, "user_id", 0));
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty,null);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The list is still null here; data arrives later through setNewData in the success
        // callback.
        mPoliceOrderAdapter = new EquipmentOrderAdapter(R.layout.item_equipment_order_layout, mEquipmentOrderBeans,mType);
        mPoliceOrderAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mPoliceOrderAdapter);
        mPoliceMessageRefresh.setEnableLoadMore(false);
        mPoliceMessageRefresh.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            if (mEquipmentOrderBeans != null) {
                mEquipmentOrderBeans.clear();
                mPoliceOrderAdapter.notifyDataSetChanged();
            }
            getData();
        });
        mPoliceOrderAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
            // Tabs 0 and 2 always open the detail screen with their own type. Other tabs choose by
            // progress: an arrival time opens detail mode 3, else a departure time opens the
            // transfer screen, else the detail screen with the tab type. For example, an order
            // with both times set opens mode 3, because arrival is checked first.
            if (mType == 2 || mType == 0){
                UiHelp.gotoEquipmentOrderDetailActivity(mContext,mType,mEquipmentOrderBeans.get(position).getId(),mEquipmentOrderBeans.get(position).getHouseName());
            }else {
                if (!TextUtils.isEmpty(mEquipmentOrderBeans.get(position).getArrivedTs())){
                    UiHelp.gotoEquipmentOrderDetailActivity(mContext,3,mEquipmentOrderBeans.get(position).getId(),mEquipmentOrderBeans.get(position).getHouseName());
                }else if (!TextUtils.isEmpty(mEquipmentOrderBeans.get(position).getSetOutTs())){
                    UiHelp.gotoEquipmentTransferActivity(mContext,0,mEquipmentOrderBeans.get(position).getId(),mEquipmentOrderBeans.get(position).getHouseName());
                }else {
                    UiHelp.gotoEquipmentOrderDetailActivity(mContext,mType,mEquipmentOrderBeans.get(position).getId(),mEquipmentOrderBeans.get(position).getHouseName());
                }

            }
            // A viewFlag of 0 marks an unread order. It is set to 1 locally without waiting for
            // the server, and the reader callbacks do nothing.
            if (mEquipmentOrderBeans.get(position).getViewFlag() == 0) {
                mPresenter.setEquipmentOrderReader(mEquipmentOrderBeans.get(position).getId());

                mEquipmentOrderBeans.get(position).setViewFlag(1);
                mPoliceOrderAdapter.setNewData(mEquipmentOrderBeans);
                if (mType == 0) {
                    EventUtil.sendEvent(isHaveUnread(mEquipmentOrderBeans) ? "有未读工单" : "没有未读工单");
                }
            }
        });
    }

    /**
     * Passes the tab type unchanged as the presenter's second argument.
     */
    private void getData() {
        if (mType == 0) {
            mPresenter.getEquipmentOrderList(mUserId, 0);
        } else if (mType == 1) {
            mPresenter.getEquipmentOrderList(mUserId, 1);
        } else if (mType == 2) {
            mPresenter.getEquipmentOrderList(mUserId, 2);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentOrderListPresenter(this, mContext);
    }

    @Override
    public void getEquipmentOrderListSuccess(BaseResponse<List<EquipmentOrderBean>> response) {
        mPoliceMessageRefresh.finishRefresh(true);
        // The spinner is stopped either way, but a null data field leaves the previous list on
        // screen.
        if (response.getData() != null) {
            mEquipmentOrderBeans = response.getData();
            mPoliceOrderAdapter.setNewData(mEquipmentOrderBeans);
            // Only tab 0 reports whether unread orders remain.
            if (mType == 0) {
                EventUtil.sendEvent(isHaveUnread(mEquipmentOrderBeans) ? "有未读工单" : "没有未读工单");
            }
        }
    }

    @Override
    public void getEquipmentOrderListFailed(BaseResponse response) {
        mPoliceMessageRefresh.finishRefresh(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void setEquipmentOrderReaderSuccess(BaseResponse response) {

    }

    @Override
    public void setEquipmentOrderReaderFailed(BaseResponse response) {

    }

    /**
     * Stops at the first order with viewFlag 0; an empty list gives false.
     */
    private boolean isHaveUnread(List<EquipmentOrderBean> equipmentOrderBeans) {
        boolean flag = false;
        for (int i = 0; i < equipmentOrderBeans.size(); i++) {
            EquipmentOrderBean equipmentOrderBean = equipmentOrderBeans.get(i);
            if (equipmentOrderBean.getViewFlag() == 0) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * The first three messages reload any tab; the fourth reloads only tab 0.
     */
    @Subscribe
    public void onEvent(String message) {
        if ("刷新设备报警列表".equals(message) || "设备报警完成".equals(message) || "接收报警单".equals(message)){
            getData();
        }else if ("新项目安装".equals(message)){
            if (mType == 0){
                mPresenter.getEquipmentOrderList(mUserId,0);
            }
        }
    }

}
