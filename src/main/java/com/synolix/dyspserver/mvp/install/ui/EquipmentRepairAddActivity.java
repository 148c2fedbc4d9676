/*
 * Lets the user pick equipment from four categories (type codes 0 to 3), each loaded through the
 * presenter by house id and search keyword, and shows the picks as removable tags with a count.
 * The four category lists, the shared selection list mSelectTagBeans and mTabPosition are read and
 * written by the list click handler, the tab and search listeners, the presenter callbacks and the
 * tag delete listener. Because a fresh server list loses its selected flags, removeSelect marks
 * list items again by matching id and type against the current picks. On confirm, route 0 returns
 * the picks as JSON through setResult, and route 1 sends them to the presenter and closes only
 * when that succeeds. initView must run before initData, because initData reads the house id and
 * id lists that initView sets from the intent.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.AddEquipmentBean;
import com.synolix.dyspserver.bean.install.AddProjectBean;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.mvp.install.adapter.SelectEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairAddContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentRepairAddPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修选择设备列表
 */
public class EquipmentRepairAddActivity extends NSOBaseActivity<EquipmentRepairAddPresenter> implements EquipmentRepairAddContract.View {
    @BindView(R.id.police_msg_search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.police_msg_search_edit)
    EditText mSearchEditText;
    @BindView(R.id.police_msg_search_hint)
    LinearLayout mSearchHint;
    @BindView(R.id.repair_order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.repair_order_list)
    RecyclerView mEquipmentRecyclerView;
    private SelectEquipmentAdapter mEquipmentAdapter;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mTagFlowLayout;//已选择的设备
    @BindView(R.id.select_count)
    TextView mTvCount;//已选择的设备个数
    private int mHouseId;//获取设备列表传递参数
    private int mOrderId;//从订单详情跳转时候获取的订单id
    /**
     * Index of the visible tab, 0 to 3. It matches both the tab order and the type code sent to
     * the presenter, so it chooses which list the adapter shows and which list a click changes.
     */
    private int mTabPosition = 0;//tab选项
    /**
     * Counts every successful list response, including reloads from tab changes and searches. The
     * route-0 tag refresh only runs when the count is exactly 4, so it can run at most once.
     */
    private int mLoadCount = 0;//查询所有的设备，只回显一次
    /**
     * 0 returns the result to the caller and 1 submits through the presenter; it is -1 when the
     * extra is missing, and then confirm does neither.
     */
    private int mRoute;//接收订单详情还是已预约的跳转
    //空布局
    private View mEmptyView;
    /**
     * Each category list is replaced as a whole by every response for its type, so the adapter is
     * always pointed at the current object for the visible tab.
     */
    private List<AddEquipmentBean> mTraditionEquipmentBeans;//传统报警器
    private List<AddEquipmentBean> mNbEquipmentBeans;//NB设备
    private List<AddEquipmentBean> mVideoEquipmentBeans;//视频监控
    private List<AddEquipmentBean> mLockEquipmentBeans;//智能锁
    /**
     * Holds the bean objects taken from the category lists. Beans are compared by id plus type
     * rather than by reference, because reloaded lists contain new objects.
     */
    private List<AddEquipmentBean> mSelectTagBeans;//已选择的设备
    /**
     * Last trimmed search text. It is reused when the tab changes, so the new tab is filtered by
     * the same keyword.
     */
    private String mContent = "";
    /**
     * Route-0 input. removeSelect merges it into the selection, and it is cleared after the fourth
     * response so later reloads skip that merge.
     */
    private List<AddProjectBean> mSelectEquipment;//从订单详情页跳转过来选择的设备
    private List<MaintainerProjects> mMaintainerProjects;//从增值服务-已预约情况下跳转

    //获取从增值服务已预约页面跳转过来的选择过的设备
    private List<Integer> mSelectTraditionalIds;//传统报警器
    /**
     * The four id lists are only built on route 1; on any other route they stay null when passed
     * to the presenter.
     */
    private List<Integer> mSelectNbIds;//NB设备
    private List<Integer> mSelectVideoIds;//视频监控
    private List<Integer> mSelectLockIds;//智能锁

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentRepairAddPresenter(this, mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_repair_add;
    }

