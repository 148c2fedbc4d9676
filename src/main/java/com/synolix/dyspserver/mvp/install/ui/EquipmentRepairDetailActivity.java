/*
 * Shows one equipment repair order loaded by the id passed in the intent, and lets the user act on
 * it according to the intent's type. initView reads the type and id and sets up the action button,
 * and initData asks the presenter for the details. The success callback stores the bean, fills the
 * views through initUI, sets the signal toggle, then requests the signal history, which push
 * events can also refresh later. Clicks either toggle sections locally or call the presenter,
 * whose callbacks update the shared state fields; phone calls go through the permission
 * dispatcher.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.mvp.install.adapter.EquipmentRepairDetailItemAdapter;
import com.synolix.dyspserver.mvp.install.adapter.ShowPictureAdapter;
import com.synolix.dyspserver.mvp.install.adapter.SignalHistoryAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRepairDetailContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentRepairDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs this activity with EquipmentRepairDetailActivityPermissionsDispatcher,
 * which routes the CALL_PHONE check to callPhone or to the denial callbacks at the bottom of this
 * class.
 */
@RuntimePermissions
public class EquipmentRepairDetailActivity extends NSOBaseActivity<EquipmentRepairDetailPresenter> implements EquipmentRepairDetailContract.View {

    /**
     * The arrow and label toggle the feedback section; initUI makes them visible only for type 2.
     */
    @BindView(R.id.equipment_updown_img)
    ImageView mImgUpDown;
    @BindView(R.id.equipment_updown_tv)
    TextView mTvIpDown;
    /**
     * The arrow and label toggle the repair item list; they are also shown only for type 2.
     */
    @BindView(R.id.equipment_list_updown_img)
    ImageView mListImgUpDown;
    @BindView(R.id.equipment_list_updown_tv)
    TextView mListTvIpDown;
    @BindView(R.id.equipment_repair_order_number)
    TextView mRepairOrderNumber;
    @BindView(R.id.equipment_repair_account)
    TextView mRepairAccount;
    @BindView(R.id.equipment_repair_create_time)
    TextView mRepairCreateTime;
    @BindView(R.id.equipment_repair_owner_name)
    TextView mRepairOwnerName;
    @BindView(R.id.equipment_repair_owner_phone)
    TextView mRepairOwnerPhone;
    @BindView(R.id.equipment_repair_address)
    TextView mRepairAddress;
    @BindView(R.id.equipment_repair_repairer_name)
    TextView mRepairRepairerName;
    @BindView(R.id.equipment_repair_repairer_phone)
    TextView mRepairRepairerPhone;
    @BindView(R.id.equipment_repair_repairer_feedback)
    TextView mRepaireFeedbackTv;
    /**
     * The single action button; its text comes from mType, and its click behaviour comes from the
     * bean's status.
     */
    @BindView(R.id.repair_order_except_btn)
    Button mRepairBtn;
    /**
     * The signal start/stop button is shown only once the order is of type 1, either from the
     * intent or after accepting it.
     */
    @BindView(R.id.repair_singal_open_or_close)
    Button mIsReceiveSignalBtn;
    @BindView(R.id.equipment_signal_account)
    TextView mSignalAccountTv;
    @BindView(R.id.repair_order_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.repair_signal_list_layout)
    LinearLayout mSignalListLayout;
    @BindView(R.id.repair_signal_detail_list)
    RecyclerView mSignalRecycler;
    @BindView(R.id.feedback_title_layout)
    LinearLayout mFeedbackTitleLayout;
    @BindView(R.id.feedback_layout)
    LinearLayout mFeedbackLayout;
    @BindView(R.id.equipment_repair_account_title)
    TextView mRepairAccountTitle;
    @BindView(R.id.feedback_picture_list)
    RecyclerView mFeedbackRecycler;
    @BindView(R.id.feedback_join_officer)
    TextView mFeedbackJoinOfficer;
    @BindView(R.id.feedback_content)
    TextView mFeedbackContent;

