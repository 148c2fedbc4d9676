package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.EquipmentRepairBean;
import com.synolix.dyspserver.bean.install.EquipmentRepairOutBean;
import com.synolix.dyspserver.mvp.install.adapter.EquipmentRepairAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairListContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentRepairListPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * One tab of EquipmentRepairActivity: the repair orders of argument "type" (0 new, 1 to finish,
 * 2 finished), paged. The new-order tab tells the activity whether it holds unread orders.
 */
public class EquipmentRepairListFragment extends NSOBaseFragment<EquipmentRepairListPresenter> implements EquipmentRepairListContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private List<EquipmentRepairBean> mRepairBeans;
    private EquipmentRepairAdapter mRepairAdapter;
    private int mType;
    private int mPageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_help;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentRepairListPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        mType = getArguments().getInt("type");
        mRepairBeans = new ArrayList<>();
        mRefreshLayout = view.findViewById(R.id.online_order_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.online_order_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRepairAdapter = new EquipmentRepairAdapter(R.layout.item_online_help_layout, mRepairBeans, mType);
        mRepairAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        recyclerView.setAdapter(mRepairAdapter);
        // The detail screen runs in the mode of the tab: 0 accept, 1 repair, 2 view.
        mRepairAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!ClickOnUtil.isDoubleClickQuickly()) {
                UiHelp.gotoEquipmentRepairDetailActivity(mContext, mRepairBeans.get(position).getId(), mType);
                // The detail reads the order, so its dot goes, and the tab's with the last one.
                if (mType == 0) {
                    mRepairBeans.get(position).setReadStatus(1);
                    mRepairAdapter.notifyItemChanged(position);
                    EventUtil.sendEvent(isHaveUnread() ? "设备报修有未读增援工单" : "设备报修没有未读增援工单");
                }
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reload());
        mRepairAdapter.setOnLoadMoreListener(() -> {
            mPageNum++;
            getData();
        }, recyclerView);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The tab type is the status group the server lists.
        mPresenter.getRepairList(mType, mPageNum);
    }

    private void reload() {
        mPageNum = 1;
        getData();
    }

    @Override
    public void getRepairListSuccess(BaseResponse<EquipmentRepairOutBean> baseResponse) {
        mRefreshLayout.finishRefresh(true);
        if (mPageNum == 1) {
            mRepairBeans.clear();
        }
        mRepairBeans.addAll(baseResponse.getData().getList());
        mRepairAdapter.setNewData(mRepairBeans);
        if (baseResponse.getData().getTotal() <= mRepairBeans.size()) {
            mRepairAdapter.loadMoreEnd();
        } else {
            mRepairAdapter.loadMoreComplete();
        }
        if (mType == 0) {
            EventUtil.sendEvent(isHaveUnread() ? "设备报修有未读增援工单" : "设备报修没有未读增援工单");
        }
    }

    @Override
    public void getRepairListFailed(BaseResponse baseResponse) {
        mRefreshLayout.finishRefresh(false);
        // A failed page is asked for again on the retry tap.
        if (mPageNum > 1) {
            mPageNum--;
            mRepairAdapter.loadMoreFail();
        }
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    private boolean isHaveUnread() {
        for (EquipmentRepairBean bean : mRepairBeans) {
            if (bean.getReadStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Posted after an order is accepted or finished, and by the push of a new repair order.
        if ("刷新设备报修列表".equals(event) || ("receive_repair_message".equals(event) && mType == 0)) {
            reload();
        }
    }
}