    @Override
    protected void initData() {
        // Starts one request per type code 0 to 3 with an empty keyword. Each result comes back
        // through getEquipmentListSuccess with its type, which chooses the list to replace.
        mPresenter.getEquipmentList(mHouseId, "", 0, mSelectTraditionalIds);
        mPresenter.getEquipmentList(mHouseId, "", 1, mSelectNbIds);
        mPresenter.getEquipmentList(mHouseId, "", 2, mSelectVideoIds);
        mPresenter.getEquipmentList(mHouseId, "", 3, mSelectLockIds);
    }

    @Override
    protected void initView() {
        fullScreen(mContext);
        hideActionBar();
        // Each int extra defaults to -1 when it is absent.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        mHouseId = getIntent().getIntExtra("houseId", -1);
        mRoute = getIntent().getIntExtra("route", -1);
        String data = getIntent().getStringExtra("data");
        //判断是否是从订单详情进来的，如果是则保存订单详情的设备信息，然后获取列表做选择
        if (mRoute == 0) {
            Gson gson = new Gson();
            mSelectEquipment = gson.fromJson(data, new TypeToken<List<AddProjectBean>>() {
            }.getType());
        } else if (mRoute == 1) {
            Gson gson = new Gson();
            mMaintainerProjects = gson.fromJson(data, new TypeToken<List<MaintainerProjects>>() {
            }.getType());
            // Splits the already-booked devices into four id lists by typeId, and drops entries
            // whose typeId is outside 0 to 3. Example: typeIds [0,2,0] with deviceIds [5,9,7] give
            // traditional [5,7] and video [9].
            if (mMaintainerProjects != null) {
                mSelectTraditionalIds = new ArrayList<>();
                mSelectNbIds = new ArrayList<>();
                mSelectVideoIds = new ArrayList<>();
                mSelectLockIds = new ArrayList<>();
                for (int i = 0; i < mMaintainerProjects.size(); i++) {
                    if (mMaintainerProjects.get(i).getTypeId() == 0) {
                        mSelectTraditionalIds.add(mMaintainerProjects.get(i).getDeviceId());
                    } else if (mMaintainerProjects.get(i).getTypeId() == 1) {
                        mSelectNbIds.add(mMaintainerProjects.get(i).getDeviceId());
                    } else if (mMaintainerProjects.get(i).getTypeId() == 2) {
                        mSelectVideoIds.add(mMaintainerProjects.get(i).getDeviceId());
                    } else if (mMaintainerProjects.get(i).getTypeId() == 3) {
                        mSelectLockIds.add(mMaintainerProjects.get(i).getDeviceId());
                    }
                }
            }
        }
        // Created before any response can arrive, because removeSelect and isContains read it.
        mSelectTagBeans = new ArrayList<>();
        //初始化tab和其下方的列表
        mTraditionEquipmentBeans = new ArrayList<>();
        mNbEquipmentBeans = new ArrayList<>();
        mVideoEquipmentBeans = new ArrayList<>();
        mLockEquipmentBeans = new ArrayList<>();
        mTabLayout.setIndicatorWidthWrapContent(true);//指示器宽度适配内容
        mTabLayout.addTab(mTabLayout.newTab().setText("传统报警器"));
        mTabLayout.addTab(mTabLayout.newTab().setText("NB设备"));
        mTabLayout.addTab(mTabLayout.newTab().setText("视频监控"));
        mTabLayout.addTab(mTabLayout.newTab().setText("智能锁"));
        //设置recyclerview属性
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        mEmptyView.findViewById(R.id.empty_img).setVisibility(View.GONE);
        TextView emptyText = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        emptyText.setText("暂无设备");
        mEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts on the traditional list to match tab 0, which is the first tab added and the
        // default mTabPosition.
        mEquipmentAdapter = new SelectEquipmentAdapter(R.layout.item_select_equipment_layout, mTraditionEquipmentBeans);
        mEquipmentAdapter.setEmptyView(mEmptyView);
        mEquipmentRecyclerView.setAdapter(mEquipmentAdapter);
        // A click only selects, and an item that is already selected is ignored. Unselecting is
        // done only by deleting its tag. The position indexes the list for the current tab, which
        // is the list the adapter is showing.
        mEquipmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mTabPosition == 0) {//传统报警器
                if (!mTraditionEquipmentBeans.get(position).isSelect()) {
                    mTraditionEquipmentBeans.get(position).setSelect(true);
                    mSelectTagBeans.add(mTraditionEquipmentBeans.get(position));//添加到已选listTag
                    updateFlowLayout();
                    // Sets the same list again so the adapter redraws the row with its new
                    // selected state.
                    mEquipmentAdapter.setNewData(mTraditionEquipmentBeans);
                }
            } else if (mTabPosition == 1) {//NB设备
                if (!mNbEquipmentBeans.get(position).isSelect()) {
                    mNbEquipmentBeans.get(position).setSelect(true);
                    mSelectTagBeans.add(mNbEquipmentBeans.get(position));//添加到已选listTag
                    updateFlowLayout();
                    mEquipmentAdapter.setNewData(mNbEquipmentBeans);
                }
            } else if (mTabPosition == 2) {//视频监控
                if (!mVideoEquipmentBeans.get(position).isSelect()) {
                    mVideoEquipmentBeans.get(position).setSelect(true);
                    mSelectTagBeans.add(mVideoEquipmentBeans.get(position));//添加到已选listTag
                    updateFlowLayout();
                    mEquipmentAdapter.setNewData(mVideoEquipmentBeans);
                }
            } else if (mTabPosition == 3) {//智能锁
                if (!mLockEquipmentBeans.get(position).isSelect()) {
                    mLockEquipmentBeans.get(position).setSelect(true);
                    mSelectTagBeans.add(mLockEquipmentBeans.get(position));//添加到已选listTag
                    updateFlowLayout();
                    mEquipmentAdapter.setNewData(mLockEquipmentBeans);
                }
            }

        });
        //点击不同的tab改变列表item数据
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the cached list for the new tab at once, then asks for a fresh one
                // filtered by the current search text.
                mContent = mSearchEditText.getText().toString().trim();
                switch (tab.getPosition()) {
                    case 0:
                        mTabPosition = 0;
                        mEquipmentAdapter.setNewData(mTraditionEquipmentBeans);//更改tab时刷新
                        mPresenter.getEquipmentList(mHouseId, mContent, 0, mSelectTraditionalIds);
                        break;
                    case 1:
                        mTabPosition = 1;
                        mEquipmentAdapter.setNewData(mNbEquipmentBeans);//更改tab时刷新
                        mPresenter.getEquipmentList(mHouseId, mContent, 1, mSelectNbIds);
                        break;
                    case 2:
                        mTabPosition = 2;
                        mEquipmentAdapter.setNewData(mVideoEquipmentBeans);//更改tab时刷新
                        mPresenter.getEquipmentList(mHouseId, mContent, 2, mSelectVideoIds);
                        break;
                    case 3:
                        mTabPosition = 3;
                        mEquipmentAdapter.setNewData(mLockEquipmentBeans);//更改tab时刷新
                        mPresenter.getEquipmentList(mHouseId, mContent, 3, mSelectLockIds);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //搜索事件
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change reloads only the visible tab. The other tabs keep their old
                // results until they are selected.
                mContent = mSearchEditText.getText().toString().trim();
                if (!"".equals(mContent)) {
                    mSearchHint.setVisibility(View.INVISIBLE);
                } else {
                    mSearchHint.setVisibility(View.VISIBLE);
                }
                // The hint is already updated above, but a keyword containing emoji sends no
                // request.
                if (CommonUtils.containsEmoji(mContent)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                if (mTabPosition == 0) {
                    mPresenter.getEquipmentList(mHouseId, mContent, 0, mSelectTraditionalIds);
                } else if (mTabPosition == 1) {
                    mPresenter.getEquipmentList(mHouseId, mContent, 1, mSelectNbIds);
                } else if (mTabPosition == 2) {
                    mPresenter.getEquipmentList(mHouseId, mContent, 2, mSelectVideoIds);
                } else if (mTabPosition == 3) {
                    mPresenter.getEquipmentList(mHouseId, mContent, 3, mSelectLockIds);
                }
            }
        });

    }

    @Override
    public void getEquipmentListSuccess(BaseResponse<List<AddEquipmentBean>> baseResponse, int type) {
        // The count goes up before the type check, so a response with an unknown type still counts
        // toward the value 4.
        mLoadCount++;
        if (type == 0) {
            // The new list has lost the selected flags, and removeSelect sets them again from the
            // current picks.
            mTraditionEquipmentBeans = baseResponse.getData();
            removeSelect(mTraditionEquipmentBeans);
        } else if (type == 1) {
            mNbEquipmentBeans = baseResponse.getData();
            removeSelect(mNbEquipmentBeans);
        } else if (type == 2) {
            mVideoEquipmentBeans = baseResponse.getData();
            removeSelect(mVideoEquipmentBeans);
        } else if (type == 3) {
            mLockEquipmentBeans = baseResponse.getData();
            removeSelect(mLockEquipmentBeans);
        }
        // Always shows the visible tab's list. If the response was for another type, this only
        // refreshes the unchanged list.
        displayList();
        //如果是第一次加载，则更新已选择的设备列表，只更新一次
        if (mLoadCount == 4 && mRoute == 0) {
            updateFlowLayout();
            //更新完成后传递的mSelectEquipment就没有用，置空
            mSelectEquipment = null;
        }
    }

    @Override
    public void getEquipmentListFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * 显示列表的四种方式
     */
    private void displayList() {
        switch (mTabPosition) {
            case 0:
                mEquipmentAdapter.setNewData(mTraditionEquipmentBeans);
                break;
            case 1:
                mEquipmentAdapter.setNewData(mNbEquipmentBeans);
                break;
            case 2:
                mEquipmentAdapter.setNewData(mVideoEquipmentBeans);
                break;
            case 3:
                mEquipmentAdapter.setNewData(mLockEquipmentBeans);
                break;
        }
    }

    /**
     * 更新已选择设备
     */
    private void updateFlowLayout() {
        //更新列表显示已选数量
        mTvCount.setText("已选 " + mSelectTagBeans.size());
        //更新词条
        mTagFlowLayout.setAdapter(new TagAdapter<AddEquipmentBean>(mSelectTagBeans) {
            @Override
            public View getView(FlowLayout parent, int position, AddEquipmentBean addEquipmentBean) {
                // Inflates with the flow layout as parent but not attached, so the layout params
                // apply and TagFlowLayout adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_flowlayout, mTagFlowLayout, false);
                TextView tagName = (TextView) view.findViewById(R.id.tag_name);
                tagName.setText(addEquipmentBean.getName());
                TextView tagDelete = (TextView) view.findViewById(R.id.tag_del);
                tagDelete.setOnClickListener(v -> {
                    mOnTagDeleteClickListener.onDelete(position);
                });
                return view;
            }
        });
    }

    /**
     * 标记列表中已选择的设备
     */
    private void removeSelect(List<AddEquipmentBean> removeBeans) {
        //如果是从订单页面跳转过来需要把集合映射到具体的对象
        if (mRoute == 0) {
            if (mSelectEquipment != null) {
                for (int i = 0; i < mSelectEquipment.size(); i++) {
                    for (int j = 0; j < removeBeans.size(); j++) {
                        if (mSelectEquipment.get(i).getDeviceId() == removeBeans.get(j).getId() && mSelectEquipment.get(i).getTypeId() == removeBeans.get(j).getType()) {
                            if (!isContains(removeBeans.get(j))) {
                                mSelectTagBeans.add(removeBeans.get(j));
                            }
                            removeBeans.get(j).setSelect(true);
                        }
                    }
                }
            }
        }
        //如果已经选择了设备
        if (mSelectTagBeans != null) {
            for (int i = 0; i < mSelectTagBeans.size(); i++) {
                for (int j = 0; j < removeBeans.size(); j++) {
                    if (mSelectTagBeans.get(i).getId() == removeBeans.get(j).getId() && mSelectTagBeans.get(i).getType() == removeBeans.get(j).getType()) {
                        removeBeans.get(j).setSelect(true);
                    }
                }
            }
        }
    }

    /**
     * 判断已选择的是否包括此设备
     */
    private boolean isContains(AddEquipmentBean removeBean) {
        if (mSelectTagBeans == null) {
            return false;
        }
        for (int i = 0; i < mSelectTagBeans.size(); i++) {
            if (mSelectTagBeans.get(i).getId() == removeBean.getId() && mSelectTagBeans.get(i).getType() == removeBean.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除已选择的设备
     */
    private OnTagDeleteClickListener mOnTagDeleteClickListener = position -> {
        // Removes the tag by index and redraws the tags first. All four lists are then searched,
        // because the removed device may belong to a tab that is not visible. Only a matching row
        // in the visible tab is notified, and the other lists show the cleared flag when they are
        // displayed next.
        AddEquipmentBean deleteBean = mSelectTagBeans.remove(position);
        updateFlowLayout();
        //删除的时候判断是在当前的四个列表中，还是其他的列表中，如果是则刷新否者不刷新
        for (int i = 0; i < mTraditionEquipmentBeans.size(); i++) {//传统报警器
            if (mTraditionEquipmentBeans.get(i).getId() == deleteBean.getId() && mTraditionEquipmentBeans.get(i).getType() == deleteBean.getType()) {
                mTraditionEquipmentBeans.get(i).setSelect(false);
                if (mTabPosition == 0) {
                    mEquipmentAdapter.notifyItemChanged(i);
                }
            }
        }
        for (int i = 0; i < mNbEquipmentBeans.size(); i++) {//NB设备
            if (mNbEquipmentBeans.get(i).getId() == deleteBean.getId() && mNbEquipmentBeans.get(i).getType() == deleteBean.getType()) {
                mNbEquipmentBeans.get(i).setSelect(false);
                if (mTabPosition == 1) {
                    mEquipmentAdapter.notifyItemChanged(i);
                }
            }
        }
        for (int i = 0; i < mVideoEquipmentBeans.size(); i++) {//视频监控
            if (mVideoEquipmentBeans.get(i).getId() == deleteBean.getId() && mVideoEquipmentBeans.get(i).getType() == deleteBean.getType()) {
                mVideoEquipmentBeans.get(i).setSelect(false);
                if (mTabPosition == 2) {
                    mEquipmentAdapter.notifyItemChanged(i);
                }
            }
        }
        for (int i = 0; i < mLockEquipmentBeans.size(); i++) {//智能锁
            if (mLockEquipmentBeans.get(i).getId() == deleteBean.getId() && mLockEquipmentBeans.get(i).getType() == deleteBean.getType()) {
                mLockEquipmentBeans.get(i).setSelect(false);
                if (mTabPosition == 3) {
                    mEquipmentAdapter.notifyItemChanged(i);
                }
            }
        }
    };

    @OnClick({R.id.cancel, R.id.sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.sure:
                // Confirm does nothing but show a toast when nothing is picked.
                if (mSelectTagBeans == null || mSelectTagBeans.size() == 0) {
                    CustomToast.showShort(mContext, "没有选择设备");
                    return;
                }
                // Converts each pick into an AddProjectBean that carries mOrderId, which is -1 if
                // the intent had no order id.
                List<AddProjectBean> addProjectBeans = new ArrayList<>();
                for (int k = 0; k < mSelectTagBeans.size(); k++) {
                    AddProjectBean addProjectBean = new AddProjectBean();
                    AddEquipmentBean addEquipmentBean = mSelectTagBeans.get(k);
                    addProjectBean.setProjectId(addEquipmentBean.getProjectId());
                    addProjectBean.setDeviceId(addEquipmentBean.getId());
                    addProjectBean.setOrderId(mOrderId);
                    addProjectBean.setName(addEquipmentBean.getName());
                    addProjectBean.setTypeId(addEquipmentBean.getType());
                    addProjectBeans.add(addProjectBean);
                }
                if (mRoute == 0) {
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    intent.putExtra("data", gson.toJson(addProjectBeans));
                    // Returns result code 0 with a JSON list in the "data" extra, the same key and
                    // element type that route 0 reads in initView.
                    setResult(0, intent);
                    finish();
                } else if (mRoute == 1) {
                    // On route 1 the activity stays open until addProjectsSuccess finishes it. On
                    // failure the picks remain so the user can try again.
                    mPresenter.addProjects(addProjectBeans);
                }
                break;
        }

    }

    @Override
    public void addProjectsSuccess(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, "添加设备成功");
        //刷新已报修的设备列表
        EventUtil.sendEvent("刷新报修设备列表");
        finish();
    }

    @Override
    public void addProjectsFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * 删除监听
     */
    interface OnTagDeleteClickListener {
        /**
         * The position is the tag's index in mSelectTagBeans, taken when updateFlowLayout last
         * built the tag views.
         */
        void onDelete(int position);
    }
}