    private LinearLayoutManager mLinearLayoutManager;
    private EquipmentRepairDetailItemAdapter mEquipmentRepairDetailItemAdapter;
    /**
     * Stays null until initUI copies it from the loaded bean; the adapter is built with it in
     * initView and only receives data through setNewData.
     */
    private List<MaintainerProjects> mEquipmentRepairDetailItemBeans;
    private SignalHistoryAdapter mSignalHistoryAdapter;
    private List<EquipmentOrderAlarmBean> mSignalHistoryBeans;
    private CommonDialog mExceptDialog;
    /**
     * Read from the "type" extra, -1 when absent; it picks the layout, and
     * receiveOnlineOrderSuccess moves it to 1 in place.
     */
    private int mType;
    /**
     * Read from the "id" extra, -1 when absent; it is used for the detail request and for opening
     * the submit screen.
     */
    private int mOrderId;
    /**
     * Both toggle flags start false, so the first tap expands its section.
     */
    private boolean mFeedbackInfoDisplay =false;
    private boolean mListDisplay = false;
    /**
     * Mirrors the server's signal flag and decides which flag the toggle button sends next.
     */
    private boolean mIsReceiveSignal= false;
    /**
     * Null until the detail request succeeds; the action button and the push handler check for
     * this before using it.
     */
    private EquipmentRepairDetailBean mEquipmentRepairDetailBean;

