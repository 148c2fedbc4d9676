/*
 * Shows the equipment inspection list for the user's area and lets the user narrow it by
 * inspection status, alarm device type, defence state and a typed keyword. Filter state lives in
 * mStatus, mType, mDeviceStatus and mContent. Each filter choice, accepted text change or refresh
 * event builds a fresh parameter map from that state and sends it through getData to the
 * presenter, and getCheckListSuccess then replaces the adapter's list. initView must run before
 * initData, because the query needs the area id from the user info parsed there. A drop-down panel
 * shows one filter's choices at a time, and mPosition tracks which.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.install.TopSelectBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.mvp.install.adapter.EquipmentCheckAdapter;
import com.synolix.dyspserver.mvp.install.adapter.TopSelectAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentCheckContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentCheckPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设备巡检
 */
public class EquipmentCheckActivity extends NSOBaseActivity<EquipmentCheckPresenter> implements EquipmentCheckContract.View {

    @BindView(R.id.search_for_statu_tv)
    TextView mSearchStatuTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_for_type_tv)
    TextView mSearchTypeTv;
    @BindView(R.id.search_for_equipment_tv)
    TextView mSearchEquipmentTv;
    @BindView(R.id.search_recyclerview)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;

    /**
     * Option lists for the three drop-downs. Their order matters, because the click handlers map
     * list positions to request values.
     */
    private List<TopSelectBean> mTypeBeans;
    private List<TopSelectBean> mStatuBeans;
    /**
     * Item clicks index into this list by position, so it must always be the list the adapter
     * shows.
     */
    private List<EquipmentCheckBean> mEquipmentCheckBeans;
    private View mEmptyView;
    /**
     * Which drop-down is open: 0 for none, 1 for defence state, 2 for device type, 3 for
     * inspection status.
     */
    private int mPosition = 0;
    private EquipmentCheckAdapter mEquipmentCheckAdapter;
    /**
     * A value of -1 means no defence filter, and the deviceStatus key is then left out of every
     * request.
     */
    private int mDeviceStatus = -1;
    /**
     * A value of -1 means no type filter, and the type key is then left out.
     */
    private int mType = -1;
    /**
     * Starts at 1 to match the second status option, which initSearch preselects. Status is the
     * only filter always sent.
     */
    private int mStatus = 1;
    private int mUserId;
    private UserInfoBean mUserInfoBean;
    private List<TopSelectBean> mEquipmentBeans;
    @BindView(R.id.police_msg_search_hint)
    LinearLayout mSearchHint;
    @BindView(R.id.police_msg_search_edit)
    EditText mSearchEditText;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Last trimmed search text. The other query paths reuse it as the keyword whenever it is
     * non-empty.
     */
    private String mContent = "";

    /**
     * Single point through which every list query reaches the presenter.
     */
    private void getData(Map<String, Object> methodParamsPublic) {
        mPresenter.getCheckList(methodParamsPublic);
    }

    /**
     * Preselects the first type option, the first defence option and the second status option,
     * matching the starting values -1, -1 and 1.
     */
    private void initSearch() {
        mTypeBeans = new ArrayList<>();
        TopSelectBean topSelectBean = new TopSelectBean();
        topSelectBean.setName("全部");
        topSelectBean.setSelect(true);
        TopSelectBean topSelect1Bean = new TopSelectBean();
        topSelect1Bean.setName("有线报警器");
        TopSelectBean topSelect2Bean = new TopSelectBean();
        topSelect2Bean.setName("无线报警器");
        TopSelectBean topSelect3Bean = new TopSelectBean();
        topSelect3Bean.setName("NB报警器");
        mTypeBeans.add(topSelectBean);
        mTypeBeans.add(topSelect1Bean);
        mTypeBeans.add(topSelect2Bean);
        mTypeBeans.add(topSelect3Bean);

        mEquipmentBeans = new ArrayList<>();
        TopSelectBean topSelectBean1 = new TopSelectBean();
        topSelectBean1.setName("全部");
        topSelectBean1.setSelect(true);
        TopSelectBean topSelect1Bean1 = new TopSelectBean();
        topSelect1Bean1.setName("撤防");
        TopSelectBean topSelect2Bean1 = new TopSelectBean();
        topSelect2Bean1.setName("布防");
        mEquipmentBeans.add(topSelectBean1);
        mEquipmentBeans.add(topSelect1Bean1);
        mEquipmentBeans.add(topSelect2Bean1);

        mStatuBeans = new ArrayList<>();
        TopSelectBean topSelectBean2 = new TopSelectBean();
        topSelectBean2.setName("已巡检");
        TopSelectBean topSelectBean3 = new TopSelectBean();
        topSelectBean3.setName("未巡检");
        topSelectBean3.setSelect(true);
        mStatuBeans.add(topSelectBean2);
        mStatuBeans.add(topSelectBean3);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_check;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentCheckPresenter(this,mContext);
    }

    @Override
    public void getCheckListFailed(BaseResponse err) {
        // A failed load only shows the message, and the current list stays on screen.
        CustomToast.showShort(mContext, err.getMessage());
    }

    @Override
    public void getCheckListSuccess(BaseResponse<List<EquipmentCheckBean>> eqChecks) {
        // The list is kept here as well as in the adapter because the item click handler reads
        // entries from it by position.
        mEquipmentCheckBeans = eqChecks.getData();
        mEquipmentCheckAdapter.setNewData(mEquipmentCheckBeans);
    }

    @Override
    public void findCheckDetailSuccess(BaseResponse<EquipmentCheckDetailBean> detailBeans) {

    }

    @Override
    public void findCheckDetailFailed(BaseResponse err) {

    }

    @Override
    public void applyCheckFailed(BaseResponse err) {

    }

    @Override
    public void applyCheckSuccess(BaseResponse ok) {

    }

    @Override
    public void findCheckSignalDetailSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> equipmentOrderAlarmBeans) {

    }

    @Override
    public void findCheckSignalDetailFailed(BaseResponse err) {

    }

    @Override
    public void verifyOperatePasswordFailed(BaseResponse err) {

    }

    @Override
    public void verifyOperatePasswordSuccess(BaseResponse ok) {

    }

    @Override
    protected void initData() {
        // The option lists must exist before any panel opens. The first load sends only area id
        // and status 1, so it applies no type, defence or keyword filter.
        initSearch();
        Map<String, Object> methodParamsPublic = new HashMap<>();
        methodParamsPublic.put("areaId", mUserInfoBean.getAreaId());
        methodParamsPublic.put("status", mStatus);
        getData(methodParamsPublic);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // The bus delivers refresh requests to onEvent from here until onDestroy unregisters.
        EventUtil.register(EquipmentCheckActivity.this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("设备巡检");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        // User info is stored as JSON under personinfo, and it supplies the area id that every
        // query sends.
        String msgStr = (String)SharePreferencesUtil.get(mContext,"personinfo","");
        mUserInfoBean = new Gson().fromJson(msgStr, UserInfoBean.class);
        mUserId = (int) SharePreferencesUtil.get(mContext, "user_id", 0);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty,null);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // mEquipmentCheckBeans is still null at this point. The list arrives later through
        // getCheckListSuccess.
        mEquipmentCheckAdapter = new EquipmentCheckAdapter(R.layout.item_equipment_check_layout,mEquipmentCheckBeans);
        mEquipmentCheckAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mEquipmentCheckAdapter);
        mEquipmentCheckAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // A flag of 1 opens the checking detail screen, and any other value opens the check
            // detail screen; both are keyed by the item's id.
            if (mEquipmentCheckBeans.get(i).getFlag() == 1) {
                UiHelp.gotoEquipmentCheckingDetailActivity(mContext,mEquipmentCheckBeans.get(i).getId());
            } else {
                UiHelp.gotoEquipmentCheckDetailActivity(mContext,mEquipmentCheckBeans.get(i).getId());
            }
        });
        mSearchEditText.setOnFocusChangeListener((view, b) -> {
            mContent = mSearchEditText.getText().toString().trim();
            // The hint is shown only when the box is empty and has lost focus; any text or focus
            // hides it.
            if (TextUtils.isEmpty(mContent) && !b) {
                mSearchHint.setVisibility(View.VISIBLE);
            } else {
                mSearchHint.setVisibility(View.GONE);
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every text change starts a new query, so each keystroke sends one request with the
            // current status, type and defence filters.
            @Override
            public void afterTextChanged(Editable editable) {
                Map<String,Object> searchMap = new HashMap<>();
                mContent = mSearchEditText.getText().toString().trim();
                // Empty text sends no keyword at all, which removes the keyword filter instead of
                // searching for an empty string.
                if (!"".equals(mContent)) {
                    searchMap.put("keyword",mContent);
                }
                // Text containing emoji shows a toast and sends no request. mContent already holds
                // that text, so later filter choices and refresh events still send it as the
                // keyword.
                if (CommonUtils.containsEmoji(mContent)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                searchMap.put("areaId",mUserInfoBean.getAreaId());
                searchMap.put("status",mStatus);
                // Type and defence state are sent only when set above -1, so choosing "all" in
                // either drop-down omits the key.
                if (mType > -1) {
                    searchMap.put("type",mType);
                }
                if (mDeviceStatus > -1) {
                    searchMap.put("deviceStatus",mDeviceStatus);
                }
                getData(searchMap);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so the bus stops delivering to a
        // destroyed screen.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String str) {
        // Only this exact string triggers a reload. The query is rebuilt from the current filters,
        // so the refreshed list keeps the user's selections.
        if (str.equals("刷新巡检列表")) {
            Map<String, Object> methodParamsPublic = new HashMap<>();
            methodParamsPublic.put("areaId", mUserInfoBean.getAreaId());
            if (mType > -1) {
                methodParamsPublic.put("type", mType);
            }
            if (mDeviceStatus > -1) {
                methodParamsPublic.put("deviceStatus", mDeviceStatus);
            }
            methodParamsPublic.put("status", mStatus);
            if (!TextUtils.isEmpty(mContent)) {
                methodParamsPublic.put("keyword", mContent);
            }
            getData(methodParamsPublic);
        }
    }

    @OnClick({R.id.search_for_statu_layout, R.id.search_for_equipment_layout, R.id.search_for_type_layout, R.id.search_layout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.search_for_statu_layout:
                // Tapping the status header while its panel is open (mPosition 3) closes the
                // panel. Otherwise the panel shows the status options, and a new adapter and
                // listener replace the previous ones.
                if (mPosition == 3) {
                    mSearchLayout.setVisibility(View.GONE);
                    mPosition = 0;
                } else {
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    TopSelectAdapter topSelectAdapter = new TopSelectAdapter(R.layout.item_top_select_layout,mStatuBeans);
                    mSearchRecyclerView.setAdapter(topSelectAdapter);
                    topSelectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                        // Exactly one option is marked selected, so the panel highlights the
                        // current choice the next time it opens.
                        for (int j = 0; j < mStatuBeans.size(); j++) {
                            if (j == i) {
                                mStatuBeans.get(j).setSelect(true);
                            } else {
                                mStatuBeans.get(j).setSelect(false);
                            }
                        }
                        mSearchStatuTv.setText(mStatuBeans.get(i).getName());
                        mSearchStatuTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        mSearchLayout.setVisibility(View.GONE);
                        mPosition = 0;
                        Map<String,Object> methodParamsPublic = new HashMap<>();
                        methodParamsPublic.put("areaId",mUserInfoBean.getAreaId());
                        // The position maps straight to the status value: the first option sends 0
                        // and the second sends 1.
                        if (i == 0) {
                            mStatus = 0;
                            methodParamsPublic.put("status",0);
                        } else if (i == 1) {
                            mStatus = 1;
                            methodParamsPublic.put("status",1);
                        }
                        if (mType > -1) {
                            methodParamsPublic.put("type",mType);
                        }
                        if (mDeviceStatus > -1) {
                            methodParamsPublic.put("deviceStatus",mDeviceStatus);
                        }
                        if (!TextUtils.isEmpty(mContent)) {
                            methodParamsPublic.put("keyword",mContent);
                        }
                        getData(methodParamsPublic);
                    });
                    // Set after the listener is attached. The listener resets mPosition to 0 when
                    // a choice closes the panel.
                    mPosition = 3;
                }
                break;
            case R.id.search_for_equipment_layout:
                // Same toggle for the defence-state panel, which mPosition 1 marks as open.
                if (mPosition == 1) {
                    mSearchLayout.setVisibility(View.GONE);
                    mPosition = 0;
                } else {
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    TopSelectAdapter topSelectAdapter = new TopSelectAdapter(R.layout.item_top_select_layout,mEquipmentBeans);
                    mSearchRecyclerView.setAdapter(topSelectAdapter);
                     topSelectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                        for (int j = 0; j < mEquipmentBeans.size(); j++) {
                            if (j == i) {
                                mEquipmentBeans.get(j).setSelect(true);
                            } else {
                                mEquipmentBeans.get(j).setSelect(false);
                            }
                        }
                        mSearchEquipmentTv.setText(mEquipmentBeans.get(i).getName());
                        mSearchEquipmentTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        mSearchLayout.setVisibility(View.GONE);
                        mPosition = 0;
                        Map<String,Object> methodParamsPublic = new HashMap<>();
                        methodParamsPublic.put("areaId",mUserInfoBean.getAreaId());
                        // Position 0 clears the defence filter to -1 and omits the key, while
                        // positions 1 and 2 send deviceStatus 0 and 1. For example, picking the
                        // third option sets mDeviceStatus to 1.
                        if (i == 0) {
                            mDeviceStatus = -1;
                        } else if (i == 1) {
                            mDeviceStatus = 0;
                            methodParamsPublic.put("deviceStatus",0);
                        } else if (i == 2) {
                            mDeviceStatus = 1;
                            methodParamsPublic.put("deviceStatus",1);
                        }
                        if (mType > -1) {
                            methodParamsPublic.put("type",mType);
                        }
                        methodParamsPublic.put("status",mStatus);
                        if (!TextUtils.isEmpty(mContent)) {
                            methodParamsPublic.put("keyword",mContent);
                        }
                        getData(methodParamsPublic);
                    });
                    mPosition = 1;
                }
                break;
            case R.id.search_for_type_layout:
                // Same toggle for the device-type panel, which mPosition 2 marks as open.
                if (mPosition == 2) {
                    mSearchLayout.setVisibility(View.GONE);
                    mPosition = 0;
                } else {
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    TopSelectAdapter topSelectAdapter = new TopSelectAdapter(R.layout.item_top_select_layout,mTypeBeans);
                    mSearchRecyclerView.setAdapter(topSelectAdapter);
                    topSelectAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                        for (int j = 0; j < mTypeBeans.size(); j++) {
                            if (j == i) {
                                mTypeBeans.get(j).setSelect(true);
                            } else {
                                mTypeBeans.get(j).setSelect(false);
                            }
                        }
                        mSearchTypeTv.setText(mTypeBeans.get(i).getName());
                        mSearchTypeTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        mSearchLayout.setVisibility(View.GONE);
                        mPosition = 0;
                        Map<String,Object> methodParamsPublic = new HashMap<>();
                        methodParamsPublic.put("areaId",mUserInfoBean.getAreaId());
                        // The type value is the position minus one. Position 0 clears it to -1,
                        // and position 3 sends type 2.
                        if (i == 0) {
                            mType = -1;
                        } else if (i == 1) {
                            mType = 0;
                            methodParamsPublic.put("type",0);
                        } else if (i == 2) {
                            mType = 1;
                            methodParamsPublic.put("type",1);
                        } else if (i == 3) {
                            mType = 2;
                            methodParamsPublic.put("type",2);
                        }
                        methodParamsPublic.put("status",mStatus);
                        if (mDeviceStatus > -1) {
                            methodParamsPublic.put("deviceStatus",mDeviceStatus);
                        }
                        if (!TextUtils.isEmpty(mContent)) {
                            methodParamsPublic.put("keyword",mContent);
                        }
                        getData(methodParamsPublic);
                    });
                    mPosition = 2;
                }
                break;
            case R.id.search_layout:
                // Tapping the panel container itself closes whichever drop-down is open and leaves
                // the filters unchanged.
                mSearchLayout.setVisibility(View.GONE);
                mPosition = 0;
                break;
        }
    }

}
