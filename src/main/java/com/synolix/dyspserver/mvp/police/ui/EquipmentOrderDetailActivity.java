/*
 * Shows one equipment alarm work order and lets the user act on it according to the integer "type"
 * passed in the launching Intent together with the order id and a house name. initData makes the
 * only initial request, for the order detail; its success handler then chains the region,
 * class-list and (for types 2 and 3) repair-detail requests, and for type 2 the feedback request
 * follows the repair result. The bottom button moves the order forward: type 0 receives it, type 1
 * departs after a location permission check and an address lookup, type 3 checks for cancellation
 * before opening the feedback screen. EventBus messages trigger alarm or repair refreshes while
 * the screen is open. mEquipmentOrderDetailBean is shared by almost every handler, so it must have
 * loaded before those handlers or the buttons run.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.MaintainerProjects;
import com.synolix.dyspserver.bean.police.AddressDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentAddRepairDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentClassBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmOutBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.bean.police.FiledBean;
import com.synolix.dyspserver.bean.police.MessageBean;
import com.synolix.dyspserver.log.LogConstant;
import com.synolix.dyspserver.log.UploadLog;
import com.synolix.dyspserver.mvp.install.adapter.ShowPictureAdapter;
import com.synolix.dyspserver.mvp.police.adapter.EquipmentOrderClassAdapter;
import com.synolix.dyspserver.mvp.police.contract.EquipmentOrderDetailContract;
import com.synolix.dyspserver.mvp.police.presenter.EquipmentOrderDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.PermissionUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 设备报警详情
 */
@RuntimePermissions
public class EquipmentOrderDetailActivity extends NSOBaseActivity<EquipmentOrderDetailPresenter> implements EquipmentOrderDetailContract.View, AMapLocationListener {

    /**
     * Lists the order's equipment classes; each row can expand to show its alarms, fetched page by
     * page through getAlarmData and appended in getEquipmentAlarmListSuccess.
     */
    @BindView(R.id.equipment_order_detail_list)
    RecyclerView mDetailRecyclerView;
    @BindView(R.id.equipment_order_detail_number)
    TextView mEquipmentOrderNumber;
    @BindView(R.id.equipment_order_detail_network_name)
    TextView mEquipmentOrderNetworkName;
    @BindView(R.id.equipment_order_detail_network_num)
    TextView mEquipmentOrderNetworkNumber;
    @BindView(R.id.equipment_order_detail_user_name)
    TextView mEquipmentOrderUserName;
    @BindView(R.id.equipment_order_detail_user_phone)
    TextView mEquipmentOrderUserPhone;
    @BindView(R.id.equipment_order_detail_user_address)
    TextView mEquipmentOrderUserAdd;
    @BindView(R.id.equipment_order_detail_remark)
    TextView mEquipmentOrderRemark;
    @BindView(R.id.equipment_order_detail_create_time)
    TextView mEquipmentOrderCreateTs;
    @BindView(R.id.equipment_order_detail_other_name)
    TextView mEquipmentOrderOtherName;
    @BindView(R.id.equipment_order_detail_other_phone)
    TextView mEquipmentOrderOtherPhone;
    /**
     * Hidden with INVISIBLE rather than GONE in initUI when the contact phone is empty, so the row
     * keeps its layout width.
     */
    @BindView(R.id.equipment_order_detail_other_phone_img)
    ImageView mPhoneImg;

    /**
     * 底部操作按钮
     */
    @BindView(R.id.equipment_order_left_btn)
    Button mBtLeft;
    /**
     * Main action button whose label and effect follow mType: receive for 0, depart for 1, end for
     * 3, and hidden for 2.
     */
    @BindView(R.id.equipment_order_except_btn)
    Button mBtExcept;

    /**
     * 反馈
     */
    @BindView(R.id.equipment_feedback_layout)
    LinearLayout mFeedbackLayout;
    /**
     * The feedback views below are filled only by initFeedback, which writes nothing unless mType
     * is 2.
     */
    @BindView(R.id.equipment_order_detail_receive_ts)
    TextView mFeedbackReceiveTs;
    @BindView(R.id.equipment_order_detail_start_ts)
    TextView mFeedbackStartTs;
    @BindView(R.id.equipment_order_detail_arrive_ts)
    TextView mFeedbackArriveTs;
    @BindView(R.id.equipment_order_detail_end_ts)
    TextView mFeedbackEndTs;
    @BindView(R.id.equipment_order_detail_policename)
    TextView mFeedbackPoliceName;
    @BindView(R.id.equipment_order_detail_feedback)
    TextView mFeedbackFeedback;
    @BindView(R.id.equipment_order_detail_feedback_other)
    TextView mFeedbackFeedbackOther;
    @BindView(R.id.equipment_feedback_picture_recyclerview)
    RecyclerView mPictureRecyclerView;
    @BindView(R.id.equipment_order_detail_start_add)
    TextView mTvStartAddress;
    @BindView(R.id.equipment_order_detail_arrive_add)
    TextView mTvArrivedAddress;