    /**
     * Registers for events (undone in onDestroy), adds the activity to AppManager, and reads the
     * extras that the later steps depend on.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        EventUtil.register(this);
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("工单详情");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());

        mType = getIntent().getIntExtra("type", -1);
        mOrderId = getIntent().getIntExtra("id", -1);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mEquipmentRepairDetailItemAdapter = new EquipmentRepairDetailItemAdapter(R.layout.item_equipment_repair_detai_item_layout, mEquipmentRepairDetailItemBeans, mType);
        mRecyclerView.setAdapter(mEquipmentRepairDetailItemAdapter);
        // Type 2 hides the action button; type 1 offers submitting a repair record and shows the
        // signal controls; type 0 offers confirming the order; any other value keeps the layout
        // defaults.
        if(mType == 2){
            mRepairBtn.setVisibility(View.GONE);
        }else if(mType == 1){
            mRepairBtn.setText("提交维修记录");
            mIsReceiveSignalBtn.setVisibility(View.VISIBLE);
            mSignalListLayout.setVisibility(View.VISIBLE);
            mSignalRecycler.setVisibility(View.VISIBLE);
        }else if(mType == 0){
            mRepairBtn.setText("确认接单");
        }
    }

    /**
     * Fills the views from mEquipmentRepairDetailBean, so it must run only after that field has
     * been set.
     */
    private void initUI(){
        if(mType == 2){
            mImgUpDown.setVisibility(View.VISIBLE);
            mTvIpDown.setVisibility(View.VISIBLE);
            mListImgUpDown.setVisibility(View.VISIBLE);
            mListTvIpDown.setVisibility(View.VISIBLE);
            // An empty supplement timestamp means no supplement exists yet, so a right-side "补充"
            // action opens the feedback screen for this order's id instead of showing a supplement
            // block.
            if(TextUtils.isEmpty(mEquipmentRepairDetailBean.getSupplementTs())){
                mFeedbackTitleLayout.setVisibility(View.GONE);
                setRightEvent("补充", v -> UiHelp.gotoEquipmentRepairFeedbackActivity(mContext, mEquipmentRepairDetailBean.getId()));
            }else{
                mFeedbackTitleLayout.setVisibility(View.VISIBLE);
                mFeedbackJoinOfficer.setText(mEquipmentRepairDetailBean.getSupplementJoinOfficer());
                mFeedbackContent.setText(mEquipmentRepairDetailBean.getSupplementFeedback());
                if(!TextUtils.isEmpty(mEquipmentRepairDetailBean.getSupplementPicture())){
                    mFeedbackRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Picture URLs are comma separated and empty entries are dropped; for example
                    // "a.jpg,,b.jpg" becomes [a.jpg, b.jpg].
                    String[] pictures = mEquipmentRepairDetailBean.getSupplementPicture().split(",");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < pictures.length; i++) {
                        if (!TextUtils.isEmpty(pictures[i])) {
                            list.add(pictures[i]);
                        }
                    }
                    ShowPictureAdapter complainAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, list);
                    // The click uses the same filtered list the adapter shows, so the tapped
                    // position maps to the right URL.
                    complainAdapter.setOnItemClickListener((adapter, view, position) -> {
                        PictureDialog pictureDialog = new PictureDialog.Builder(mContext).setImageUrl(list.get(position)).createDialog();
                        pictureDialog.show();
                    });
                    mFeedbackRecycler.setAdapter(complainAdapter);
                }
            }
        }else{
            // For types other than 2 the item list is always shown and cannot be collapsed,
            // because the toggles are hidden.
            mRecyclerView.setVisibility(View.VISIBLE);
            mFeedbackTitleLayout.setVisibility(View.GONE);
            mImgUpDown.setVisibility(View.GONE);
            mTvIpDown.setVisibility(View.GONE);
            mListImgUpDown.setVisibility(View.GONE);
            mListTvIpDown.setVisibility(View.GONE);
        }
        mRepairOrderNumber.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getOrderCode());
        mRepairCreateTime.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getCreateTs());
        mRepairOwnerName.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getHouseUser());
        mRepairOwnerPhone.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getHouseUserPhone());
        mRepairRepairerName.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getMaintainerUserName());
        mRepairRepairerPhone.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getMaintainerUserPhone());
        mRepairAddress.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getAddress());
        mRepaireFeedbackTv.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getNote());
        // The count label uses the size of this list; for example, 3 projects give " (共3条)". Only
        // the title differs between the two branches.
        mEquipmentRepairDetailItemBeans = mEquipmentRepairDetailBean.getMaintainerProjectsList();
        if(mType ==2 ){
            mRepairAccountTitle.setText("报修设备反馈");
            mRepairAccount.setText(" (共"+ mEquipmentRepairDetailItemBeans.size()+"条)");
        }else{
            mRepairAccountTitle.setText("报修设备");
            mRepairAccount.setText(" (共"+ mEquipmentRepairDetailItemBeans.size()+"条)");
        }
        // Gives the loaded list to the adapter that initView created without data.
        mEquipmentRepairDetailItemAdapter.setNewData(mEquipmentRepairDetailItemBeans);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_repair_detail;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentRepairDetailPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        // Both the success callback and the failure callback dismiss this progress dialog.
        mPresenter.getEquipmentRepairDetail(mOrderId);
        showProgress("加载中...");
    }

    @Override
    public void getEquipmentRepairDetailSuccess(BaseResponse<EquipmentRepairDetailBean> response) {
        dismissProgress();
        // The bean must be stored before initUI runs, because initUI reads it.
        mEquipmentRepairDetailBean = response.getData();
        initUI();
        if(mType == 1){
            // A signal flag of 0 means signals are not being received, and the button then offers
            // "开始"; any other value shows "关闭".
            if(mEquipmentRepairDetailBean.getSignalFlag() == 0){
                mIsReceiveSignal = false;
                mIsReceiveSignalBtn.setText("开始");}
            else{
                mIsReceiveSignal = true;
                mIsReceiveSignalBtn.setText("关闭");
            }
        }
        // The signal history is keyed by getOrderId, while accepting and submitting use getId.
        mPresenter.getRepaireSignalList(mEquipmentRepairDetailBean.getOrderId());

    }

    @Override
    public void getEquipmentRepairDetailFailed(BaseResponse response) {
        // Only a toast is shown; the bean stays null, so the action button does nothing
        // afterwards.
        dismissProgress();
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * This and the other empty callbacks satisfy the contract; this screen takes no action on
     * those results.
     */
    @Override
    public void addEquipmentRepairSuccess(BaseResponse response, int size) {

    }

    @Override
    public void addEquipmentRepairFailed(BaseResponse response) {

    }

    @Override
    public void deleteEquipmentSuccess(BaseResponse response) {

    }

    @Override
    public void deleteEquipmentFailed(BaseResponse response) {

    }

    @Override
    public void finishOrderSuccess(BaseResponse response) {

    }

    @Override
    public void finishOrderFailed(BaseResponse response) {

    }

    @Override
    public void receiveOnlineOrderSuccess(BaseResponse response) {
        // Switches the screen to the type-1 layout without reloading it; setting status to 1 makes
        // the next tap on the action button submit instead of reopening the confirm dialog.
        mRepairBtn.setText("提交维修记录");
        mIsReceiveSignalBtn.setVisibility(View.VISIBLE);
        mSignalListLayout.setVisibility(View.VISIBLE);
        mSignalRecycler.setVisibility(View.VISIBLE);
        mEquipmentRepairDetailBean.setStatus(1);
        mType = 1;
        // Tells other screens to reload the repair list and to move to the list of orders awaiting
        // completion.
        EventUtil.sendEvent("刷新设备报修列表");
        EventUtil.sendEvent("跳转到设备报修待完成列表");
    }

    @Override
    public void receiveOnlineOrderFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void submitOnlineOrderSuccess(BaseResponse response) {
        EventUtil.sendEvent("刷新设备报修列表");
        // Opens the submit screen with the intent's id (mOrderId), not the bean's id.
        UiHelp.gotoEquipmentRepairSubmitActivity(mContext, mOrderId);
    }

    @Override
    public void submitOnlineOrderFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void uploadProfileSuccess(BaseResponse<List<String>> response) {

    }

    @Override
    public void uploadProfileFailed(BaseResponse response) {

    }

    @Override
    public void uploadProfileNoNeed() {

    }

    @Override
    public void getRepaireSignalListSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> response) {
        mSignalHistoryBeans = response.getData();
        // A null or empty result shows "(共0条)" and hides the list.
        if(mSignalHistoryBeans == null ||mSignalHistoryBeans.size() == 0){
            mSignalAccountTv.setText("(共0条)");
            mSignalRecycler.setVisibility(View.GONE);
        }else{
            mSignalAccountTv.setText("(共"+mSignalHistoryBeans.size()+"条)");
            mSignalRecycler.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, including refreshes from push events, so each
        // result replaces the previous list.
        mSignalRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mSignalHistoryAdapter = new SignalHistoryAdapter(R.layout.item_signal_history_layout, mSignalHistoryBeans);
        mSignalRecycler.setAdapter(mSignalHistoryAdapter);
    }

    @Override
    public void getRepaireSignalListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void changeSignalFlagSuccess(BaseResponse response, int flag) {
        // flag is the value that was sent, so success simply mirrors it; on failure the button and
        // the state stay as they were.
        if(flag == 0){
            mIsReceiveSignalBtn.setText("开始");
            mIsReceiveSignal = false;
        }else{
            mIsReceiveSignalBtn.setText("关闭");
            mIsReceiveSignal = true;
        }

    }

    @Override
    public void changeSignalFlagFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @OnClick({R.id.repair_singal_open_or_close, R.id.equipment_repair_owner_phone, R.id.equipment_repair_repairer_phone, R.id.repair_order_except_btn,
            R.id.equipment_updown_img, R.id.equipment_updown_tv, R.id.equipment_list_updown_img, R.id.equipment_list_updown_tv, R.id.equipment_repair_address})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.equipment_repair_owner_phone:
                // Dials whatever text initUI put into the phone view.
                EquipmentRepairDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mRepairOwnerPhone.getText().toString());
                break;
            case R.id.equipment_repair_repairer_phone:
                EquipmentRepairDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mRepairRepairerPhone.getText().toString());
                break;
            case R.id.equipment_updown_img:
            case R.id.equipment_updown_tv:
                // Example: when collapsed (false), the tap shows the section, sets the up arrow
                // and "收起", then flips the flag to true.
                if(mFeedbackInfoDisplay){
                    mImgUpDown.setImageResource(R.mipmap.ic_arrow_down_gray);
                    mTvIpDown.setText("展开");
                    mFeedbackLayout.setVisibility(View.GONE);
                }else{
                    mImgUpDown.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mTvIpDown.setText("收起");
                    mFeedbackLayout.setVisibility(View.VISIBLE);
                }
                mFeedbackInfoDisplay = !mFeedbackInfoDisplay;
                break;
            case R.id.equipment_list_updown_img:
            case R.id.equipment_list_updown_tv:
                if(mListDisplay){
                    mListImgUpDown.setImageResource(R.mipmap.ic_arrow_down_gray);
                    mListTvIpDown.setText("展开");
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    mListImgUpDown.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mListTvIpDown.setText("收起");
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                mListDisplay = !mListDisplay;
                break;
            case R.id.repair_singal_open_or_close:
                // Sends the opposite of the current state (receiving sends 0, otherwise 1);
                // mIsReceiveSignal changes only in changeSignalFlagSuccess.
                if(mIsReceiveSignal){
                    mPresenter.changeSignalFlag(mEquipmentRepairDetailBean.getOrderId(), 0);
                }else{
                    mPresenter.changeSignalFlag(mEquipmentRepairDetailBean.getOrderId(), 1);
                }
                break;
            case R.id.equipment_repair_address:
                // Navigation is off for type 2 and needs both latitude and longitude; the whole
                // bean is passed to the next screen as JSON.
                if(mType == 2)return;
                String latStr = mEquipmentRepairDetailBean.getMaintainerOrder().getLat();
                String lngStr = mEquipmentRepairDetailBean.getMaintainerOrder().getLng();
                if(TextUtils.isEmpty(latStr)||TextUtils.isEmpty(lngStr)){
                    CustomToast.showShort(mContext, "未获取到经纬度信息，无法导航");
                    return;
                }
                UiHelp.gotoEquipmentRepairTransferActivity(mContext, new Gson().toJson(mEquipmentRepairDetailBean));
                break;
            case R.id.repair_order_except_btn:
                // Guards taps made before the details have loaded.
                if(mEquipmentRepairDetailBean == null) break;
                // Status 0 asks for confirmation, showing the order code, before accepting by
                // getId; status 1 or 2 submits directly; any other status does nothing.
                if(mEquipmentRepairDetailBean.getStatus() == 0){
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收工单？")
                            .setMessage("工单编号："+mEquipmentRepairDetailBean.getMaintainerOrder().getOrderCode())
                            .setPositiveButton("确认", view1 -> {
                                mExceptDialog.dismiss();
                                mPresenter.receiveOnlineOrder(mEquipmentRepairDetailBean.getId());
                            })
                            .setNegativeButton("返回", view12 -> {
                                mExceptDialog.dismiss();
                            })
                            .createDialog();
                    mExceptDialog.show();
                }else if(mEquipmentRepairDetailBean.getStatus() == 1||mEquipmentRepairDetailBean.getStatus() == 2){
                    mPresenter.submitOnlineOrder(mEquipmentRepairDetailBean.getId());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventUtil.unregister(this);
    }

    /**
     * 收到本工单的新设备消息推送时刷新信号列表
     */
    @Subscribe(priority = 1)
    public void onEvent(String message) {
        // The pushed message is the marker text followed by an order id; for example, the marker
        // plus "42" refreshes the list only when getOrderId() is 42. Messages that arrive before
        // the bean loads are ignored.
        if (message.contains("new_equipment_message_for_open") && mEquipmentRepairDetailBean != null) {
            String id = message.replaceAll("new_equipment_message_for_open", "");
            if (id.equals(mEquipmentRepairDetailBean.getOrderId()+"")) {
                mPresenter.getRepaireSignalList(mEquipmentRepairDetailBean.getOrderId());
            }
        }
    }


    /**
     * ACTION_CALL dials without asking the user and needs CALL_PHONE, so the onclick handler
     * reaches this method only through the dispatcher's permission check.
     */
    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Passes the result to the dispatcher, which either places the pending call or reports the
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EquipmentRepairDetailActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shown when the user refuses the request; it asks the user to enable the phone permission in
     * settings.
     */
    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    /**
     * Shows the same settings hint when the system will no longer show the permission prompt.
     */
    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }
}
