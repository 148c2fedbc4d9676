package com.synolix.dyspserver.mvp.police.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.base.BaseResponse;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.police.OnlineHelpBean;
import com.synolix.dyspserver.bean.police.OnlineHelpOutBean;
import com.synolix.dyspserver.mvp.police.adapter.OnlineHelpAdapter;
import com.synolix.dyspserver.mvp.police.contract.OnlineHelpContract;
import com.synolix.dyspserver.mvp.police.presenter.OnlineHelpPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OnlineHelpListFragment extends NSOBaseFragment<OnlineHelpPresenter> implements OnlineHelpContract.View{
    @BindView(R.id.online_order_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.online_order_refresh)
    SmartRefreshLayout mPoliceMessageRefresh;

    private List<OnlineHelpBean> mOnlineHelpBeans;
    private LinearLayoutManager mLinearLayoutManager;
    private OnlineHelpAdapter mOnlineHelpAdapter;
    private View mEmptyView;
    private int mType = -1;
    private int mPageNum = 1;
    private int mUserId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_help;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OnlineHelpPresenter(this,mContext);
    }

    @Override
    protected void initView(View view) {
        EventUtil.register(this);
        mType = getArguments().getInt("type");
        mUserId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        mOnlineHelpBeans = new ArrayList<>();
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOnlineHelpAdapter = new OnlineHelpAdapter(R.layout.item_online_help_layout, mOnlineHelpBeans,mType);
        mOnlineHelpAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mOnlineHelpAdapter);
        mOnlineHelpAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
            OnlineHelpBean bean = mOnlineHelpBeans.get(position);
            if (mType == 2 || mType == 0) {
                UiHelp.gotoOnlineHelpDetailActivity(mContext,bean.getId(),mType);
                if (mType == 0) {
                    mOnlineHelpBeans.get(position).setReadStatus(1);
                    mOnlineHelpAdapter.setNewData(mOnlineHelpBeans);
                    EventUtil.sendEvent(isHaveUnread(mOnlineHelpBeans) ? "\u5728\u7ebf\u6c42\u52a9\u6709\u672a\u8bfb\u589e\u63f4\u5de5\u5355" : "\u5728\u7ebf\u6c42\u52a9\u6ca1\u6709\u672a\u8bfb\u589e\u63f4\u5de5\u5355");
                }
            } else {
                if (bean.getStatus() == 4) {
                    UiHelp.gotoOnlineHelpDetailActivity(mContext,bean.getId(),8);
                } else if (bean.getStatus() == 3) {
                    UiHelp.gotoOnlineHelpDetailActivity(mContext,bean.getId(),7);
                } else if (bean.getStatus() == 2) {
                    UiHelp.gotoOnlineHelpDetailActivity(mContext,bean.getId(),6);
                } else if (bean.getStatus() == 1) {
                    UiHelp.gotoOnlineHelpDetailActivity(mContext,bean.getId(),5);
                }
            }
        });
        mPoliceMessageRefresh.setEnableLoadMore(false);
        mPoliceMessageRefresh.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPageNum = 1;
            mOnlineHelpBeans.clear();
            mOnlineHelpAdapter.notifyDataSetChanged();
            getData();
        });
        mOnlineHelpAdapter.setOnLoadMoreListener(() -> {
            mPageNum += 1;
            if (mPageNum > 1) {
                getData();
            }
        },mRecyclerView);

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        if (mType == 0) {
            mPresenter.getOnlineHelpOrderList(0, mPageNum);
        } else if (mType == 1) {
            mPresenter.getOnlineHelpOrderList(7,mPageNum);
        } else if (mType == 2) {
            mPresenter.getOnlineHelpOrderList(5,mPageNum);
        }
    }


    @Override
    public void getOnlineHelpOrderListFailed(BaseResponse response) {
        mPoliceMessageRefresh.finishRefresh(true);
        CustomToast.showShort(mContext,response.getMessage());
    }

    @Override
    public void getOnlineHelpOrderListSuccess(BaseResponse<OnlineHelpOutBean> response) {
        mPoliceMessageRefresh.finishRefresh(true);
        mOnlineHelpBeans.addAll(response.getData().getList());
        mOnlineHelpAdapter.setNewData(mOnlineHelpBeans);
        if (response.getData().getTotal() <= mOnlineHelpBeans.size()) {
            mOnlineHelpAdapter.loadMoreEnd();
        } else {
            mOnlineHelpAdapter.loadMoreComplete();
        }
        if (mType == 0) {//外部传入值，显示在线增援是否有未读工单
            EventUtil.sendEvent(isHaveUnread(mOnlineHelpBeans) ? "\u5728\u7ebf\u6c42\u52a9\u6709\u672a\u8bfb\u589e\u63f4\u5de5\u5355" : "\u5728\u7ebf\u6c42\u52a9\u6ca1\u6709\u672a\u8bfb\u589e\u63f4\u5de5\u5355");
        }
    }

    private boolean isHaveUnread(List<OnlineHelpBean> onlineHelpBeans) {
        boolean isHaveUnread = false;
        for (int i = 0;i < onlineHelpBeans.size();i++) {
            if (onlineHelpBeans.get(i).getReadStatus() == 0) {
                isHaveUnread = true;
                break;
            }
        }
        return isHaveUnread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String str) {
        if (str.equals("\u5237\u65b0\u5728\u7ebf\u6c42\u52a9\u5217\u8868")) {
            mPageNum = 1;
            mOnlineHelpBeans.clear();
            getData();
        }
    }
}
