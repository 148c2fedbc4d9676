/*
 * Runs the check-in screen: a banner of ads, a paged history of check-in records grouped by date,
 * and one button that switches between signing in and signing out. initView reads the cached user
 * from shared preferences and wires the history adapter. initData asks for page 1, starts location
 * tracking behind a fine-location permission check and requests banners. Presenter callbacks drive
 * the screen: getUserInfoSuccess sets the sign state from the server's clock status, and
 * signInOrOutSuccess publishes the officer status over MQTT, starts or stops location tracking,
 * flips isSign and reloads page 1. mExpandIndexList keeps expanded date groups open across
 * reloads.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.sign.SignDateBean;
import com.synolix.dyspserver.bean.sign.SignStatuBean;
import com.synolix.dyspserver.mqttservice.LocationService;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.mvp.main.adapter.SignHistoryAdapter;
import com.synolix.dyspserver.mvp.sign.contract.SignContract;
import com.synolix.dyspserver.mvp.sign.presenter.SignPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.banner.Banner;
import com.synolix.dyspserver.uiwidget.banner.RoundImageLoader;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.mqttv3.IMqttActionListener;
import com.synolix.ht_mqtt.mqttv3.IMqttToken;
import com.synolix.ht_mqtt.mqttv3.MqttException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SignFragment extends NSOBaseFragment<SignPresenter> implements SignContract.View {

    @BindView(R.id.sign_banner)
    Banner mBanner;
    private List<BannerBean> mBannerBeans;
    /**
     * True while the user is signed in. onclick uses it to pick sign-in (1) or sign-out (0);
     * getUserInfoSuccess sets it from the clock status, and each successful request flips it.
     */
    private boolean isSign = false;
    @BindView(R.id.actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.sign_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sign_worker_layout)
    LinearLayout mSignLayout;
    private UserInfoBean mUserInfoBean;
    @BindView(R.id.sign_worker_tv)
    TextView mTvSign;
    @BindView(R.id.sign_work_img)
    ImageView mImgSign;
    //兼职or专职标志
    private int mIsPartTime;

    private SignHistoryAdapter mSignHistoryAdapter;
    /**
     * Stays null until the first history page arrives, so the adapter starts out with a null list.
     */
    private List<SignDateBean> mSignDateBeans;
    /**
     * Page last requested, starting at 1. Load-more raises it, a failed later page lowers it
     * again, and a sign-in or sign-out resets it to 1.
     */
    private int mPageNum = 1;
    private View mEmptyView;

    /**
     * Positions of date groups the user has expanded. They are applied to the list again after
     * every page load.
     */
    private List<Integer> mExpandIndexList = new ArrayList<>();
    /**
     * Scratch copy, used only while shifting the expanded positions by one.
     */
    private List<Integer> mExpandPreList = new ArrayList<>();

    /**
     * One intent both starts and stops LocationService, so the stop in signInOrOutSuccess targets
     * the same service.
     */
    private Intent mLocationIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SignPresenter(this, mContext);
    }

    @Override
    protected void initView(View view) {
        String userInfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        // 0 means full-time; any other value selects the part-time texts and images throughout the
        // screen.
        mIsPartTime = (int) SharePreferencesUtil.get(mContext, "is_part_time", 0);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("打卡");
        mLocationIntent = new Intent(mContext, LocationService.class);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        TextView emptyTv = mEmptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无打卡记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSignHistoryAdapter = new SignHistoryAdapter(R.layout.item_sign_date_layout, mSignDateBeans, mIsPartTime);
        mSignHistoryAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mSignHistoryAdapter);
        // Tapping the arrow or its label toggles the group at that position. The position is
        // recorded in or removed from mExpandIndexList so that reloads keep it.
        mSignHistoryAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.sign_updown_img:
                case R.id.sign_updown_tv:
                    if (mSignDateBeans.get(position).isExpended()) {
                        // Boxing the position makes this List.remove(Object), which removes by
                        // value. remove(int) would remove by index instead.
                        mExpandIndexList.remove(new Integer(position));
                    } else {
                        mExpandIndexList.add(new Integer(position));
                    }
                    mSignDateBeans.get(position).setExpended(!mSignDateBeans.get(position).isExpended());
                    mSignHistoryAdapter.notifyItemChanged(position);

                    break;
            }
        });
        // Requests the next page. getSignRecordListSuccess appends its groups to the current list.
        mSignHistoryAdapter.setOnLoadMoreListener(() -> {
            mPageNum++;
            if (mPageNum > 1) {
                mPresenter.getSignRecordList(mPageNum);
            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        // mPageNum is 1 here, so this loads the newest page.
        mPresenter.getSignRecordList(mPageNum);
        // Starts tracking straight away if fine location is already granted; otherwise it asks for
        // the permission first.
        SignFragmentPermissionsDispatcher.dispatchStartLocationServiceWithCheck(this);
        Map<String, Object> map = new HashMap<>(1);
        map.put("location", 2);
        // The result arrives in getAddverSuccess or getAddverFailed.
        mPresenter.getAddver(map);
    }

    /**
     * Checked in onclick before any sign request is sent.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Returns false at the first permission that is not granted. An empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager
                    .PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts LocationService only when it is not already running, passing the center and user ids.
     * mUserInfoBean must be non-null here. On Android O and later it uses startForegroundService,
     * the platform's path for a service that runs in the foreground.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocationService() {
        if (!CommonUtils.isServiceRunning(mContext, "com.synolix.dyspserver.mqttservice.LocationService")) {
            mLocationIntent.putExtra("centerid", mUserInfoBean.getCenterId());
            mLocationIntent.putExtra("userid", mUserInfoBean.getId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(mLocationIntent);
            } else {
                mContext.startService(mLocationIntent);
            }
        }
    }


    /**
     * Both this and onLocationNeverAskAgain show the same toast. SignFragmentPermissionsDispatcher
     * chooses which one is called.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "未开启定位权限，无法使用定位功能，请到设置界面打开定位权限.");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        CustomToast.showShort(mContext, "未开启定位权限，无法使用定位功能，请到设置界面打开定位权限.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that the location request code reaches the dispatcher's
        // handlers.
        SignFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flag 0 means the sign state and button are also rebuilt from the server's clock status.
        mPresenter.getUserInfo(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Flag 1 refreshes only the user and the logo, leaving isSign and the button as they
            // are.
            mPresenter.getUserInfo(1);
        }
    }

    @OnClick({R.id.sign_worker_layout})
    public void onclick(View view) {
        // Quick repeat taps are ignored.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        if (!checkPermissions(mContext, locationPermissions)) {
            CustomToast.showShort(mContext, "未开启定位权限，无法使用定位功能，请到设置界面打开定位权限.");
            return;
        }
        if (view.getId() == R.id.sign_worker_layout) {          //打卡
            // Stays disabled until signInOrOutSuccess or signInOrOutFailed turns it back on, so
            // only one sign request is in flight at a time.
            mSignLayout.setEnabled(false);
            // Not signed in sends 1 (sign in); signed in sends 0 (sign out).
            int isSignIn = !isSign ? 1 : 0;
            mPresenter.signInOrOut(isSignIn);
        }
    }

    @Override
    public void signInOrOutFailed(BaseResponse response) {
        // Turns the button back on so the user can try again; isSign is unchanged.
        mSignLayout.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void signInOrOutSuccess(BaseResponse response) {
        mSignLayout.setEnabled(true);
        // Status message published to the center's officer-status topic. It carries the user's id,
        // name and phone.
        final SignStatuBean bean = new SignStatuBean();
        bean.setUserid(mUserInfoBean.getId());
        bean.setUsername(mUserInfoBean.getUserName());
        bean.setPhone(mUserInfoBean.getPhone());
        //当前已签到，执行签退
        if (isSign) {
            // Status 0 is published. The connection closes only in the publish's success callback,
            // so the offline status goes out first.
            bean.setStatu(0);
            try {
                MqttEngine.getInstance().pub("TOPIC/OFFICERSTATUS/" + mUserInfoBean.getCenterId(), new Gson().toJson(bean), new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        try {
                            MqttEngine.getInstance().disconnect();
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
            // Tracking stops whether or not the MQTT publish worked.
            mContext.stopService(mLocationIntent);
            if (mIsPartTime == 0) {
                CustomToast.showShort(mContext, "下班签到成功");
                mTvSign.setText("上班签到");
                mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_in_bg));
            } else {
                CustomToast.showShort(mContext, "兼职下线成功");
                mTvSign.setText("兼职上线");
                mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_in_part_bg));
            }
        } else {
            try {
                // Connects (a kept connection is reused) and publishes status 1 once
                // connected. It publishes only for users not part-time (1) and not type 2.
                MqttEngine.getInstance().connect((int) SharePreferencesUtil.get(mContext, "user_id", 0), new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        try {
                            bean.setStatu(1);
                            if (mUserInfoBean.getIsPartTime() != 1
                                    && mUserInfoBean.getType() != 2) {
                                MqttEngine.getInstance().pub("TOPIC/OFFICERSTATUS/" + mUserInfoBean.getCenterId(), new Gson().toJson(bean));
                            }
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
            // After sign-in, tracking starts again through the same permission check used in
            // initData.
            SignFragmentPermissionsDispatcher.dispatchStartLocationServiceWithCheck(this);
            if (mIsPartTime == 0) {
                CustomToast.showShort(mContext, "上班签到成功");
                mTvSign.setText("下班签到");
            } else {
                CustomToast.showShort(mContext, "兼职上线成功");
                mTvSign.setText("兼职下线");
            }
            // After sign-in both modes use the same background. After sign-out the background
            // differs by mode.
            mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_ouy_bg));
        }
        // Flipped only after the branch above, which is why the branch tests the state before the
        // request.
        isSign = !isSign ? true : false;
        // Together with the clearing below, this makes the reload start again from the newest
        // page.
        mPageNum = 1;
        // Cleared first because getSignRecordListSuccess appends; otherwise page 1 would
        // appear twice. The list is still null when no history has loaded yet.
        if (mSignDateBeans != null) {
            mSignDateBeans.clear();
        }
        mPresenter.getSignRecordList(mPageNum);
    }

    @Override
    public void getUserInfoSuccess(BaseResponse<UserInfoBean> response, int isOnlyUserInfo) {
        // The fetched user replaces the one parsed from preferences, so later publishes use fresh
        // ids and names.
        mUserInfoBean = response.getData();

        // Only when MqttService is not running are the preferences updated and the service started
        // with the center and user ids.
        if (!CommonUtils.isServiceRunning(mContext, "com.synolix.dyspserver.mqttservice.MqttService")) {
            Intent intent = new Intent(mContext, MqttService.class);
            intent.putExtra("centerid", mUserInfoBean.getCenterId());
            intent.putExtra("userid", mUserInfoBean.getId());
            SharePreferencesUtil.put(mContext, "is_part_time", response.getData().getIsPartTime());        //兼职or专职标志
            SharePreferencesUtil.put(mContext, "personinfo", new Gson().toJson(response.getData()));
            mContext.startService(intent);
        }
        //按兼职或专职显示对应的图片
        if (mIsPartTime == 0) {
            mImgSign.setImageResource(R.mipmap.ic_sign_logo);
        } else {
            mImgSign.setImageResource(R.mipmap.ic_part_time_logo);
        }


        // Flag 0 applies the server's clock status: 0 means signed out; any other value means
        // signed in.
        if (isOnlyUserInfo == 0) {
            if (response.getData().getClockStatus() == 0) {
                isSign = false;
                if (mIsPartTime == 0) {
                    mTvSign.setText("上班签到");
                    mImgSign.setImageResource(R.mipmap.ic_sign_logo);
                    mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_in_bg));
                } else {
                    mTvSign.setText("兼职上线");
                    mImgSign.setImageResource(R.mipmap.ic_part_time_logo);
                    mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_in_part_bg));
                }
            } else {
                try {
                    // If connect throws, the rest of this block is skipped, leaving isSign and the
                    // button as they were.
                    MqttEngine.getInstance().connect((int) SharePreferencesUtil.get(mContext, "user_id", 0));
                    // A signed-in user resumes location tracking, subject to the permission check.
                    SignFragmentPermissionsDispatcher.dispatchStartLocationServiceWithCheck(this);
                    isSign = true;
                    if (mIsPartTime == 0) {
                        mTvSign.setText("下班签到");
                        mImgSign.setImageResource(R.mipmap.ic_sign_logo);
                    } else {
                        mTvSign.setText("兼职下线");
                        mImgSign.setImageResource(R.mipmap.ic_part_time_logo);
                    }
                    mSignLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_sign_ouy_bg));
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getUserInfoFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getSignRecordListSuccess(BaseResponse<List<SignDateBean>> response) {
        // A null page leaves the list and the load-more state untouched.
        if (response.getData() == null) return;
        if (mSignDateBeans == null) {
            mSignDateBeans = new ArrayList<>();
        }
        // Pages are appended, so after a reload the list must already be empty.
        mSignDateBeans.addAll(response.getData());
        if (mSignDateBeans.size() > 0) {
            // If page 1 arrives with a first date group of exactly one record (the new day a sign-in
            // adds), every stored expanded position moves down one, e.g. [0, 2] becomes [1, 3].
            if (mPageNum == 1 && mSignDateBeans.get(0).getRecords().size() == 1) {
                mExpandPreList.clear();
                mExpandPreList.addAll(mExpandIndexList);
                mExpandIndexList.clear();
                for (int i = 0; i < mExpandPreList.size(); i++) {
                    mExpandIndexList.add(new Integer(mExpandPreList.get(i) + 1));
                }
            }
            // Positions past the end of the loaded list are skipped. For example, stored position
            // 7 with 5 groups loaded stays unapplied until a later load reaches it.
            if (mExpandIndexList != null && mExpandIndexList.size() > 0) {
                for (int i = 0; i < mExpandIndexList.size(); i++) {
                    if (mExpandIndexList.get(i) < mSignDateBeans.size()) {
                        mSignDateBeans.get(mExpandIndexList.get(i)).setExpended(true);
                    }
                }
            }

        }
        // Hands the whole list to the adapter again, including the groups just expanded.
        mSignHistoryAdapter.setNewData(mSignDateBeans);
        // Treats a page of 5 or more groups as a sign that more may follow. A page of 3 ends
        // load-more, and so does an empty page.
        if (response.getData().size() != 0 && response.getData().size() >= 5) {
            mSignHistoryAdapter.loadMoreComplete();
        } else {
            mSignHistoryAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getSignRecordListFailed(BaseResponse response) {
        // A failed page is asked for again on the retry tap.
        if (mPageNum > 1) {
            mPageNum--;
            mSignHistoryAdapter.loadMoreFail();
        }
        // Shown for every failed page, including page 1.
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void getAddverSuccess(BaseResponse<BannerOutBean> response) {
        // Missing or empty data gives an empty banner instead of a null list.
        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() <= 0) {
            mBannerBeans = new ArrayList<>();
        } else {
            mBannerBeans = response.getData().getList();
            if (mBannerBeans.size() > 6) {
                // At most six banners are kept; with 9 returned, the first six are shown.
                mBannerBeans = mBannerBeans.subList(0, 6);
            }
        }
        // The banner is built only once the data has arrived.
        initBanners();
    }

    @Override
    public void getAddverFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    private void initBanners() {
        // Slides change every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.setImageLoader(new RoundImageLoader());
        mBanner.setIndicatorGravity(6);
        // Only banners of type 3 open their link in a web view, titled with the banner's name;
        // other types do nothing on tap.
        mBanner.setOnBannerListener(position -> {
            BannerBean bean = mBannerBeans.get(position);
            if (bean.getType() == 3) {
                UiHelp.gotoWebViewActivity(mContext, bean.getLinkUrl(), bean.getName());
            }
        });
        mBanner.setImages(mBannerBeans);
        mBanner.start();
    }
}
