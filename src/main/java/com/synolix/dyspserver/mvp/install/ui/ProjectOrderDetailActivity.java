/*
 * Shows one installation project order to an installer and lets them act on it according to the
 * integer "type" extra: 0 offers accepting the order, 1 turns the same button into device
 * registration behind a password check, and 2 hides the button, ignores phone taps and shows the
 * feedback section. initView reads the extras and builds the horizontal picture strip, and
 * initData asks the presenter for the order by number. The presenter answers through the View
 * callbacks, which fill the text views and replace the picture list. The loaded order bean is
 * shared state: the accept path returns early while it is null, and a successful password check
 * starts no registration without it. Phone numbers go through the permissions dispatcher, which
 * calls callPhone directly or once CALL_PHONE has been granted.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.adapter.ShowPictureAdapter;
import com.synolix.dyspserver.mvp.install.contract.ProjectOrderDetailContract;
import com.synolix.dyspserver.mvp.install.presenter.ProjectOrderDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.EditInputDialog;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 项目安装-安装师傅-项目详情页面
 */
@RuntimePermissions
public class ProjectOrderDetailActivity extends NSOBaseActivity<ProjectOrderDetailPresenter> implements ProjectOrderDetailContract.View {
    @BindView(R.id.project_order_detail_address)
    TextView mOrderAddress;
    @BindView(R.id.project_order_detail_owner)
    TextView mOrderOwner;
    @BindView(R.id.project_order_detail_networknumber)
    TextView mOrderNetworkNumber;
    @BindView(R.id.project_order_detail_people1)
    TextView mOrderPeople1;
    @BindView(R.id.project_order_detail_people2)
    TextView mOrderPeople2;
    @BindView(R.id.project_order_detail_phone)
    TextView mOrderPhone;
    @BindView(R.id.project_order_detail_phone1)
    TextView mOrderPhone1;
    @BindView(R.id.project_order_detail_phone2)
    TextView mOrderPhone2;
    @BindView(R.id.project_order_detail_phone1_logo)
    ImageView mPhone1Logo;
    @BindView(R.id.project_order_detail_phone2_logo)
    ImageView mPhone2Logo;
    @BindView(R.id.project_order_detail_number)
    TextView mOrderNumber;
    @BindView(R.id.project_order_detail_time)
    TextView mOrderTime;
    @BindView(R.id.project_order_detail_remark)
    TextView mOrderRemark;

    @BindView(R.id.project_order_except_btn)
    Button mBtExcept;

    @BindView(R.id.project_order_detail_participant)
    TextView mOrderFeedbackPar;
    @BindView(R.id.project_order_detail_police_name)
    TextView mOrderFeedbackPoliceName;
    @BindView(R.id.project_order_detail_receive_ts)
    TextView mOrderFeedbackReceiveTs;
    @BindView(R.id.project_order_detail_regist_ts)
    TextView mOrderFeedbackRegistTs;
    @BindView(R.id.project_order_detail_complete_ts)
    TextView mOrderFeedbackCompleteTs;
    @BindView(R.id.project_order_detail_other)
    TextView mOrderFeedbackOther;
    @BindView(R.id.project_order_detail_mark)
    TextView mOrderFeedbackMark;

    @BindView(R.id.project_feedback_layout)
    LinearLayout mFeedbackLayout;
    //图片显示列表
    @BindView(R.id.project_picture_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Shows the order's picture URLs as thumbnails; item clicks open the tapped URL full size.
     */
    private ShowPictureAdapter mPictureAdapter;
    /**
     * URLs split from the order's comma-separated construct URL; a new list is built on each
     * detail load and handed to the adapter, so the click listener reads the same list the adapter
     * shows.
     */
    private List<String> mPictureList;


    /**
     * Set by getOrderDetailSuccess and null until then, which the accept and registration paths
     * check.
     */
    private ProjectOrderDetailBean mProjectOrderDetailBean;
    /**
     * Screen mode from the "type" extra, -1 when absent; a type other than 0, 1 or 2 leaves the
     * button and feedback layout as the layout file defines them, and the button click does
     * nothing.
     */
    private int mType;
    /**
     * Order number from the intent, used both to fetch the detail and to accept the order.
     */
    private String mOrderNum;
    private Dialog mCommonDialog;
    /**
     * Kept as a field so the confirm lambda can read the password typed into the dialog it built.
     */
    private EditInputDialog.Builder mBuilder;
    private Dialog mEditInputDialog;
    /**
     * Held in a field because the dialog's own button lambdas dismiss it; the field is assigned
     * before the dialog is shown, so it is set by the time a button is pressed.
     */
    private Dialog mExceptDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_project_order_detail;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProjectOrderDetailPresenter(this, mContext);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Registers this screen in the app-wide activity list kept by AppManager.
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("项目详情");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // 根据界面类型不同来获取不同的索引值
        mType = getIntent().getIntExtra("type", -1);
        mOrderNum = getIntent().getStringExtra("orderNum");
        // Type 1 keeps the button but relabels it for device registration; type 2 swaps it for the
        // read-only feedback section.
        if (mType == 1) {
            mBtExcept.setText("设备注册");
        } else if (mType == 2) {
            mBtExcept.setVisibility(View.GONE);
            mFeedbackLayout.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Pictures arrive later, when getOrderDetailSuccess passes its list through setNewData.
        mPictureAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, mPictureList);
        mRecyclerView.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击大图查看监听
            new PictureDialog.Builder(mContext).setImageUrl(mPictureList.get(position)).createDialog().show();
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having already read mOrderNum from the intent.
        mPresenter.getOrderDetail(mOrderNum);
    }