    /**
     * 维修工单
     */
    @BindView(R.id.equipment_order_detail_repair_layout)
    LinearLayout mRepairLayout;
    /**
     * Repair-order views, shown and filled by initRepairOrderUI once a repair detail is returned.
     */
    @BindView(R.id.equipment_order_detail_repair_num)
    TextView mRepairNum;
    @BindView(R.id.equipment_order_detail_repair_name)
    TextView mRepairName;
    @BindView(R.id.equipment_order_detail_repair_content)
    TextView mRepairContent;
    @BindView(R.id.equipment_order_detail_repair_picture)
    RecyclerView mRepairRecyclerView;

    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollView;
    private LinearLayoutManager mLinearLayoutManager;

    //工单类型，决定底部按钮与反馈布局的显示
    private int mType;
    /**
     * Null until getEquipmentClassListSuccess replaces it; the adapter is handed the same list, so
     * changes to an item appear after notifyItemChanged on that position.
     */
    private List<EquipmentClassBean> mEquipmentClaseBeans;
    private EquipmentOrderClassAdapter mEquipmentOrderDetailAdapter;
    private int mTotla;
    /**
     * Is -1 when the Intent carries no "id" extra.
     */
    private int mOrderId;
    private String mHouseName;
    /**
     * Null until getEquipmentOrderDetailSuccess; getAlarmData, the button handlers and the
     * repair-refresh event all dereference it.
     */
    private EquipmentOrderDetailBean mEquipmentOrderDetailBean;
    private EquipmentFeedbackBean mEquipmentFeedbackBean;
    /**
     * Built from the comma-separated feedback URLs in initFeedback, and also read by the picture
     * click listener to pick the image to preview.
     */
    private List<String> mPictureList;
    private ShowPictureAdapter mPictureAdapter;
    private EquipmentAddRepairDetailBean mEquipmentRepairDetailBean;

    /**
     * 高德定位，获取当前位置
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Address text from the last successful fix, also cached in shared preferences under
     * "sp_location" so a later departure can skip locating.
     */
    private String mNewLocation;
    /**
     * Shared by the receive and depart confirmations; each lambda dismisses whichever dialog was
     * built last.
     */
    private Dialog mExceptDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_order_detail;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Registration is paired with unregister in onDestroy so onEvent stops receiving after the
        // screen closes.
        EventUtil.register(this);
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("设备报警详情");
        setBackClickListener(R.mipmap.ic_back_white, click -> {
            finish();
        });

