/*
 * Shows one paged message list in a pull-to-refresh RecyclerView, and the "type" argument picks
 * the presenter call that fills it. Types -1 and -3 load operation logs filtered by search text,
 * and -2 and -4 load system messages without a search. getListData sends the current page and
 * advances mPageNum. The presenter answers through getMsgSuccess, which appends rows and tells the
 * adapter whether more pages follow, or getMsgFail, which steps the page back. Refresh and each
 * search edit reset to page 1 and clear mData before reloading. Tapping an item child fetches its
 * detail and opens a screen for a result, and an OK result marks that row as viewed.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.message.MessageCenterBean;
import com.synolix.dyspserver.bean.message.TopMessageBean;
import com.synolix.dyspserver.mvp.police.adapter.MessageListAdapter;
import com.synolix.dyspserver.mvp.police.contract.MessageContract;
import com.synolix.dyspserver.mvp.police.presenter.MessagePresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.EmojiFilter;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */

public class MessageListFragment extends NSOBaseFragment<MessagePresenter>
        implements MessageContract.View {
    private View mEmptyView;
    @BindView(R.id.police_message_refresh)
    SmartRefreshLayout mPoliceMessageRefresh;

    @BindView(R.id.police_msg_opera_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.police_msg_search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.police_msg_search_edit)
    EditText mSearchEditText;
    @BindView(R.id.police_msg_search_hint)
    LinearLayout mSearchHint;

    private MessageListAdapter mAdapter;
    /**
     * Shared with the adapter: refresh and search clear it in place, and success appends to it, so
     * positions given to the click and result callbacks index this list.
     */
    private List<MessageCenterBean> mData;
    private int mType;

    /**
     * Next page to request, starting at 1; getListData post-increments it, so it points one page
     * ahead while a request is pending.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    private final int REQUEST_CODE = 1100;
    /**
     * Latest trimmed search text; operation-log requests send it as "content", and load-more and
     * refresh reuse it.
     */
    private String mContent = "";

    private void getListData(String content) {
        // The user's id and center id come from the JSON stored under "personinfo" in shared
        // preferences, which is read again for each request.
        UserInfoBean user = new Gson().fromJson((String) SharePreferencesUtil.get(mContext, "personinfo", ""), UserInfoBean.class);
        switch (mType) {
            // operation log lists
            case -1:
            case -3:
                Map<String, Object> paramsMap = new HashMap<>(8);
                paramsMap.put("receiverId", user.getId());
                paramsMap.put("centerId", user.getCenterId());
                // Post-increment: with mPageNum at 1 the request asks for page 1 and leaves
                // mPageNum at 2.
                paramsMap.put("pageNum", mPageNum++);
                paramsMap.put("pageSize", mPageSize);
                paramsMap.put("content", content);
                if (mType == -1) {
                    mPresenter.getPoliceOperationMsgList(paramsMap);
                } else {
                    mPresenter.getInstallOperationMsgList(paramsMap);
                }
                break;
            // system message lists
            case -2:
            // System lists take no search text, which matches the hidden search bar in initData.
            case -4:
                if (mType == -2) {
                    mPresenter.getPoliceSystemMsgList(user.getId(), user.getCenterId(), mPageNum++, mPageSize);
                } else {
                    mPresenter.getInstallSystemMsgList(user.getId(), user.getCenterId(), mPageNum++, mPageSize);
                }
                break;
            // Any other type, including the 0 read from an empty argument bundle, sends no
            // request.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_police_msg_operation;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MessagePresenter(this, mContext);
    }

    @Override
    public void getMsgFail(String msg) {
        // Undoes the increment from getListData, so the next load-more asks for the same page
        // again.
        mPageNum--;
        mAdapter.loadMoreFail();
        mPoliceMessageRefresh.finishRefresh(false);
        CustomToast.showShort(mContext, msg);
    }

    @Override
    public void getMsgSuccess(TopMessageBean topMsgBean) {
        // A null response returns before the refresh is finished or the adapter is touched.
        if (topMsgBean == null) {
            return;
        }
        mPoliceMessageRefresh.finishRefresh(true);
        mData.addAll(topMsgBean.getList());
        mAdapter.setNewData(mData);
        // On the last page the counter is stepped back: a load of page 3 leaves it at 4, then here
        // at 3. loadMoreEnd marks the list as having no further pages.
        if (!topMsgBean.isHasNextPage()) {
            mPageNum--;
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getProjectInstallDetailSuccess(ProjectOrderDetailBean projectDetail, int equipmentListSize, int position) {
        // position comes from the item click that started the detail request; the row's id and
        // viewFlag go along, and REQUEST_CODE routes the answer to onActivityResult.
        UiHelp.gotoEquipRegisterSureActivityForResult(
                this,
                new Gson().toJson(projectDetail),
                mData.get(position).getId(),
                position,
                mData.get(position).getViewFlag(),
                REQUEST_CODE
        );
    }

    @Override
    public void getProjectInstallDetailFail(String msg) {
        CustomToast.showShort(mContext, msg);
    }

    @Override
    protected void initView(View view) {
        // Bundle.getInt returns 0 when the key is absent, and getListData ignores 0.
        mType = getArguments().getInt("type");
        mData = new ArrayList<>();
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mAdapter = new MessageListAdapter(R.layout.item_police_msg_layout, mData);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (ClickOnUtil.isDoubleClickQuickly()) {
                return;
            }
            mPresenter.getProjectInstallDetail(mData.get(position).getJumpParam(), mData.get(position).getId(), position);
        });
        // Paging is driven by the adapter's load-more callback, which reuses the current search
        // text.
        mAdapter.setOnLoadMoreListener(() -> getListData(mContent), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The refresh layout's own load-more is turned off, so the adapter's listener is the only
        // paging path.
        mPoliceMessageRefresh.setEnableLoadMore(false);
        mPoliceMessageRefresh.setOnRefreshListener(refreshLayout -> {
            // The page is reset before the list is cleared, so the reload starts again from page
            // 1.
            mPageNum = 1;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            getListData(mContent);
        });
        mSearchEditText.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    @Override
    protected void initData() {
        // System message lists have no search bar.
        if (mType == -2 || mType == -4) {
            mSearchLayout.setVisibility(View.GONE);
        }
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mContent = mSearchEditText.getText().toString().trim();
                if (!"".equals(mContent)) {
                    mSearchHint.setVisibility(View.INVISIBLE);
                } else {
                    mSearchHint.setVisibility(View.VISIBLE);
                }
                // Emoji text leaves the current list untouched and sends no request, though the
                // hint visibility above has already been updated.
                if (CommonUtils.containsEmoji(mContent)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                // Every accepted edit, clearing the box included, restarts from page 1 with the
                // new filter.
                mPageNum = 1;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                getListData(mContent);
            }
        });
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setPrepared(false);
        // The first request uses whatever is in mContent, which starts as an empty string.
        getListData(mContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A position of -1 means the result carried none; otherwise that row gets viewFlag 1 and
        // only that row is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            int position = data.getIntExtra("position", -1);
            if (position == -1) {
                return;
            }
            mData.get(position).setViewFlag(1);
            mAdapter.notifyItemChanged(position);
        }
    }
}
