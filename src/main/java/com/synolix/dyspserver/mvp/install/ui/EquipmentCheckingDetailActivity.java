/*
 * Shows one equipment check order: the screen reads the order id from the launching intent, asks
 * the presenter for the order detail, and on success fills the header and alarm list and then
 * requests the signal history. The two lists can each be expanded or collapsed from a text label
 * or an arrow. Tapping a contact phone routes through the runtime permission dispatcher to place a
 * call. Incoming EventBus strings tagged for equipment checks reload the signal history when they
 * refer to this order. mEquipmentCheckBean stays null until the detail call succeeds, and the
 * event handler checks it before using it.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.EquipmentCheckAlarmsBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.bean.police.MessageBean;
import com.synolix.dyspserver.mvp.install.adapter.CheckEquipmentAdapter;
import com.synolix.dyspserver.mvp.install.adapter.SignalHistoryAdapter;
import com.synolix.dyspserver.mvp.install.contract.EquipmentCheckContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentCheckPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EquipmentCheckingDetailActivity
    extends NSOBaseActivity<EquipmentCheckPresenter>
    implements EquipmentCheckContract.View {

  @BindView(R.id.check_order_equipment_list)
  RecyclerView mEquipmentRecycler;
  @BindView(R.id.check_order_history_list)
  RecyclerView mHistoryRecycler;

  @BindView(R.id.check_order_equipment_expend_tv)
  TextView mTvCheckEquipmentExpend;
  @BindView(R.id.check_order_equipment_expend_img)
  ImageView mImgCheckEquipmentExpend;
  @BindView(R.id.check_order_history_expend_tv)
  TextView mTvCheckHistoryExpend;
  @BindView(R.id.check_order_history_expend_img)
  ImageView mImgCheckHistoryExpend;

  @BindView(R.id.equipment_check_network_num)
  TextView mCheckNetworkNum;
  @BindView(R.id.equipment_check_network_name)
  TextView mCheckNetworkName;
  @BindView(R.id.equipment_check_status_layout)
  LinearLayout mStatusLayout;
  @BindView(R.id.equipment_check_status)
  TextView mCheckNetworkStatus;
  @BindView(R.id.equipment_check_pic1)
  TextView mCheckNetworkPic1;
  @BindView(R.id.equipment_check_pic1phone)
  TextView mCheckNetworkPic1Phone;
  @BindView(R.id.equipment_check_pic2)
  TextView mCheckNetworkPic2;
  @BindView(R.id.equipment_check_pic2phone)
  TextView mCheckNetworkPic2Phone;
  @BindView(R.id.equipment_check_add)
  TextView mCheckNetworkAdd;
  @BindView(R.id.equipment_check_time)
  TextView mCheckNetworkTime;
  /**
   * Shows the number of signal history records. It is written each time the history loads.
   */
  @BindView(R.id.check_order_signal_count_tv)
  TextView mSignalCountTv;
  @BindView(R.id.equipment_check_type)
  TextView mCheckNetwordType;
  /**
   * Taken from the detail response's base info in findCheckDetailSuccess, and null before that.
   */
  private EquipmentCheckBean mEquipmentCheckBean;
  private EquipmentCheckDetailBean mEquipmentCheckDetailBean;
  /**
   * May be null or empty when the order has no alarms. The adapter is still built with it.
   */
  private List<EquipmentCheckAlarmsBean> mCheckEquipmentBeans;
  private List<EquipmentOrderAlarmBean> mSignalHistoryBeans;
  private CheckEquipmentAdapter mCheckEquipmentAdapter;
  private SignalHistoryAdapter mSignalHistoryAdapter;
  private LinearLayoutManager mEquipmentLayoutManager;
  private LinearLayoutManager mHistoryLayoutManager;

  /**
   * Each flag is false until the matching list is first expanded. onclick flips it after updating
   * the label, arrow and list visibility, so a false flag means the next click expands.
   */
  private boolean isEquipmentListExpend = false;
  private boolean isHistoryListExpend = false;

  /**
   * Read from the intent extra "id", defaulting to 0. It keys the detail request and is compared
   * as a decimal string with incoming message ids.
   */
  private int mOrderId;

  /**
   * Needs both beans set, which findCheckDetailSuccess does just before calling this. Type 2 gets
   * the device-details title. Any other type gets the host-model title, with the version appended
   * when present, so version "V2" shows "主机型号:V2".
   */
  private void initUi() {
    this.mCheckNetworkNum.setText(this.mEquipmentCheckBean.getNetworkNum());
    this.mCheckNetworkName.setText(this.mEquipmentCheckBean.getNetworkName());
    if (this.mEquipmentCheckBean.getType() == 2) {
      this.mCheckNetwordType.setText("设备详情");
    } else {
      if (TextUtils.isEmpty(this.mEquipmentCheckDetailBean.getBaseInfo().getHostVersion())) {
        this.mCheckNetwordType.setText("主机型号");
      } else {
        this.mCheckNetwordType.setText("主机型号:" + this.mEquipmentCheckDetailBean.getBaseInfo().getHostVersion());
      }
    }
    // Status 0 and 1 show the status row with their own labels. Any other value hides the row
    // completely.
    if (this.mEquipmentCheckBean.getStatus() == 0) {
      this.mStatusLayout.setVisibility(View.VISIBLE);
      this.mCheckNetworkStatus.setText("撤防");
    } else if (this.mEquipmentCheckBean.getStatus() == 1) {
      this.mStatusLayout.setVisibility(View.VISIBLE);
      this.mCheckNetworkStatus.setText("布防");
    } else {
      this.mStatusLayout.setVisibility(View.GONE);
    }
    this.mCheckNetworkPic1.setText(this.mEquipmentCheckBean.getPic1());
    this.mCheckNetworkPic1Phone.setText(this.mEquipmentCheckBean.getPic1Phone());
    this.mCheckNetworkPic2.setText(this.mEquipmentCheckBean.getPic2());
    this.mCheckNetworkPic2Phone.setText(this.mEquipmentCheckBean.getPic2Phone());
    this.mCheckNetworkAdd.setText(this.mEquipmentCheckBean.getAddr());
    this.mCheckNetworkTime.setText(this.mEquipmentCheckBean.getLastTs());

    this.mCheckEquipmentBeans = this.mEquipmentCheckDetailBean.getAlarms();
    // With no alarms there is nothing to expand, so both expand controls are hidden. The adapter
    // is still attached below.
    if (this.mCheckEquipmentBeans == null || this.mCheckEquipmentBeans.size() == 0) {
      this.mTvCheckEquipmentExpend.setVisibility(View.GONE);
      this.mImgCheckEquipmentExpend.setVisibility(View.GONE);
    }
    // The order type goes to the adapter along with the item layout and the alarm list.
    this.mCheckEquipmentAdapter = new CheckEquipmentAdapter(R.layout.item_check_equipment_layout, this.mCheckEquipmentBeans, this.mEquipmentCheckBean.getType());
    this.mEquipmentRecycler.setAdapter(this.mCheckEquipmentAdapter);
  }

  /**
   * One handler serves the label and arrow of both lists, the close button and the two phone
   * numbers, branching on the clicked view's id.
   */
  @OnClick({R.id.check_order_equipment_expend_tv, R.id.check_order_equipment_expend_img
      , R.id.check_order_history_expend_tv, R.id.check_order_history_expend_img
      , R.id.check_order_close_btn, R.id.equipment_check_pic1phone, R.id.equipment_check_pic2phone})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.check_order_history_expend_tv:
      case R.id.check_order_history_expend_img:
        // The flag still holds the old state here, so a true value collapses the list with a down
        // arrow and "展开", and a false value expands it.
        if (this.isHistoryListExpend) {
          this.mTvCheckHistoryExpend.setText("展开");
          this.mImgCheckHistoryExpend.setImageResource(R.mipmap.ic_arrow_down_gray);
          this.mHistoryRecycler.setVisibility(View.GONE);
        } else {
          this.mTvCheckHistoryExpend.setText("收起");
          this.mImgCheckHistoryExpend.setImageResource(R.mipmap.ic_arrow_up_gray);
          this.mHistoryRecycler.setVisibility(View.VISIBLE);
        }
        this.isHistoryListExpend = !this.isHistoryListExpend;
        break;
      case R.id.check_order_equipment_expend_tv:
      case R.id.check_order_equipment_expend_img:
        if (this.isEquipmentListExpend) {
          this.mTvCheckEquipmentExpend.setText("展开");
          this.mImgCheckEquipmentExpend.setImageResource(R.mipmap.ic_arrow_down_gray);
          this.mEquipmentRecycler.setVisibility(View.GONE);
        } else {
          this.mTvCheckEquipmentExpend.setText("收起");
          this.mImgCheckEquipmentExpend.setImageResource(R.mipmap.ic_arrow_up_gray);
          this.mEquipmentRecycler.setVisibility(View.VISIBLE);
        }
        this.isEquipmentListExpend = !this.isEquipmentListExpend;
        break;
      case R.id.check_order_close_btn:
        // Opens the close-check screen for this order's id. The other arguments are passed through
        // unchanged.
        UiHelp.gotoCloseEquipmentCheckActivity(this.mContext, 6, this.mEquipmentCheckBean.getId(), 0);
        break;
      case R.id.equipment_check_pic1phone:
        // Dials whatever text the phone view currently shows, which initUi set from pic1Phone. The
        // dispatcher requests CALL_PHONE first when it is not yet granted.
        EquipmentCheckingDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, this.mCheckNetworkPic1Phone.getText().toString());
        break;
      case R.id.equipment_check_pic2phone:
        EquipmentCheckingDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, this.mCheckNetworkPic2Phone.getText().toString());
        break;
    }
  }

  /**
   * Runs only once CALL_PHONE is granted. ACTION_CALL places the call at once rather than opening
   * the dialer, and an empty number still produces the URI "tel:".
   */
  @NeedsPermission({Manifest.permission.CALL_PHONE})
  public void callPhone(String number) {
    Intent intent = new Intent(Intent.ACTION_CALL);
    Uri data = Uri.parse("tel:" + number);
    intent.setData(data);
    startActivity(intent);
  }

  /**
   * Plain denial and never-ask-again both show the same prompt to enable the phone permission in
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
   * Forwards the result to the dispatcher after super, so a grant continues on to callPhone with
   * the number that was requested.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EquipmentCheckingDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
  }

  @Override
  protected void createPresenter() {
    this.mPresenter = new EquipmentCheckPresenter(this, this.mContext);
  }

  @Override
  public void findCheckDetailFailed(BaseResponse baseResponse) {
    CustomToast.showShort(this.mContext, baseResponse.getMessage());
  }

  /**
   * Stores the full detail and its base info before initUi, because initUi reads both. The signal
   * history is requested only after this success, using the base info's id, type and network
   * number.
   */
  @Override
  public void findCheckDetailSuccess(BaseResponse<EquipmentCheckDetailBean> baseResponse) {
    this.mEquipmentCheckDetailBean = baseResponse.getData();
    this.mEquipmentCheckBean = this.mEquipmentCheckDetailBean.getBaseInfo();
    this.initUi();
    this.mPresenter.findCheckSignalDetail(this.mEquipmentCheckBean.getId(), this.mEquipmentCheckBean.getType(), this.mEquipmentCheckBean.getNetworkNum());
  }

  @Override
  public void findCheckSignalDetailFailed(BaseResponse baseResponse) {
    CustomToast.showShort(this.mContext, baseResponse.getMessage());
  }

  /**
   * Rebuilds the adapter on every call, since onEvent can trigger this again. For 3 records the
   * count reads "信号记录(共3条)". Only the expand controls' visibility changes here; the list's own
   * visibility and isHistoryListExpend are left as they were.
   */
  @Override
  public void findCheckSignalDetailSuccess(BaseResponse<List<EquipmentOrderAlarmBean>> baseResponse) {
    this.mSignalHistoryBeans = baseResponse.getData();
    if (this.mSignalHistoryBeans == null || this.mSignalHistoryBeans.size() == 0) {
      this.mTvCheckHistoryExpend.setVisibility(View.GONE);
      this.mImgCheckHistoryExpend.setVisibility(View.GONE);
      this.mSignalCountTv.setText("信号记录(共0条)");
    } else {
      this.mTvCheckHistoryExpend.setVisibility(View.VISIBLE);
      this.mImgCheckHistoryExpend.setVisibility(View.VISIBLE);
      this.mSignalCountTv.setText("信号记录(共" + this.mSignalHistoryBeans.size() + "条)");
    }

    this.mSignalHistoryAdapter = new SignalHistoryAdapter(R.layout.item_signal_history_layout, this.mSignalHistoryBeans);
    this.mHistoryRecycler.setAdapter(this.mSignalHistoryAdapter);
  }

  @Override
  public void getCheckListFailed(BaseResponse baseResponse) {

  }

  @Override
  public void getCheckListSuccess(BaseResponse<List<EquipmentCheckBean>> baseResponse) {

  }

  @Override
  public void applyCheckFailed(BaseResponse baseResponse) {

  }

  @Override
  public void applyCheckSuccess(BaseResponse baseResponse) {

  }

  @Override
  public void verifyOperatePasswordFailed(BaseResponse baseResponse) {

  }

  @Override
  public void verifyOperatePasswordSuccess(BaseResponse baseResponse) {

  }

  /**
   * Sends mOrderId as read by initView. If the extra was absent, the request is for id 0.
   */
  @Override
  protected void initData() {
    this.mPresenter.findCheckDetail(this.mOrderId);
  }

  @Override
  @SuppressLint("ResourceType")
  protected void initView() {
    EventUtil.register(this);
    AppManager.getInstance().addActivity(this);
    StatusBarUtil.setStatusBarDarkMode(this.mContext);
    this.setTitle("工单详情");
    this.setBackClickListener(R.mipmap.ic_back_white, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    this.mOrderId = this.getIntent().getIntExtra("id", 0);

    this.mEquipmentLayoutManager = new LinearLayoutManager(this.mContext);
    this.mEquipmentRecycler.setLayoutManager(this.mEquipmentLayoutManager);

    this.mHistoryLayoutManager = new LinearLayoutManager(this.mContext);
    this.mHistoryRecycler.setLayoutManager(this.mHistoryLayoutManager);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_equipment_checking_detail;
  }

  /**
   * Every String event reaches this method, but only those containing the marker are handled. All
   * occurrences of the marker are stripped and the rest is parsed as a MessageBean. The guard
   * ignores events that arrive before the detail has loaded. For order 42, only a message whose id
   * is "42" reloads the history.
   */
  @Subscribe
  public void onEvent(String event) {
    if (event.contains("new_equipment_message_for_check")) {
      String json = event.replaceAll("new_equipment_message_for_check", "");
      Gson gson = new Gson();
      MessageBean messageBean = gson.fromJson(json, MessageBean.class);
      if (this.mEquipmentCheckBean != null && messageBean.getId().equals(this.mOrderId + "")) {
        this.mPresenter.findCheckSignalDetail(this.mEquipmentCheckBean.getId(), this.mEquipmentCheckBean.getType(), this.mEquipmentCheckBean.getNetworkNum());
      }
    }
  }

  /**
   * Unregisters so later events cannot reach this destroyed activity and start presenter calls for
   * it.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventUtil.unregister(this);
  }
}