        // A missing "type" gives -1, which matches no branch below and leaves the button with its
        // layout defaults.
        mType = getIntent().getIntExtra("type", -1);
        mOrderId = getIntent().getIntExtra("id", -1);
        mHouseName = getIntent().getStringExtra("house");
        // Types 1 and 3 only change the main button (3 also shows the left support button); type 2
        // hides it and shows the feedback section instead.
        if (mType == 1) {
            mBtExcept.setText("出发");
            mBtExcept.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        } else if (mType == 3) {
            mBtExcept.setText("结束");
            mBtExcept.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
            mBtLeft.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            mBtExcept.setVisibility(View.GONE);
            mFeedbackLayout.setVisibility(View.VISIBLE);
            // Feedback pictures scroll horizontally; initFeedback later supplies their data
            // through setNewData.
            mPictureRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mPictureAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, mPictureList);
            mPictureRecyclerView.setAdapter(mPictureAdapter);
        }

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mDetailRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Scrolling is left to the enclosing NestedScrollView so the list scrolls as part of the
        // page rather than on its own.
        mDetailRecyclerView.setNestedScrollingEnabled(false);
        mEquipmentOrderDetailAdapter = new EquipmentOrderClassAdapter(R.layout.item_equipment_order_detail_layout, mEquipmentClaseBeans);
        mDetailRecyclerView.setAdapter(mEquipmentOrderDetailAdapter);

        // Child views inside each class row: call its contact, toggle expansion, or load the next
        // alarm page.
        mEquipmentOrderDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.equipment_alarm_phone:
                    // As in onclick, no call is placed when mType is 2.
                    if (mType != 2) {
                        EquipmentOrderDetailActivityPermissionsDispatcher
                                .callPhoneWithPermissionCheck(this, mEquipmentClaseBeans.get(position).getPic1Phone());
                    }
                    break;
                case R.id.equipment_expand_img:
                    // The old expansion state is read before the toggle so the branch below can
                    // tell opening from closing.
                    boolean isExpand = mEquipmentClaseBeans.get(position).isExpand();
                    mEquipmentClaseBeans.get(position).setDisplay(true);
                    // Opening resets to page 1 and clears cached alarms, so the first response
                    // starts a fresh list instead of appending to an old one.
                    if (!mEquipmentClaseBeans.get(position).isExpand()) {
                        //如果是关闭状态，展开的时候去查询对应的数据
                        mEquipmentClaseBeans.get(position).setExpand(!isExpand);
                        mEquipmentClaseBeans.get(position).setPageNumber(1);
                        mEquipmentClaseBeans.get(position).setAlarmBeans(null);
                        getAlarmData(mEquipmentClaseBeans.get(position).getNetworkNum(), mEquipmentClaseBeans.get(position).getPageNumber(), position);
                    } else {
                        //如果已展开，直接关闭，不获取数据
                        mEquipmentClaseBeans.get(position).setExpand(!isExpand);
                        // Closing drops the alarms and refreshes the row locally without any
                        // request.
                        mEquipmentClaseBeans.get(position).setAlarmBeans(null);
                        mEquipmentOrderDetailAdapter.notifyItemChanged(position);
                    }
                    break;
                case R.id.load_more:
                    // Load more increments the item's page, e.g. 1 to 2, and the success handler
                    // appends that page to the existing alarms.
                    mEquipmentClaseBeans.get(position).setDisplay(true);
                    mEquipmentClaseBeans.get(position).setPageNumber(mEquipmentClaseBeans.get(position).getPageNumber() + 1);
                    getAlarmData(mEquipmentClaseBeans.get(position).getNetworkNum(), mEquipmentClaseBeans.get(position).getPageNumber(), position);
                    break;
                default:
                    break;
            }
        });

        // Used by showPermissionDialod to open the system permission settings.
        mPermissionUtils = new PermissionUtils(mContext);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentOrderDetailPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        // The only request made at start; every other load is chained from its success handler.
        mPresenter.getEquipmentOrderDetail(mOrderId);
    }


    @Override
    public void getEquipmentOrderDetailSuccess(BaseResponse<EquipmentOrderDetailBean> response) {
        // The house name from the Intent is copied into the bean so it travels inside the JSON
        // later passed to the repair and support screens.
        mEquipmentOrderDetailBean = response.getData();
        mEquipmentOrderDetailBean.setHouseName(mHouseName);
        // Runs asynchronously; its callback prefixes the region name to the address that initUI
        // leaves unset.
        mPresenter.getRegionDetail(mEquipmentOrderDetailBean.getRegionId());
        initUI();
        mPresenter.getEquipmentClassList(mEquipmentOrderDetailBean.getId());
        // Repair detail is requested only for types 2 and 3; for type 2 the feedback request waits
        // on this call's success or failure handler.
        if (mType == 3 || mType == 2) {
            mPresenter.getRepairOrderDetail(mEquipmentOrderDetailBean.getId());
        }
    }

    @Override
    public void getEquipmentOrderDetailFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getEquipmentClassListSuccess(BaseResponse<List<EquipmentClassBean>> response) {
        // The field and the adapter are given the same list, so item-click positions and the data
        // they read stay aligned.
        mEquipmentClaseBeans = response.getData();
        mEquipmentOrderDetailAdapter.setNewData(mEquipmentClaseBeans);
    }

    @Override
    public void getEquipmentClassListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getRegionDetailSuccess(BaseResponse<AddressDetailBean> response) {
        // With no region name, the plain street address is shown.
        if (TextUtils.isEmpty(response.getData().getMergerName())) {
            mEquipmentOrderUserAdd.setText(mEquipmentOrderDetailBean.getAddr());
        } else {
            // Commas and "中国" are removed and the region is prefixed, e.g. "中国,浙江省,杭州市" with addr
            // "A路1号" gives "浙江省杭州市A路1号"; the bean is also overwritten so the full address goes
            // into later JSON.
            mEquipmentOrderUserAdd.setText(response.getData().getMergerName().replaceAll(",", "").replaceAll("中国", "") + mEquipmentOrderDetailBean.getAddr());
            mEquipmentOrderDetailBean.setAddr(response.getData().getMergerName().replaceAll(",", "").replaceAll("中国", "") + mEquipmentOrderDetailBean.getAddr());
        }
    }

    @Override
    public void getRegionDetailFailed(BaseResponse response) {
        // On failure the bare street address is shown.
        mEquipmentOrderUserAdd.setText(mEquipmentOrderDetailBean.getAddr());
    }

    @Override
    public void getEquipmentAlarmListSuccess(BaseResponse<EquipmentOrderAlarmOutBean> response, int position) {
        List<EquipmentOrderAlarmBean> result;
        // An empty page only shows a toast; the item's alarms and row are left as they were.
        if (response.getData().getList() == null || response.getData().getList().size() == 0) {
            CustomToast.showShort(mContext, "暂无更多数据");
        } else {
            result = response.getData().getList();
            List<EquipmentOrderAlarmBean> alarmBeans;
            // Appends to alarms already loaded; after an expand or a new-alarm event the list was
            // cleared, so a fresh list is started.
            alarmBeans = mEquipmentClaseBeans.get(position).getAlarmBeans();
            if (alarmBeans == null) {
                alarmBeans = new ArrayList<>();
            }
            alarmBeans.addAll(result);
            mEquipmentClaseBeans.get(position).setAlarmBeans(alarmBeans);
            // The server total is stored on the item alongside the loaded alarms.
            mEquipmentClaseBeans.get(position).setAllCount(response.getData().getTotal());
            mEquipmentOrderDetailAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void getEquipmentAlarmListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void receiveEquipmentOrderSuccess(BaseResponse response) {
        // After receiving, the button switches to the depart state in place and mType becomes 1;
        // the event notifies other subscribers.
        mBtExcept.setText("出发");
        mBtExcept.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        mType = 1;
        EventUtil.sendEvent("接收报警单");
    }

    @Override
    public void receiveEquipmentOrderFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void startEquipmentOrderSuccess(BaseResponse response) {
        // Success logs the address used, opens the transfer screen with mode 0, asks the list to
        // refresh, and closes this screen.
        UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_START_GO_SUC, mOrderId, mNewLocation);
        UiHelp.gotoEquipmentTransferActivity(mContext, 0, mEquipmentOrderDetailBean.getId(), mHouseName);
        EventUtil.sendEvent("刷新设备报警列表");
        finish();
    }

    @Override
    public void startEquipmentOrderFailed(BaseResponse response) {
        // Failure keeps the screen open and logs the same address for tracing.
        UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_START_GO_FAIL, mOrderId, mNewLocation);
        CustomToast.showShort(mContext, response.getMessage());
    }


    @Override
    public void isCancelSuccess(BaseResponse<EquipmentOrderDetailBean> response) {
        // A status of 3 blocks ending with the "already cancelled" toast; any other status opens
        // the feedback screen with mode 2.
        if (response.getData().getStatus() == 3) {
            CustomToast.showShort(mContext, "该订单已经取消");
        } else {
            UiHelp.gotoOrderFeedbackActivity(mContext, 2, mEquipmentOrderDetailBean.getId());
        }
    }

    @Override
    public void isCancelFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getRepairOrderDetailSuccess(BaseResponse<EquipmentAddRepairDetailBean> response) {
        // When a repair order exists its section is shown and the right title action removed;
        // otherwise type 3 offers "提交维修", which passes the detail bean as JSON.
        mEquipmentRepairDetailBean = response.getData();
        if (mEquipmentRepairDetailBean != null) {
            setRightEventGone();
            initRepairOrderUI();
        } else {
            if (mType == 3) {
                mRepairLayout.setVisibility(View.GONE);
                setRightEvent("提交维修", click -> {
                    UiHelp.gotoEquipmentOrderAddRepairActivity(mContext, new Gson().toJson(mEquipmentOrderDetailBean));
                });
            }
        }

        // Feedback is requested after both success and failure of the repair call, so for type 2
        // the order of loading is always repair then feedback.
        if (mType == 2) {
            mPresenter.getEquipmentOrderFeedback(mOrderId);
        }
    }

    @Override
    public void getRepairOrderDetailFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());

        if (mType == 2) {
            mPresenter.getEquipmentOrderFeedback(mOrderId);
        }
    }

    @Override
    public void getEquipmentOrderFeedbackSuccess(BaseResponse<EquipmentFeedbackBean> response) {
        // The data may be null; initFeedback then fills only the timestamps.
        mEquipmentFeedbackBean = response.getData();
        initFeedback();
    }

    @Override
    public void hasReinforcedSuccess(BaseResponse<Boolean> response) {
        // The Boolean is unboxed: true opens the existing support list, false the support request
        // form, both given the detail bean as JSON.
        if (response.getData()) {
            UiHelp.gotoRequestSupportListActivity(mContext, 1, new Gson().toJson(mEquipmentOrderDetailBean));
        } else {
            UiHelp.gotoRequestSupportActivity(mContext, 1, new Gson().toJson(mEquipmentOrderDetailBean));
        }
    }

    @Override
    public void hasReinforcedFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getEquipmentOrderFeedbackFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * Alarms are requested for the window from the order's alarm time to its end time, sent as ""
     * when the order has no end time yet; position is passed through so the response updates the
     * right row.
     */
    private void getAlarmData(String networkNum, int pageNumber, int position) {
        mPresenter.getEquipmentAlarmList(mEquipmentOrderDetailBean.getAlarmTs(),
                networkNum, mEquipmentOrderDetailBean.getEndTs() == null ? "" : mEquipmentOrderDetailBean.getEndTs(), pageNumber, position);
    }

    /**
     * 初始化页面
     */
    private void initUI() {
        // Fills the static order fields from the detail bean; the address waits for the region
        // callback.
        mEquipmentOrderNumber.setText(mEquipmentOrderDetailBean.getCode());
        mEquipmentOrderNetworkNumber.setText(mEquipmentOrderDetailBean.getNetworkNum());
        mEquipmentOrderNetworkName.setText(mEquipmentOrderDetailBean.getNetworkName());
        mEquipmentOrderUserName.setText(mEquipmentOrderDetailBean.getUserName());
        mEquipmentOrderUserPhone.setText(mEquipmentOrderDetailBean.getPhone());
        mEquipmentOrderRemark.setText(mEquipmentOrderDetailBean.getOrderExplain());
        mEquipmentOrderCreateTs.setText(mEquipmentOrderDetailBean.getAlarmTs());
        // Null contact name and phone are shown as empty text so the phone click handler sees an
        // empty string and does nothing.
        mEquipmentOrderOtherName.setText(mEquipmentOrderDetailBean.getPic1() == null ? "" : mEquipmentOrderDetailBean.getPic1());
        if (TextUtils.isEmpty(mEquipmentOrderDetailBean.getPic1Phone())) {
            mPhoneImg.setVisibility(View.INVISIBLE);
        } else {
            mPhoneImg.setVisibility(View.VISIBLE);
        }
        mEquipmentOrderOtherPhone.setText(mEquipmentOrderDetailBean.getPic1Phone() == null ? "" : mEquipmentOrderDetailBean.getPic1Phone());
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // AMap reports success with error code 0; with setOnceLocation this runs once per call to
        // location().
        if (null != aMapLocation) {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
                // Closes the progress shown in startLocation before anything else, on both paths.
                dismissProgress();
                mNewLocation = aMapLocation.getAddress();
                // The address is cached so the next departure uses it directly and skips locating.
                SharePreferencesUtil.put(mContext, "sp_location", mNewLocation);
                // Departure is sent only after a successful fix; the error path below sends no
                // request.
                mPresenter.startEquipmentOrder(mOrderId, mNewLocation);
                UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_GO_LOCATION_CHANGE, mOrderId, mNewLocation);
            } else {
                // On error no departure is sent; the logged location is the previous mNewLocation,
                // which is empty when the cache was empty.
                dismissProgress();
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_GO_LOCATION_ERROR, mOrderId, "{location:" + mNewLocation +
                        ",mapError:" + aMapLocation.getErrorInfo() + "}");
            }
        }
    }

    /**
     * 请求地址权限和打电话
     */
    private static final int PHONE_LISTENER = 0;
    /**
     * PHONE_LISTENER (0) is set by the map button and LOCATION_LISTENER (1) by depart;
     * startLocation compares mPermissionType with the literal 1.
     */
    private static final int LOCATION_LISTENER = 1;
    /**
     * Chooses what startLocation does once location permission is granted.
     */
    private int mPermissionType;
    private PermissionUtils mPermissionUtils;

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE
        // permission is required through the dispatcher.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        showPermissionDialod("打开系统设置，允许”智安服务“使用您的电话");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated PermissionsDispatcher, which then runs the granted,
        // denied or never-ask-again method.
        EquipmentOrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        // Depart path: confirm first, then use the cached address or start a location fix.
        if (mPermissionType == 1) {
            mExceptDialog = new CommonDialog.Builder(mContext)
                    .setTitle("确定出发吗？")
                    .setPositiveButton("确认", v -> {
                        mExceptDialog.dismiss();
                        // A non-empty cached address starts the order at once; otherwise a
                        // progress is shown and onLocationChanged sends the request after the fix.
                        mNewLocation = (String) SharePreferencesUtil.get(mContext, "sp_location", "");
                        UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_START_GO, mOrderId, mNewLocation);
                        if (!TextUtils.isEmpty(mNewLocation)) {
                            mPresenter.startEquipmentOrder(mOrderId, mNewLocation);
                        } else {
                            showProgress("正在获取您当前的位置信息");
                            location();
                        }
                    })
                    .setNegativeButton("返回", v -> mExceptDialog.dismiss())
                    .createDialog();
            mExceptDialog.show();
        } else {
            // Map path: opens the transfer screen in mode 1 for the same order and house.
            UiHelp.gotoEquipmentTransferActivity(mContext, 1, mEquipmentOrderDetailBean.getId(), mHouseName);
        }

    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        showPermissionDialod("打开系统设置，允许”智安服务“使用您的位置");
    }

    @OnClick({R.id.equipment_order_left_btn, R.id.equipment_order_except_btn, R.id.equipment_order_detail_other_phone, R.id.equipment_order_look_map, R.id.equipment_order_detail_user_phone})
    public void onclick(View v) {
        // Rapid repeated taps are ignored so a dialog or request is not triggered twice.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (v.getId()) {
            case R.id.equipment_order_left_btn:
                // The server's answer in hasReinforcedSuccess decides between the support list and
                // a new support request.
                mPresenter.hasReinforced(1, mEquipmentOrderDetailBean.getId());
                break;
            case R.id.equipment_order_except_btn:
                // Type 0 receives after confirmation, type 1 departs through the location
                // permission check, type 3 asks the server whether the order was cancelled before
                // opening feedback; type 2 has the button hidden.
                if (mType == 0) {
                    //接收报警工单
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收工单？")
                            .setMessage("工单编号：" + mEquipmentOrderDetailBean.getCode())
                            .setPositiveButton("确认", v3 -> {
                                mExceptDialog.dismiss();
                                mPresenter.receiveEquipmentOrder(mOrderId);
                            })
                            .setNegativeButton("返回", v4 -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                } else if (mType == 1) {
                    //出发
                    mPermissionType = LOCATION_LISTENER;
                    // mPermissionType is set before the check so startLocation takes the depart
                    // branch once permission is granted.
                    EquipmentOrderDetailActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
                } else if (mType == 3) {
                    //结束
                    mPresenter.isCancel(mOrderId);
                }

                break;
            case R.id.equipment_order_detail_other_phone:
                if (mType != 2) {
                    // The number is read from the TextView that initUI filled, so an empty or
                    // missing phone places no call.
                    if (!TextUtils.isEmpty(mEquipmentOrderOtherPhone.getText().toString())) {
                        EquipmentOrderDetailActivityPermissionsDispatcher
                                .callPhoneWithPermissionCheck(this, mEquipmentOrderOtherPhone.getText().toString());
                    }
                }
                break;
            case R.id.equipment_order_look_map:
                //查看地图
                if (mType != 2) {
                    // Map viewing also goes through the location permission; with type 0
                    // startLocation opens the transfer screen.
                    mPermissionType = PHONE_LISTENER;
                    EquipmentOrderDetailActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
                }
                break;
            case R.id.equipment_order_detail_user_phone:
                if (mType != 2) {
                    if (!TextUtils.isEmpty(mEquipmentOrderUserPhone.getText().toString())) {
                        EquipmentOrderDetailActivityPermissionsDispatcher
                                .callPhoneWithPermissionCheck(this, mEquipmentOrderUserPhone.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 初始化反馈布局
     */
    private void initFeedback() {
        // All fields are written only for type 2; timestamps come from the order detail, the text
        // and pictures from the feedback bean.
        if (mType == 2) {
            mFeedbackReceiveTs.setText(mEquipmentOrderDetailBean.getReceiveTs());
            mFeedbackStartTs.setText(mEquipmentOrderDetailBean.getSetOutTs());
            mTvStartAddress.setText(TextUtils.isEmpty(mEquipmentOrderDetailBean.getSetOutAddr()) ? "" : mEquipmentOrderDetailBean.getSetOutAddr());
            mFeedbackArriveTs.setText(mEquipmentOrderDetailBean.getArrivedTs());
            mTvArrivedAddress.setText(TextUtils.isEmpty(mEquipmentOrderDetailBean.getArrivedAddr()) ? "" : mEquipmentOrderDetailBean.getArrivedAddr());
            mFeedbackEndTs.setText(mEquipmentOrderDetailBean.getEndTs());
            // With no feedback bean, police name, content, pictures and the supplement action are
            // all left untouched.
            if (mEquipmentFeedbackBean != null) {
                mFeedbackPoliceName.setText(mEquipmentFeedbackBean.getPoliceName());
                mFeedbackFeedback.setText(mEquipmentFeedbackBean.getContent());
                // The URL string is split on commas, e.g. "a.jpg,b.jpg" gives two pictures; unlike
                // the repair pictures, empty parts are kept.
                if (!TextUtils.isEmpty(mEquipmentFeedbackBean.getUrl())) {
                    mPictureList = new ArrayList<>();
                    String[] url = mEquipmentFeedbackBean.getUrl().split(",");
                    for (int i = 0; i < url.length; i++) {
                        mPictureList.add(url[i]);
                    }
                } else {
                    // Without URLs any earlier picture list is emptied so old pictures do not
                    // remain.
                    if (mPictureList != null) {
                        mPictureList.clear();
                    }
                }
                mPictureAdapter.setNewData(mPictureList);
                // Tapping a picture previews the URL at that position in mPictureList.
                mPictureAdapter.setOnItemClickListener((adapter, view, position) -> new PictureDialog.Builder(mContext)
                        .setImageUrl(mPictureList.get(position))
                        .createDialog()
                        .show());

                // An existing supplement is shown; otherwise a "补充" title action opens the
                // feedback update screen with this feedback bean.
                if (!TextUtils.isEmpty(mEquipmentFeedbackBean.getAddFeedback())) {
                    mFeedbackFeedbackOther.setText(mEquipmentFeedbackBean.getAddFeedback());
                } else {
                    if (mType == 2) {
                        //补充应急处理反馈
                        setRightEvent("补充", click -> {
                            UiHelp.gotoEquipmentOrderFeedbackUpdateActivity(mContext, mEquipmentFeedbackBean);
                        });
                    }
                }
            }
        }
    }

    /**
     * 维修工单详情展示
     */
    private void initRepairOrderUI() {
        // The section is shown as soon as a repair order exists, even if it has no projects.
        mRepairLayout.setVisibility(View.VISIBLE);
        mRepairNum.setText(mEquipmentRepairDetailBean.getOrderCode());
        // 维修项目名称、原因及图片
        List<FiledBean> filedBeans = mEquipmentRepairDetailBean.getFiledList();
        String desc = "";
        String cause = "";
        String url = "";
        List<MaintainerProjects> mpsList = new ArrayList<>();
        // Projects from every field are collected into one list, skipping fields whose project
        // list is null or empty.
        if (filedBeans != null && mEquipmentRepairDetailBean.getFiledList().size() > 0) {
            for (int j = 0; j < mEquipmentRepairDetailBean.getFiledList().size(); j++) {
                if (mEquipmentRepairDetailBean.getFiledList().get(j).getMaintainerProjectsList() == null ||
                        mEquipmentRepairDetailBean.getFiledList().get(j).getMaintainerProjectsList().size() <= 0) {
                    continue;
                }
                mpsList.addAll(mEquipmentRepairDetailBean.getFiledList().get(j).getMaintainerProjectsList());
            }
            // Names are joined with commas, while cause and URL are overwritten on each pass, so
            // the last project wins; e.g. A(cause x, url u1) and B(cause y, url u2) give "A,B",
            // cause y and url u2.
            for (int i = 0; i < mpsList.size(); i++) {
                if (i == mpsList.size() - 1) {
                    desc += mpsList.get(i).getName();
                } else {
                    desc += mpsList.get(i).getName() + ",";
                }
                cause = mpsList.get(i).getMaintainerCause();
                url = mpsList.get(i).getMaintainerUrl();
            }
        }
        mRepairName.setText(desc);
        mRepairContent.setText(cause);
        // Without a URL the method returns before the picture list gets a layout manager or
        // adapter.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Empty parts are dropped, e.g. "u1,,u2" gives two pictures.
        String[] strings = url.split(",");
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                continue;
            }
            pictures.add(strings[i]);
        }
        mRepairRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter pictureAdapter = new ShowPictureAdapter(R.layout.item_picture_layout, pictures);
        // Tapping a picture previews it from this local list, which the lambda captures.
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> new PictureDialog.Builder(mContext)
                .setImageUrl(pictures.get(position))
                .createDialog()
                .show());
        mRepairRecyclerView.setAdapter(pictureAdapter);
    }

    private Dialog mCommonDialog;

    /**
     * 实例化定位
     */
    private void location() {
        // The earlier client is destroyed first so only one client and listener remain active.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // High-accuracy, single, GPS-first fix with address, because onLocationChanged needs
        // getAddress text to start the order.
        mLocationOption = new AMapLocationClientOption();
        // 使用高精度模式定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置优先返回GPS定位结果
        mLocationOption.setGpsFirst(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //重新启动定位
        mLocationClient.stopLocation();
        // Stopping before starting makes each call begin a fresh fix.
        mLocationClient.startLocation();
    }

    private int mLeftTime;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        // Unregisters from events, cancels any countdown and releases the location client, so no
        // callback reaches this finished screen.
        super.onDestroy();
        EventUtil.unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // New-alarm events carry a marker followed by a JSON message; the marker is removed before
        // parsing.
        if (event.contains("new_equipment_message")) {
            //只处理当前页面工单的新报警
            MessageBean messageBean = new Gson().fromJson(event.replaceAll("new_equipment_message", ""), MessageBean.class);
            // The message id is compared as text against the numeric order id, so only alarms for
            // this order are handled.
            if (messageBean.getId().equals("" + mOrderId)) {
                boolean isExsit = false;
                // Before the class list has loaded, no item matches and the list is fetched.
                for (int i = 0; mEquipmentClaseBeans != null && i < mEquipmentClaseBeans.size(); i++) {
                    // projectId must be numeric text, because Integer.parseInt throws on anything
                    // else.
                    if (mEquipmentClaseBeans.get(i).getProjectId() == Integer.parseInt(messageBean.getProjectId())) {
                        isExsit = true;
                        // The matching class restarts at page 1 with its alarms cleared, and break
                        // stops at the first match.
                        mEquipmentClaseBeans.get(i).setPageNumber(1);
                        mEquipmentClaseBeans.get(i).setAlarmBeans(null);
                        getAlarmData(mEquipmentClaseBeans.get(i).getNetworkNum(), mEquipmentClaseBeans.get(i).getPageNumber(), i);
                        break;
                    }
                }
                // An alarm for a class not yet listed reloads the whole class list.
                if (!isExsit) {
                    mPresenter.getEquipmentClassList(mOrderId);
                }
            }
        } else if (event.equals("获取设备报警维修工单详情")) {
            // The repair section is refreshed; this needs the detail bean to have loaded.
            mPresenter.getRepairOrderDetail(mEquipmentOrderDetailBean.getId());
        }
    }

    /**
     * Keeps the five-minute delay dialog to at most one showing per countdown.
     */
    private boolean isShow = false;

    private void startCountTime(long mT, long mS) {
        // Duration is mT minus mS in milliseconds, with one tick per minute.
        long totalTime = mT - mS;
        mCountDownTimer = new CountDownTimer(totalTime, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are computed with integer division and raised by one when the remainder
                // mod 100 is non-zero, e.g. 299,999 ms gives 299 s, then 4, then 5.
                mLeftTime = (int) Math.floor(millisUntilFinished / 1000 / 60);
                if (millisUntilFinished % 100 > 0) {
                    mLeftTime = mLeftTime + 1;
                }
                // Five minutes is 300,000 ms; the first tick at or under that shows the dialog
                // once.
                if (millisUntilFinished <= 1000 * 60 * 5 && !isShow) {
                    showDelayDialog(5);
                    isShow = true;
                }
                mBtLeft.setText("申请延时(剩余" + mLeftTime + "分钟)");
            }

            @Override
            public void onFinish() {
                mBtLeft.setText("申请延时(剩余" + 0 + "分钟)");
            }
        }.start();
        // A countdown that starts below five minutes shows the dialog at once, and setting isShow
        // keeps onTick from showing it again.
        if (totalTime < 1000 * 60 * 5) {
            showDelayDialog(5);
            isShow = true;
        }
    }

    private void showDelayDialog(int time) {
        // Both buttons only dismiss the dialog.
        mCommonDialog = new CommonDialog.Builder(mContext)
                .setTitle("剩余时间" + time + "分钟，是否申请延时？")
                .setPositiveButton("申请", v -> {
                    mCommonDialog.dismiss();
                })
                .setNegativeButton("返回", v -> mCommonDialog.dismiss())
                .createDialog();
        mCommonDialog.show();
    }

    private void showPermissionDialod(String title) {
        // "设置" dismisses the dialog and opens the permission page through mPermissionUtils; "取消"
        // only dismisses it.
        mCommonDialog = new CommonDialog.Builder(mContext)
                .setTitle(title)
                .setPositiveButton("设置", v -> {
                    mCommonDialog.dismiss();
                    mPermissionUtils.jumpPermissionPage();
                })
                .setNegativeButton("取消", v -> mCommonDialog.dismiss())
                .createDialog();
        mCommonDialog.show();
    }
}