    /**
     * One handler covers the three phone text views and the action button.
     */
    @OnClick({R.id.project_order_detail_phone, R.id.project_order_detail_phone1,
            R.id.project_order_detail_phone2, R.id.project_order_except_btn})
    public void onclick(View v) {
        // Drops rapid repeat taps so a single intent does not open two dialogs or place two calls.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (v.getId()) {
            // The number dialed is whatever text the last detail load put in the view; in feedback
            // mode (type 2) phone taps do nothing.
            case R.id.project_order_detail_phone:
                //订单原报单人电话
                if (mType != 2)
                    ProjectOrderDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mOrderPhone.getText().toString());
                break;
            case R.id.project_order_detail_phone1:
                //主联系人电话
                if (mType != 2)
                    ProjectOrderDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mOrderPhone1.getText().toString());
                break;
            case R.id.project_order_detail_phone2:
                //次联系人电话
                if (mType != 2)
                    ProjectOrderDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mOrderPhone2.getText().toString());
                break;
            case R.id.project_order_except_btn:
                // Type 0 confirms and accepts the order, type 1 starts the password check for
                // registration; other types fall through without action.
                if (mType == 0) {
                    //接收安装订单
                    if (mProjectOrderDetailBean == null) {
                        return;
                    }
                    // The dialog shows the order number from the loaded bean, while the request
                    // itself sends mOrderNum from the intent.
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收工单？")
                            .setMessage("工单编号：" + mProjectOrderDetailBean.getOrderNum())
                            .setPositiveButton("确认", dialogView -> {
                                // Closed before the request; the outcome arrives through
                                // receiveOrderSuccess or receiveOrderFailed.
                                mExceptDialog.dismiss();
                                mPresenter.receiveOrder(mOrderNum);
                            })
                            .setNegativeButton("返回", dialogView -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                } else if (mType == 1) {
                    //设备注册
                    showVerifyDialog();
                }
        }
    }

    /**
     * 显示密码校验对话框
     */
    private void showVerifyDialog() {
        // A new builder replaces the field each time, so the confirm lambda reads the input of the
        // dialog currently shown.
        mBuilder = new EditInputDialog.Builder(mContext);
        mBuilder.setTitle("请输入密码")
                .setPositiveButton("确认", view -> {
                    String inputStr = mBuilder.getInputStr();
                    // Empty input keeps the dialog open and only shows a toast.
                    if (TextUtils.isEmpty(inputStr)) {
                        CustomToast.showShort(mContext, "请输入密码");
                        return;
                    }
                    // Single-entry map keyed "operatingPwd" for the presenter; the result comes
                    // back through the verifyOperatePassword callbacks.
                    Map<String, Object> map = new HashMap<>(1);
                    map.put("operatingPwd", inputStr);
                    ((ProjectOrderDetailPresenter)mPresenter).verifyOperatePassword(map);
                    // The dialog closes as soon as the request is sent, before the server answers.
                    mEditInputDialog.dismiss();
                }).setNegativeButton("返回", view -> mEditInputDialog.dismiss());
        mEditInputDialog = mBuilder.createDialog();
        mEditInputDialog.show();
    }

    @Override
    public void getOrderDetailSuccess(BaseResponse<ProjectOrderDetailBean> response) {
        // Every field below is read from the response data, so it must be present on success.
        mProjectOrderDetailBean = response.getData();
        mOrderNumber.setText(mProjectOrderDetailBean.getOrderNum());
        // Concatenating with an empty string turns the network number into text for setText.
        mOrderNetworkNumber.setText(mProjectOrderDetailBean.getNetworkNum() + "");
        mOrderTime.setText(mProjectOrderDetailBean.getOrderCreateTs());
        mOrderOwner.setText(mProjectOrderDetailBean.getUserName());
        mOrderPhone.setText(mProjectOrderDetailBean.getPhone());
        mOrderAddress.setText(mProjectOrderDetailBean.getAddr());
        mOrderPeople1.setText(mProjectOrderDetailBean.getPic1());
        mOrderPhone1.setText(mProjectOrderDetailBean.getPic1Phone());
        // The call icon appears only when a number exists; the number text view stays clickable
        // either way.
        if (TextUtils.isEmpty(mProjectOrderDetailBean.getPic1Phone())) {
            mPhone1Logo.setVisibility(View.GONE);
        } else {
            mPhone1Logo.setVisibility(View.VISIBLE);
        }
        mOrderPeople2.setText(mProjectOrderDetailBean.getPic2());
        mOrderPhone2.setText(mProjectOrderDetailBean.getPic2Phone());
        if (TextUtils.isEmpty(mProjectOrderDetailBean.getPic2Phone())) {
            mPhone2Logo.setVisibility(View.GONE);
        } else {
            mPhone2Logo.setVisibility(View.VISIBLE);
        }
        // The remark row shows the order's states value.
        mOrderRemark.setText(mProjectOrderDetailBean.getStates());
        //反馈界面
        if (mType == 2) {
            // Feedback fields are filled only in type 2, the only mode that makes their layout
            // visible.
            mOrderFeedbackPar.setText(mProjectOrderDetailBean.getOrderAddInstaller());
            mOrderFeedbackPoliceName.setText(mProjectOrderDetailBean.getOrderPolice());
            mOrderFeedbackReceiveTs.setText(mProjectOrderDetailBean.getOrderReceiveTs());
            mOrderFeedbackRegistTs.setText(mProjectOrderDetailBean.getOrderRegistTs());
            mOrderFeedbackCompleteTs.setText(mProjectOrderDetailBean.getOrderInstallTs());
            mOrderFeedbackOther.setText(mProjectOrderDetailBean.getOrderOther());
            mOrderFeedbackMark.setText(mProjectOrderDetailBean.getOrderRemark());

        }
        //显示装机图片
        mPictureList = new ArrayList<>();
        // For example "a.jpg,b.jpg" gives two thumbnails and "a.jpg," gives one, since split drops
        // trailing empty parts; a null or empty value leaves the list empty and clears the strip.
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getConstructUrl())) {
            String[] pictures = mProjectOrderDetailBean.getConstructUrl().split(",");
            for (int i = 0; i < pictures.length; i++) {
                mPictureList.add(pictures[i]);
            }
        }
        // Replaces the adapter's data with the fresh list, the same one the click listener
        // indexes.
        mPictureAdapter.setNewData(mPictureList);
    }

    @Override
    public void getOrderDetailFailed(BaseResponse response) {
        // The server message is shown and the views keep whatever they held before.
        CustomToast.showShort(mContext, response.getMessage());
    }

    //接收安装工单
    @Override
    public void receiveOrderSuccess(BaseResponse response) {
        // Posts two events so other screens can react to the accepted order, then closes this
        // screen.
        EventUtil.sendEvent("receive_register_message");
        EventUtil.sendEvent("接收项目安装");
        finish();
    }

    @Override
    public void receiveOrderFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    //开始注册接口
    @Override
    public void startRegistSuccess(BaseResponse response) {
    }

    //设备注册校验密码
    @Override
    public void verifyOperatePasswordSuccess(BaseResponse response) {
        // The event is sent before the null check, so it fires even if the order never loaded.
        EventUtil.sendEvent("receive_register_message");
        if (mProjectOrderDetailBean == null) {
            return;
        }
        // The registration-start request and the move to the registration screen happen together,
        // without waiting for startRegist's result.
        mPresenter.startRegist(mProjectOrderDetailBean.getId());
        UiHelp.gotoEquipmentRegistActivity(mContext, mProjectOrderDetailBean); //跳转至设备注册界面
    }

    @Override
    public void verifyOperatePasswordFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void startRegistFailed(BaseResponse response) {
    }

    //拨打电话，需要电话权限
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneNumber) {
        // ACTION_CALL dials at once and needs CALL_PHONE, which is why this is reached only
        // through the dispatcher's permission check.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 授予权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher matches the request code and routes the result to callPhone, onCallDenied
        // or onCallNeverAskAgain.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        ProjectOrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 拒绝权限
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        // Shown when the user denies the call permission in the system prompt.
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    /**
     * 权限被拒绝且不再询问
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        // Same message as a plain denial, since the system prompt will no longer appear.
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

}
