package com.synolix.dyspserver.mvp.police.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.mvp.police.adapter.SupportAdapter;
import com.synolix.dyspserver.mvp.police.contract.SupportContract;
import com.synolix.dyspserver.mvp.police.presenter.SupportPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of reinforcement orders for one type. It reloads on the "刷新增援列表" event and reports
 * whether any item is unread.
 */
public class SupportFragment extends NSOBaseFragment<SupportPresenter> implements SupportContract.View {


    @BindView(R.id.police_order_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.police_order_refresh)
    SmartRefreshLayout mRefreshLayout;

    private LinearLayoutManager mLinearLayoutManager;
    private List<SupportBean> mSupportBeans;
    private SupportAdapter mSupportAdapter;
    private View mEmptyView;

    private int mPageNum = 1;//页码
    private int mType;//订单类型 0：一键 1:设备

    @Override
    protected void createPresenter() {
        mPresenter = new SupportPresenter(this, mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_police_order_layout;
    }

    @Override
    protected void initView(View v) {
        EventUtil.register(this);
        // The fragment must be created with arguments; a null getArguments() throws here.
        mType = getArguments().getInt("type");
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // mSupportBeans is still null here. getSupportListSuccess creates the list and passes it
        // through setNewData.
        mSupportAdapter = new SupportAdapter(R.layout.item_equipment_support_order_layout, mSupportBeans, mType);
        mSupportAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mSupportAdapter);

        // Pull-up loading on the refresh layout is off; paging goes through the adapter's
        // load-more.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            mSupportBeans.clear();
            mSupportAdapter.notifyDataSetChanged();
            getData();
        });
        //加载更多
        mSupportAdapter.setOnLoadMoreListener(() -> {
            ++mPageNum;
            if (mPageNum > 1) {
                getData();
            }
        }, mRecyclerView);

        mSupportAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routes by the latest timestamp set: arrived opens state 3, set out opens the
            // transfer screen, received opens state 1, and none opens state 0. Check arrivedTs
            // first, since it wins whatever else is set.
            if (!TextUtils.isEmpty(mSupportBeans.get(position).getArrivedTs())) {
                UiHelp.gotoSupportDetailActivity(mContext, mType, 3, new Gson().toJson(mSupportBeans.get(position)));
            } else if (!TextUtils.isEmpty(mSupportBeans.get(position).getSetOutTs())) {
                UiHelp.gotoSupportTransferActivity(mContext, mType, 0, new Gson().toJson(mSupportBeans.get(position)));
            } else if (!TextUtils.isEmpty(mSupportBeans.get(position).getReceiveTs())) {
                UiHelp.gotoSupportDetailActivity(mContext, mType, 1, new Gson().toJson(mSupportBeans.get(position)));
            } else {
                // Marks the item read locally so the unread dot updates before the detail screen
                // opens.
                if (mSupportBeans.get(position).getRead() == 0) {
                    mSupportBeans.get(position).setRead(1);
                    mSupportAdapter.notifyItemChanged(position);
                    notifiUnReadPoint();
                }
                UiHelp.gotoSupportDetailActivity(mContext, mType, 0, new Gson().toJson(mSupportBeans.get(position)));
            }
        });
    }

    private void getData() {
        mPresenter.getSupportList(mType, mPageNum);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void getSupportListSuccess(BaseResponse<List<SupportBean>> response) {
        mRefreshLayout.finishRefresh(true);
        if (mSupportBeans == null) {
            mSupportBeans = new ArrayList<>();
        }
        if (response.getData() != null) {
            mSupportBeans.addAll(response.getData());
            // Pages are appended, so repeats by code are dropped.
            removeDuplicate(mSupportBeans);
            mSupportAdapter.setNewData(mSupportBeans);

            // An empty page ends load-more.
            if (response.getData() == null || response.getData().size() == 0) {
                mSupportAdapter.loadMoreEnd();
            } else {
                mSupportAdapter.loadMoreComplete();
            }
        }
        // Sent after every successful load, even when the data is null.
        notifiUnReadPoint();
    }

    @Override
    public void getSupportListFailed(BaseResponse response) {
        mRefreshLayout.finishRefresh(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    private void notifiUnReadPoint() {
        boolean unRead = false;
        if (mSupportBeans != null && mSupportBeans.size() > 0) {
            for (SupportBean supportBean : mSupportBeans) {
                if (supportBean.getRead() == 0) {
                    unRead = true;
                    break;
                }
            }
        }
        if (unRead) {
            // Type 0 uses the one-key event names and any other type uses the device names.
            // Subscribers match these strings exactly.
            if (mType == 0) {
                EventUtil.sendEvent("一键报警有未读增援工单");
            } else {
                EventUtil.sendEvent("设备报警有未读增援工单");
            }
        } else {
            if (mType == 0) {
                EventUtil.sendEvent("一键报警没有未读增援工单");
            } else {
                EventUtil.sendEvent("设备报警没有未读增援工单");
            }
        }
    }

    /**
     * Keeps the first item for each code. For example, codes A,B,A,C,B become A,B,C.
     */
    private void removeDuplicate(List<SupportBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // j walks down from the end, so removing at j does not shift indices still to be
            // checked. A null code at j throws NullPointerException.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCode().equals(list.get(i).getCode())) {
                    list.remove(j);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with EventUtil.register in initView.
        EventUtil.unregister(this);
    }

    @Subscribe()
    public void onEvent(String event) {
        if (event.equals("刷新增援列表")) {
            // Resets to page 1 and clears the list, because success appends rather than replaces.
            mPageNum = 1;
            mSupportBeans.clear();
            getData();
        }
    }
}
