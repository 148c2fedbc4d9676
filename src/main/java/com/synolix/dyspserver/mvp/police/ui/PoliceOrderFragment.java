package com.synolix.dyspserver.mvp.police.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.police.PoliceOrderBean;
import com.synolix.dyspserver.mvp.police.adapter.PoliceOrderAdapter;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceOrderPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Paged order list for one tab. mType 0, 1 and 2 request list 1, 2 and 4. Unread state is
 * broadcast from tab 0 only.
 */
public class PoliceOrderFragment extends NSOBaseFragment<PoliceOrderPresenter> implements PoliceOrderContract.View {

  @BindView(R.id.police_order_recyclerview)
  RecyclerView mRecyclerView;

  @BindView(R.id.police_order_refresh)
  SmartRefreshLayout mPoliceMessageRefresh;

  private List<PoliceOrderBean> mPoliceOrderBeans;
  private PoliceOrderAdapter mPoliceOrderAdapter;
  private LinearLayoutManager mLinearLayoutManager;

  /**
   * Stays -1 until initView reads "type". A value outside 0..2 makes getData request nothing.
   */
  private int mType = -1;
  private int mPageNum = 1;
  private View mEmptyView;
  /**
   * Cleared by the first successful load, so onResume does not repeat the initial fetch from
   * initData.
   */
  private boolean isFirst = true;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_police_order_layout;
  }

  @Override
  protected void createPresenter() {
    mPresenter = new PoliceOrderPresenter(this, mContext);
  }

  @Override
  protected void initView(View view) {
    EventUtil.register(this);
    // Arguments must be set. A missing "type" key reads as 0.
    mType = getArguments().getInt("type");
    mPoliceOrderBeans = new ArrayList<>();
    mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
    mLinearLayoutManager = new LinearLayoutManager(mContext);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
    mPoliceOrderAdapter = new PoliceOrderAdapter(R.layout.item_police_order_layout, mPoliceOrderBeans, mType);
    mPoliceOrderAdapter.setEmptyView(mEmptyView);
    mRecyclerView.setAdapter(mPoliceOrderAdapter);
    mPoliceOrderAdapter.setOnLoadMoreListener(() -> {
      mPageNum++;
      if (mPageNum > 1) {
        getData();
      }
    }, mRecyclerView);
    // Paging comes from the adapter's load-more. The refresh layout handles only pull-to-refresh.
    mPoliceMessageRefresh.setEnableLoadMore(false);
    mPoliceMessageRefresh.setOnRefreshListener((RefreshLayout refreshlayout) -> {
      // Back to page 1 with an empty list, so the reply replaces the contents instead of
      // appending.
      mPageNum = 1;
      mPoliceOrderBeans.clear();
      mPoliceOrderAdapter.notifyDataSetChanged();
      getData();
    });
    mPoliceOrderAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
      if (ClickOnUtil.isDoubleClickQuickly()) {
        return;
      }
      // For tabs 0 and 1 the screen depends on progress. An arrival time wins over a set-out time,
      // and with neither the detail screen opens for this tab.
      if (mType == 0 || mType == 1) {
        if (!TextUtils.isEmpty(mPoliceOrderBeans.get(position).getArrivedTs())) {
          UiHelp.gotoPoliceOrderDetailActivity(mContext, 3, mPoliceOrderBeans.get(position).getCallOrderId());
        } else if (!TextUtils.isEmpty(mPoliceOrderBeans.get(position).getSetOutTs())) {
          UiHelp.gotoPoliceTransferActivity(mContext, 0, mPoliceOrderBeans.get(position).getCallOrderId());
        } else {
          UiHelp.gotoPoliceOrderDetailActivity(mContext, mType, mPoliceOrderBeans.get(position).getCallOrderId());
        }
      } else {
        UiHelp.gotoPoliceCompleteOrderActivity(mContext, mPoliceOrderBeans.get(position).getCallOrderId());
      }
      // Marks the order read in the local list. It then rebroadcasts whether any unread orders
      // remain.
      if (mPoliceOrderBeans.get(position).getRead() == 0 && mType == 0) {
        mPoliceOrderBeans.get(position).setRead(1);
        mPoliceOrderAdapter.setNewData(mPoliceOrderBeans);
        EventUtil.sendEvent(isHaveUnread(mPoliceOrderBeans) ? "有未读工单" : "没有未读工单");
      }
    });
  }

  @Override
  protected void initData() {
    getData();
  }

  private void getData() {
    if (mType == 0) {
      mPresenter.getPoliceOrderList(1, mPageNum);
    } else if (mType == 1) {
      mPresenter.getPoliceOrderList(2, mPageNum);
    } else if (mType == 2) {
      mPresenter.getPoliceOrderList(4, mPageNum);
    }
  }

  @Override
  public void getPoliceOrderListFailed(BaseResponse response) {
    // Ends the refresh spinner on failure too.
    mPoliceMessageRefresh.finishRefresh(true);
    CustomToast.showShort(mContext, response.getMessage());
  }

  @Override
  public void getPoliceOrderListSuccess(BaseResponse<List<PoliceOrderBean>> response) {
    isFirst = false;
    mPoliceMessageRefresh.finishRefresh(true);
    if (response.getData() != null) {
      // Each page is appended. Duplicates by call order code are then dropped, keeping the
      // earliest copy.
      mPoliceOrderBeans.addAll(response.getData());
      if (mPoliceOrderBeans != null && mPoliceOrderBeans.size() > 0) {
        removeDuplicate(mPoliceOrderBeans);
      }
      mPoliceOrderAdapter.setNewData(mPoliceOrderBeans);
      if (mType == 0) {
        EventUtil.sendEvent(isHaveUnread(mPoliceOrderBeans) ? "有未读工单" : "没有未读工单");
      }
      // A page shorter than 10 counts as the last. For example, 7 items ends load-more, while
      // exactly 10 allows another page.
      if (response.getData().size() == 0 || response.getData().size() < 10) {
        mPoliceOrderAdapter.loadMoreEnd();
      } else {
        mPoliceOrderAdapter.loadMoreComplete();
      }
    }
  }

  private boolean isHaveUnread(List<PoliceOrderBean> policeOrderBeans) {
    boolean isHave = false;
    for (int i = 0; i < policeOrderBeans.size(); i++) {
      if (policeOrderBeans.get(i).getRead() == 0) {
        isHave = true;
        break;
      }
    }
    return isHave;
  }

  /**
   * Scans from the end so removals don't shift indices still to be compared. The first occurrence
   * is kept, so codes A,B,A,C become A,B,C.
   */
  private void removeDuplicate(List<PoliceOrderBean> policeOrderBeans) {
    for (int i = 0; i < policeOrderBeans.size() - 1; i++) {
      for (int j = policeOrderBeans.size() - 1; j > i; j--) {
        if (policeOrderBeans.get(j).getCallOrderCode().equals(policeOrderBeans.get(i).getCallOrderCode())) {
          policeOrderBeans.remove(j);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventUtil.unregister(this);
  }

  /**
   * Refresh events reload this tab from page 1. The new-alarm event reloads only tab 0.
   */
  @Subscribe
  public void onEvent(String messageEvent) {
    if ("刷新一键报警列表".equals(messageEvent) || "一键报警完成".equals(messageEvent)) {
      mPageNum = 1;
      mPoliceOrderBeans.clear();
      getData();
    } else if ("新一键警情".equals(messageEvent) && mType == 0) {
      mPageNum = 1;
      mPoliceOrderBeans.clear();
      mPresenter.getPoliceOrderList(1, mPageNum);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // After the first load, every return to the fragment reloads from page 1.
    if (!isFirst) {
      mPageNum = 1;
      mPoliceOrderBeans.clear();
      getData();
    }
  }
}
