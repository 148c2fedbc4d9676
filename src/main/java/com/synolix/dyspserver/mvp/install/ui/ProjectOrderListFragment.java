package com.synolix.dyspserver.mvp.install.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.install.ProjectOrderBean;
import com.synolix.dyspserver.mvp.install.adapter.ProjectOrderAdapter;
import com.synolix.dyspserver.mvp.install.contract.ProjectOrderListContract;
import com.synolix.dyspserver.mvp.install.presenter.ProjectOrderListPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProjectOrderListFragment extends NSOBaseFragment<ProjectOrderListPresenter>
    implements ProjectOrderListContract.View {

  @BindView(R.id.project_order_refresh)
  SmartRefreshLayout mPoliceMessageRefresh;

  @BindView(R.id.project_order_recyclerview)
  RecyclerView mRecyclerView;
  private ProjectOrderAdapter mProjectOrderAdapter;
  private View mEmptyView;
  private LinearLayoutManager mLinearLayoutManager;

  private List<ProjectOrderBean> mProjectOrderBeans;
  private int mType = -1;
  private int mUserId;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_project_order_layout;
  }

  @Override
  protected void initView(View rootView) {
    EventUtil.register(this);
    mType = getArguments().getInt("type");
    mUserId = (int) SharePreferencesUtil.get(mContext, "user_id", 0);
    mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
    mLinearLayoutManager = new LinearLayoutManager(mContext);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);
    mProjectOrderAdapter = new ProjectOrderAdapter(R.layout.item_project_order_layout,
        mProjectOrderBeans, mType);
    mProjectOrderAdapter.setEmptyView(mEmptyView);
    mRecyclerView.setAdapter(mProjectOrderAdapter);
    mProjectOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (ClickOnUtil.isDoubleClickQuickly()) {
        return;
      }
      UiHelp.gotoProjectOrderDetailActivity(mContext, mType, mProjectOrderBeans.get(position).getOrderNum());
      if (mProjectOrderBeans.get(position).getOrderStatus() == 0 && mType == 0) {
        mProjectOrderBeans.get(position).setOrderStatus(1);
        mProjectOrderAdapter.setNewData(mProjectOrderBeans);
        EventUtil.sendEvent(isHaveUnread(mProjectOrderBeans) ? "有未读工单" : "没有未读工单");
      }
    });
    mPoliceMessageRefresh.setEnableLoadMore(false);
    mPoliceMessageRefresh.setOnRefreshListener(refreshLayout -> {
      if (mProjectOrderBeans != null) {
        mProjectOrderBeans.clear();
        mProjectOrderAdapter.notifyDataSetChanged();
      }
      getData();
    });
  }

  @Override
  protected void initData() {
    getData();
  }

  @Override
  protected void createPresenter() {
    mPresenter = new ProjectOrderListPresenter(this, mContext);
  }

  @Override
  public void getProjectOrderListSuccess(BaseResponse<List<ProjectOrderBean>> response) {
    mPoliceMessageRefresh.finishRefresh(true);
    mProjectOrderBeans = response.getData();
    mProjectOrderAdapter.setNewData(mProjectOrderBeans);
    if (mType == 0) {
      EventUtil.sendEvent(isHaveUnread(mProjectOrderBeans) ? "有未读工单" : "没有未读工单");
    }
  }

  @Override
  public void getProjectOrderListFailed(BaseResponse response) {
    mPoliceMessageRefresh.finishRefresh(true);
    CustomToast.showShort(mContext, response.getMessage());
  }

  private boolean isHaveUnread(List<ProjectOrderBean> list) {
    boolean flag = false;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getOrderStatus() == 0) {
        flag = true;
        break;
      }
    }
    return flag;
  }

  private void getData() {
    if (mType == 0) {
      mPresenter.getProjectOrderList(mUserId,1);
    } else if (mType == 1) {
      mPresenter.getProjectOrderList(mUserId,2);
    } else if (mType == 2) {
      mPresenter.getProjectOrderList(mUserId,3);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventUtil.unregister(this);
  }

  @Subscribe
  public void onEvent(String event) {
    if ("接收项目安装".equals(event)) {
      if (mType == 0 || mType == 1) {
        getData();
      }
    } else if ("项目安装完成".equals(event)) {
      if (mType == 1 || mType == 2) {
        getData();
      }
    } else if ("新设备警情".equals(event)) {
      getData();
    }
  }
}
