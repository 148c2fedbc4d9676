/*
 * Shows one check order's detail. On start it asks the presenter for the detail of the order whose
 * id came in the intent, and when that arrives it fills the header fields and two collapsible
 * lists from it. The header texts, the status row and both adapters exist only after
 * findCheckDetailSuccess has run. Tapping the action button opens a password dialog; a passed
 * password check triggers applyCheck, and its success opens the in-progress detail screen, posts
 * an event and closes this one. The two phone numbers in the header can be dialled after a runtime
 * CALL_PHONE check done through the permission dispatcher.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.EquipmentCheckAlarmsBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckRecordBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.mvp.install.adapter.CheckEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.adapter.CheckHistoryAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentCheckContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentCheckPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.EditInputDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * @describe 巡检工单详情
 */

@RuntimePermissions
public class EquipmentCheckDetailActivity extends NSOBaseActivity<EquipmentCheckPresenter>
        implements EquipmentCheckContract.View {

    @BindView(R.id.check_order_history_expend_img)
    ImageView mImgCheckHistoryExpend;
    @BindView(R.id.check_order_history_expend_tv)
    TextView mTvCheckHistoryExpend;
    @BindView(R.id.check_order_equipment_expend_img)
    ImageView mImgCheckEquipmentExpend;
    @BindView(R.id.check_order_equipment_expend_tv)
    TextView mTvCheckEquipmentExpend;
    @BindView(R.id.equipment_check_type)
    TextView mCheckNetwordType;
    @BindView(R.id.equipment_check_network_num)
    TextView mCheckNetworkNum;
    @BindView(R.id.equipment_check_network_name)
    TextView mCheckNetworkName;
    @BindView(R.id.equipment_check_status)
    TextView mCheckNetworkStatus;
    @BindView(R.id.equipment_check_add)
    TextView mCheckNetworkAdd;
    @BindView(R.id.equipment_check_pic1)
    TextView mCheckNetworkPic1;
    @BindView(R.id.equipment_check_pic1phone)
    TextView mCheckNetworkPic1Phone;
    @BindView(R.id.equipment_check_pic2)
    TextView mCheckNetworkPic2;
    @BindView(R.id.equipment_check_pic2phone)
    TextView mCheckNetworkPic2Phone;
    @BindView(R.id.equipment_check_time)
    TextView mCheckNetworkTime;
    @BindView(R.id.check_order_equipment_list)
    RecyclerView mEquipmentRecycler;
    @BindView(R.id.check_order_history_list)
    RecyclerView mHistoryRecycler;
    @BindView(R.id.equipment_check_status_layout)
    LinearLayout mStatusLayout;

    /**
     * Base info of the order, taken from the detail response. It is null until
     * findCheckDetailSuccess runs, which is why verifyOperatePasswordSuccess checks it before
     * applying.
     */
    private EquipmentCheckBean mEquipmentCheckBean;
    private EquipmentCheckDetailBean mEquipmentCheckDetailBean;
    /**
     * Order id read from the intent's "id" extra, or 0 when that extra is missing. It is sent to
     * findCheckDetail and passed on to the next screen after a successful apply.
     */
    private int mOrderId;
    /**
     * Both expansion flags start false, so the first tap on a list's toggle shows that list.
     */
    private boolean isEquipmentListExpend = false;
    private boolean isHistoryListExpend = false;
    private LinearLayoutManager mEquipmentLayoutManager;
    private LinearLayoutManager mHistoryLayoutManager;
    private List<EquipmentCheckAlarmsBean> mCheckEquipmentBeans;
    private CheckEquipmentAdapter mCheckEquipmentAdapter;
    private List<EquipmentCheckRecordBean> mCheckHistoryBeans;
    private CheckHistoryAdapter mCheckHistoryAdapter;
    /**
     * Kept as fields because the dialog's button lambdas need the builder to read the typed
     * password and need the dialog to dismiss it.
     */
    private Dialog mEditInputDialog;
    private EditInputDialog.Builder mBuilder;

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_check_detail;
    }

    @Override
    protected void initData() {
        // Relies on mOrderId having already been read from the intent in initView. The answer
        // comes back through findCheckDetailSuccess or findCheckDetailFailed.
        mPresenter.findCheckDetail(mOrderId);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("工单详情");
        setBackClickListener(R.mipmap.ic_back_white, v -> {
            finish();
        });
        mOrderId = getIntent().getIntExtra("id", 0);
        // Each list gets its own layout manager, because one LinearLayoutManager cannot be
        // attached to two RecyclerViews.
        mEquipmentLayoutManager = new LinearLayoutManager(mContext);
        mEquipmentRecycler.setLayoutManager(mEquipmentLayoutManager);
        mHistoryLayoutManager = new LinearLayoutManager(mContext);
        mHistoryRecycler.setLayoutManager(mHistoryLayoutManager);
    }

    /**
     * Fills the screen from both beans, so it must run only after findCheckDetailSuccess has set
     * them. The label row depends on the order type and the status row on the status code.
     */
    private void initUi() {
        mCheckNetworkNum.setText(mEquipmentCheckBean.getNetworkNum());
        mCheckNetworkName.setText(mEquipmentCheckBean.getNetworkName());
        // Type 2 shows a fixed label. Any other type shows the host model label, with the host
        // version appended after a colon when it is non-empty; for example, version "V2" gives
        // "主机型号:V2".
        if (mEquipmentCheckBean.getType() == 2) {
            mCheckNetwordType.setText("设备详情");
        } else {
            if (TextUtils.isEmpty(mEquipmentCheckDetailBean.getBaseInfo().getHostVersion())) {
                mCheckNetwordType.setText("主机型号");
            } else {
                mCheckNetwordType.setText("主机型号:" + mEquipmentCheckDetailBean.getBaseInfo().getHostVersion());
            }
        }
        // Status 0 shows "撤防" and 1 shows "布防"; any other value, such as 2, hides the whole status
        // row.
        if (mEquipmentCheckBean.getStatus() == 0) {
            mStatusLayout.setVisibility(View.VISIBLE);
            mCheckNetworkStatus.setText("撤防");
        } else if (mEquipmentCheckBean.getStatus() == 1) {
            mStatusLayout.setVisibility(View.VISIBLE);
            mCheckNetworkStatus.setText("布防");
        } else {
            mStatusLayout.setVisibility(View.GONE);
        }
        mCheckNetworkPic1.setText(mEquipmentCheckBean.getPic1());
        mCheckNetworkPic1Phone.setText(mEquipmentCheckBean.getPic1Phone());
        mCheckNetworkPic2.setText(mEquipmentCheckBean.getPic2());
        mCheckNetworkPic2Phone.setText(mEquipmentCheckBean.getPic2Phone());
        mCheckNetworkAdd.setText(mEquipmentCheckBean.getAddr());
        mCheckNetworkTime.setText(mEquipmentCheckBean.getLastTs());

        mCheckEquipmentBeans = mEquipmentCheckDetailBean.getAlarms();
        // A null or empty list hides only its expand toggle. The adapter is still created with
        // that list, so the RecyclerView gets an adapter in every case.
        if (mCheckEquipmentBeans == null || mCheckEquipmentBeans.size() == 0) {
            mTvCheckEquipmentExpend.setVisibility(View.GONE);
            mImgCheckEquipmentExpend.setVisibility(View.GONE);
        }
        // The order type is handed to the equipment adapter together with the alarms.
        mCheckEquipmentAdapter = new CheckEquipmentAdapter(R.layout.item_check_equipment_layout, mCheckEquipmentBeans, mEquipmentCheckBean.getType());
        mEquipmentRecycler.setAdapter(mCheckEquipmentAdapter);

        mCheckHistoryBeans = mEquipmentCheckDetailBean.getRecords();
        if (mCheckHistoryBeans == null || mCheckHistoryBeans.size() == 0) {
            mTvCheckHistoryExpend.setVisibility(View.GONE);
            mImgCheckHistoryExpend.setVisibility(View.GONE);
        }
        mCheckHistoryAdapter = new CheckHistoryAdapter(R.layout.item_check_history_layout, mCheckHistoryBeans);
        mHistoryRecycler.setAdapter(mCheckHistoryAdapter);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentCheckPresenter(this, mContext);
    }

    @Override
    public void getCheckListSuccess(BaseResponse<List<EquipmentCheckBean>> response) {

    }

    @Override
    public void getCheckListFailed(BaseResponse response) {

    }

    @Override
    public void findCheckDetailSuccess(BaseResponse<EquipmentCheckDetailBean> response) {
        // Both beans are set before initUi, which reads them.
        mEquipmentCheckDetailBean = response.getData();
        mEquipmentCheckBean = mEquipmentCheckDetailBean.getBaseInfo();
        initUi();
    }

    @Override
    public void findCheckDetailFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void findCheckSignalDetailSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> response) {

    }

    @Override
    public void findCheckSignalDetailFailed(BaseResponse response) {

    }

    /**
     * Runs after the password dialog's check passes. The apply request uses the base info's id,
     * while mOrderId is kept for the follow-up screen.
     */
    @Override
    public void verifyOperatePasswordSuccess(BaseResponse response) {
        if (mEquipmentCheckBean != null) {
            mPresenter.applyCheck(mEquipmentCheckBean.getId());
        }
    }

    @Override
    public void verifyOperatePasswordFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void applyCheckSuccess(BaseResponse response) {
        // Opens the in-progress screen for the same order id, posts an event through EventUtil for
        // any listener that refreshes the list, and then closes this screen.
        UiHelp.gotoEquipmentCheckingDetailActivity(mContext, mOrderId);
        EventUtil.sendEvent("刷新巡检列表");
        finish();
    }

    @Override
    public void applyCheckFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @OnClick({R.id.check_order_history_expend_tv, R.id.check_order_history_expend_img,
            R.id.check_order_equipment_expend_tv, R.id.check_order_equipment_expend_img,
            R.id.equipment_check_pic1phone, R.id.equipment_check_pic2phone, R.id.check_order_except_btn})
    public void onclick(View view) {
        // One handler serves every bound click. The text and the arrow of each list share a case,
        // so either one toggles that list.
        switch (view.getId()) {
            case R.id.check_order_history_expend_tv:
            case R.id.check_order_history_expend_img:
                // Collapsing hides the list and shows the down arrow, while expanding shows it
                // with the up arrow. The flag flips after either branch, so the next tap does the
                // opposite.
                if (isHistoryListExpend) {
                    mTvCheckHistoryExpend.setText("展开");
                    mImgCheckHistoryExpend.setImageResource(R.mipmap.ic_arrow_down_gray);
                    mHistoryRecycler.setVisibility(View.GONE);
                } else {
                    mTvCheckHistoryExpend.setText("收起");
                    mImgCheckHistoryExpend.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mHistoryRecycler.setVisibility(View.VISIBLE);
                }
                isHistoryListExpend = !isHistoryListExpend;
                break;
            case R.id.check_order_equipment_expend_tv:
            case R.id.check_order_equipment_expend_img:
                if (isEquipmentListExpend) {
                    mTvCheckEquipmentExpend.setText("展开");
                    mImgCheckEquipmentExpend.setImageResource(R.mipmap.ic_arrow_down_gray);
                    mEquipmentRecycler.setVisibility(View.GONE);
                } else {
                    mTvCheckEquipmentExpend.setText("收起");
                    mImgCheckEquipmentExpend.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mEquipmentRecycler.setVisibility(View.VISIBLE);
                }
                isEquipmentListExpend = !isEquipmentListExpend;
                break;
            case R.id.equipment_check_pic1phone:
                // Dials the number text currently shown. The call goes through the dispatcher, so
                // it waits for CALL_PHONE when that permission is not yet granted.
                EquipmentCheckDetailActivityPermissionsDispatcher.callPhoneWithPermission(this, mCheckNetworkPic1Phone.getText().toString());
                break;
            case R.id.equipment_check_pic2phone:
                EquipmentCheckDetailActivityPermissionsDispatcher.callPhoneWithPermission(this, mCheckNetworkPic2Phone.getText().toString());
                break;
            // The action button asks for the operating password before anything is applied.
            case R.id.check_order_except_btn:
                showVerifyDialog();
                break;
        }
    }

    /**
     * Builds a new dialog each time it is opened, replacing the stored builder and dialog.
     */
    private void showVerifyDialog() {
        mBuilder = new EditInputDialog.Builder(mContext);
        mBuilder.setTitle("请输入密码")
                .setPositiveButton("确认", v -> {
                    String inputStr = mBuilder.getInputStr();
                    // Empty input shows a toast and keeps the dialog open so the user can try
                    // again.
                    if (TextUtils.isEmpty(inputStr)) {
                        CustomToast.showShort(mContext, "请输入密码");
                    } else {
                        // The password is sent under the key "operatingPwd", and the dialog closes
                        // once the request is made. The outcome arrives in
                        // verifyOperatePasswordSuccess or verifyOperatePasswordFailed.
                        Map<String, Object> map = new HashMap<>(1);
                        map.put("operatingPwd", inputStr);
                        mPresenter.verifyOperatePassword(map);
                        mEditInputDialog.dismiss();
                    }
                })
                .setNegativeButton("返回", v -> {
                    mEditInputDialog.dismiss();
                });
        // mEditInputDialog is assigned here, before any button can be tapped, so the lambdas above
        // see the created dialog.
        mEditInputDialog = mBuilder.createDialog();
        mEditInputDialog.show();
    }

    /**
     * 拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String num) {
        // ACTION_CALL places the call straight away instead of opening the dialer, which is why
        // CALL_PHONE is required. The number gets a "tel:" prefix to form the URI.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * A plain denial and a never-ask-again denial show the same toast pointing the user to
     * settings.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    /**
     * The superclass handles the result first. The dispatcher then matches the request code and
     * calls callPhone or one of the two denial handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        EquipmentCheckDetailActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }
}
