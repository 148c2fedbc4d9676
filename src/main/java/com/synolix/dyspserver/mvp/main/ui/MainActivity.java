/*
 * Hosts the main screen, where a bottom radio bar switches among four fragments that are added on
 * first use and then hidden or shown. The starting tab and any hidden buttons depend on the stored
 * user type. At start it asks the presenter for the latest app version and, on Android 6.0+,
 * reports whether the app is exempt from battery optimizations until that check has once come back
 * true. A newer version opens an update dialog whose download passes through the permission
 * dispatcher, a progress dialog and the package installer. Each resume connects MQTT off the main
 * thread and starts the push service, and proximity readings are rebroadcast as string events.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseActivity;
import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ApplicationUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.VersionBean;
import com.synolix.dyspserver.bean.main.WhiteListBean;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mvp.main.contract.MainContract;
import com.synolix.dyspserver.mvp.main.present.MainPresenter;
import com.synolix.dyspserver.service.PushJobService;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DownloadProgressDialog;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.DownloadUtil;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.ht_mqtt.connect.MqttManager;
import com.synolix.ht_mqtt.mqttv3.MqttException;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends NSOBaseActivity<MainPresenter> implements SensorEventListener, MainContract.View, DownloadUtil.OnDownloadListener {

    /**
     * Root of external storage with a trailing slash; it is passed to the download call as the
     * directory for the update file.
     */
    public static final String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    @BindView(R.id.radio_bottom)
    RadioGroup mRgBottom;
    @BindView(R.id.navigation_sign)
    RadioButton mRbSign;
    @BindView(R.id.navigation_police)
    RadioButton mRbPolice;
    @BindView(R.id.navigation_install)
    RadioButton mRbInstall;
    @BindView(R.id.navigation_mine)
    RadioButton mRbMine;
    private UserInfoBean mUserInfoBean;
    /**
     * The fragment now shown, or null before the first switch; switchFragment hides it before
     * showing the next one, and the login event uses null to tell that no tab has been shown yet.
     */
    private Fragment mCurrentFragment = null;
    private Fragment mSignFragment;
    private Fragment mPolicefragment;
    private Fragment mInstallfragment;
    private Fragment mMinefragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always only shows the hint.
     */
    private long mExitTime; //两次退出时间间隔

    private Sensor mSensor;
    private SensorManager mSensorManager;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    /**
     * True only while initUserType checks the sign button, so the tab listener does not add the
     * sign fragment a second time.
     */
    private boolean isSafeUser;
    private Dialog mDialog;

    private DownloadProgressDialog mProgressDialog;
    private DownloadProgressDialog.Builder mProgressBuild;

    /**
     * Mirrors the stored pushCheck flag; once the battery check has found the app exempt, this
     * stays true and later launches skip the report.
     */
    private boolean isCheck;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The stored user as JSON; when it is empty no tab is picked here, and the sticky login
        // event picks one later.
        String info = (String) SharePreferencesUtil.get(mContext, "personinfo", "");

        if(!TextUtils.isEmpty(info)) {
            mUserInfoBean = new Gson().fromJson(info, UserInfoBean.class);
            initUserType();
        }
        // Registered once the fragments exist; the sticky login event only shows a tab if none is shown yet.
        EventUtil.register(this);

        // The report runs on each launch until isIgnoringBatteryOptimizations has once stored
        // true; for example, a stored false on 6.0+ sends the report again every time.
        isCheck = (Boolean) SharePreferencesUtil.get(mContext, "pushCheck", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isCheck) { //android6.0+
            boolean value = isIgnoringBatteryOptimizations(); //是否白名单

            WhiteListBean whiteListBean = new WhiteListBean();
            whiteListBean.setInWhiteList(value);
            // user_id falls back to 0 when it is not stored; the user type sent is fixed at 1, and
            // the device code comes from CommonUtils.getIMEI.
            whiteListBean.setUserId((Integer) SharePreferencesUtil.get(mContext, "user_id", 0));
            whiteListBean.setUserType(1);
            whiteListBean.setMobileCode(CommonUtils.getIMEI(mContext));
            mPresenter.checkWhiteList(whiteListBean);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MainPresenter(this, mContext);
    }

    @Override
    protected void initView() {
        hideActionBar();
        StatusBarUtil.setStatusBarDarkMode(this);

        initRadioButton();
        initFragment();
        mPresenter.checkAppVersion(1); //检测App版本
        // Reads the group's checked id rather than checkedId; the sign case is skipped while
        // isSafeUser is set, because initUserType switches to that fragment itself.
        mRgBottom.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.navigation_sign:
                    if (!isSafeUser) {
                        // commitAllowingStateLoss lets the switch run even after the state has
                        // been saved, at the cost of the switch not surviving a restore.
                        switchFragment(mSignFragment).commitAllowingStateLoss();
                    }
                    break;
                case R.id.navigation_police:
                    switchFragment(mPolicefragment).commitAllowingStateLoss();
                    break;
                case R.id.navigation_install:
                    switchFragment(mInstallfragment).commitAllowingStateLoss();
                    break;
                case R.id.navigation_mine:
                    switchFragment(mMinefragment).commitAllowingStateLoss();
                    break;
                default:
                    break;
            }
        });

        // Only a hint: the screen still loads without location service.
        if (!CommonUtils.isLocServiceEnable(mContext)) {
            CustomToast.showShort(mContext, "GPS定位服务未开启，请在设置中开启");
        }

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices with no proximity sensor; onResume checks for
        // that before registering.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A wake lock that turns the screen off while the proximity sensor is covered; onDestroy
        // releases it if it is held.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, BaseActivity.TAG);
    }

    private void initRadioButton() {
        // Each top drawable is bounded to a square of the bottom_bitmap_size dimension, since
        // setCompoundDrawables draws at the bounds that were set and not at the intrinsic size.
        int size = (int) getResources().getDimension(R.dimen.bottom_bitmap_size);
        Drawable signDrawable = getResources().getDrawable(R.drawable.select_main_sign);
        signDrawable.setBounds(0, 0, size, size);
        mRbSign.setCompoundDrawables(null, signDrawable, null, null);
        Drawable policeDrawable = getResources().getDrawable(R.drawable.select_main_police);
        policeDrawable.setBounds(0, 0, size, size);
        mRbPolice.setCompoundDrawables(null, policeDrawable, null, null);
        Drawable installDrawable = getResources().getDrawable(R.drawable.select_main_install);
        installDrawable.setBounds(0, 0, size, size);
        mRbInstall.setCompoundDrawables(null, installDrawable, null, null);
        Drawable mineDrawable = getResources().getDrawable(R.drawable.select_main_mine);
        mineDrawable.setBounds(0, 0, size, size);
        mRbMine.setCompoundDrawables(null, mineDrawable, null, null);
    }

    /**
     * Creates the four tab fragments once; switchFragment and initUserType dereference them, so
     * this must run before any tab or user type is handled.
     */
    private void initFragment() {
        mSignFragment = new SignFragment();
        mPolicefragment = new PoliceFragment();
        mInstallfragment = new InstallFragment();
        mMinefragment = new MineFragment();
    }

    /**
     * 隐藏上一次的Fragment,显示当前Fragment
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On a first visit the fragment is added into main_content, tagged with its class name,
        // after the current one is hidden so the two do not show at once.
        if (!targetFragment.isAdded()) {
            if (mCurrentFragment != null) {  //上一次成功添加Fragment
                transaction.hide(mCurrentFragment);
            }//直接add会覆盖掉原来的Fragment
            transaction.add(R.id.main_content, targetFragment, targetFragment.getClass().getName());
        } else {
            // Already added: hide the current fragment and show the target; mCurrentFragment is
            // not null here because the earlier switch that added the target also set it.
            transaction.hide(mCurrentFragment).show(targetFragment);
        }
        mCurrentFragment = targetFragment;
        // Returned uncommitted, so the caller decides how to commit it.
        return transaction;
    }

    /**
     * <p>连续按两次返回键退出程序</p>
     *
     * @see android.support.v4.app.FragmentActivity#onKeyDown(int, KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t sets mExitTime to t; a press at t+1500 ms falls within
            // 2000 and exits, while a press at t+2500 only shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                CustomToast.showShort(this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                BaseApplication.exit();
            }
            // Back is always consumed here, so super never finishes the activity on it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUserType() {
        // Type 1 hides the install tab and starts on the police tab; any type other than 1 or 2
        // also starts on police, with every button left visible.
        if (mUserInfoBean.getType() == 1) {
            mRbInstall.setVisibility(View.GONE);
            switchFragment(mPolicefragment).commitAllowingStateLoss();
        } else if (mUserInfoBean.getType() == 2) {
            mRbPolice.setVisibility(View.GONE);
            // setChecked fires the tab listener synchronously, and with isSafeUser true the
            // listener skips the sign case, so only the next line adds the fragment; the flag is
            // cleared afterwards so later taps on the sign tab still switch.
            isSafeUser = true;
            mRbSign.setChecked(true);
            switchFragment(mSignFragment).commitAllowingStateLoss();
            isSafeUser = false;
        } else {
            switchFragment(mPolicefragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sticky, so a login posted before this activity registered is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(String msg) {
        switch (msg) {
            case "登录成功":
                String info = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
                // Skipped when a tab is already shown, so a user already loaded in initData is not
                // switched twice.
                if (!TextUtils.isEmpty(info) && mCurrentFragment == null) {
                    mUserInfoBean = new Gson().fromJson(info, UserInfoBean.class);
                    initUserType();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void checkAppVersionSuccess(BaseResponse<VersionBean> data) {
        // Keeps the part before the first underscore; for example, a version name of 1.4.2_release
        // is compared as 1.4.2.
        String version = ApplicationUtil.getVersionName(mContext).split("_")[0];
        VersionBean bean = data.getData();
        // A dialog appears only when versionCompare returns 1 for the server version against the
        // local one; any other result leaves the screen unchanged.
        if (CommonUtils.versionCompare(bean.getVersion(), version) == 1) {
            // Flag 0 gives a dialog with a cancel button; any other flag gives one with only the
            // update button and setCancelable(false).
            if (bean.getFlag() == 0) { //不强制更新
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("版本更新")
                        .setMessage(bean.getUpdateContent())
                        .setPositiveButton("立即更新", view -> {
                            mDialog.dismiss();
                            // Goes through the dispatcher, so downloadFile runs only once storage
                            // write permission is held.
                            MainActivityPermissionsDispatcher.requestDownloadFileWithCheck(MainActivity.this, bean.getUrl());
                        })
                        .setNegativeButton("取消", view -> mDialog.dismiss())
                        .createDialog();
            } else {
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("版本更新")
                        .setMessage(bean.getUpdateContent())
                        .setPositiveButton("立即更新", view -> {
                            mDialog.dismiss();
                            MainActivityPermissionsDispatcher.requestDownloadFileWithCheck(MainActivity.this, bean.getUrl());
                        }).setCancelable(false).createDialog();
            }
            mDialog.show();
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void downloadFile(String url) {
        // A fresh builder set to 0 keeps a second download from starting at the progress left by
        // the first.
        mProgressBuild = new DownloadProgressDialog.Builder(mContext); //每次调用都需要创建新的
        mProgressBuild.setProgress(0);
        mProgressDialog = mProgressBuild.createDialog();
        mProgressDialog.show();
        // The progress, success and failure callbacks below come back to this activity and use
        // mProgressBuild and mProgressDialog, which are set just above.
        DownloadUtil.getInstance().download(url, fileBasePath, this);
    }

    @Override
    public void checkAppVersionFailed(BaseResponse data) {
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开存储权限.");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开存储权限.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a pending download resumes on grant, or the denied or
        // never-ask-again handler runs.
        MainActivityPermissionsDispatcher.handleDownloadFilePermissionResult(this, requestCode, grantResults);
    }

    private void installApk(String apkPath) {
        // Below Android 7.0 a file URI is passed directly; from 7.0 on, such URIs may not leave
        // the app, so the file is shared through FileProvider instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            try {
                File file = new File(apkPath);
                // The authority must match the provider declared for this app, or getUriForFile
                // throws and the catch shows the failure toast.
                Uri uri = FileProvider.getUriForFile(mContext, "com.synolix.dyspserver", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
                // Exits the app once the APK is handed to the installer; the pre-7.0 branch does
                // not exit.
                ApplicationUtil.exit();
            } catch (Exception e) {
                e.printStackTrace();
                CustomToast.showShort(mContext, "新版本安装失败");
            }
        }
    }

    @Override
    public void onDownliadPrepare(Long downloadSize) {
    }

    @Override
    public void onDownloading(int progress) {
        mProgressBuild.setProgress(progress);
    }

    @Override
    public void onDownloadSuccess(String filepath) {
        mProgressDialog.dismiss();
        installApk(filepath);
    }

    @Override
    public void onDownloadFailed() {
        mProgressDialog.dismiss();
        CustomToast.showShort(mContext, "新版本下载失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume; onDestroy unregisters it.
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL); //注册距离传感器
        }

        //进入主界面，启动MQTT连接
        new Thread(() -> {
            try {
                // Runs on its own thread so the MQTT connect does not block the main thread; it
                // connects only when the manager is not already keeping a connection, using
                // user_id 0 when none is stored.
                if (!MqttManager.getInstance().isKeepConnect()) {
                    MqttEngine.getInstance().connect((Integer) SharePreferencesUtil.get(mContext, "user_id", 0));
                }
            } catch (MqttException e) {
                // Connection errors are only printed; the next resume tries again.
                e.printStackTrace();
            }
        }).start();

        // Started on every resume; starting a service that is already running does not create a
        // second instance.
        startService(new Intent(mContext, PushJobService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this); //取消事件订阅
        // mSensorManager is set in initView, so this relies on initView having run.
        mSensorManager.unregisterListener(this); //传感器取消注册
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;
        mPowerManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Many proximity sensors report 0 for near and their maximum for far, so any nonzero value
        // is treated as far.
        if (event.values[0] == 0.0) {// 贴近手机
            EventUtil.sendEvent("press_close_to");
        } else {// 远离手机
            EventUtil.sendEvent("keep_away_from");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // If the service is unavailable, false is returned and nothing is stored.
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            // Also updates isCheck and the stored pushCheck, so a true result stops the report on
            // later launches, while a false one keeps it running.
            isCheck = isIgnoring;
            SharePreferencesUtil.put(mContext, "pushCheck", isIgnoring);
        }
        return isIgnoring;
    }

}
