/*
 * Drives the account tab of the main screen. initData sets part-time and profile state from
 * SharedPreferences, then asks MinePresenter for fresh user info; its success callback rewrites
 * the "personinfo" cache and repaints through showUserInfo. All bound rows share one onclick
 * switch, which either opens another screen through UiHelp or shows a CommonDialog whose confirm
 * button clears the cache, logs out or dials. Logout completes in loginOutSuccess, which stops
 * push, resets preferences, closes other activities and stops the background services in a fixed
 * order. An EventBus subscription, registered in initView and dropped in onDestroy, repaints the
 * name and portrait when a matching string event arrives.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.ImageUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseFragment;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mqttservice.LocationService;
import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.mvp.login.ui.LoginActivity;
import com.synolix.dyspserver.mvp.mine.contract.MineContract;
import com.synolix.dyspserver.mvp.mine.presenter.MinePresenter;
import com.synolix.dyspserver.uiwidget.CircleImageView;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CommonInfoLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.DataCleanManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the signed-in user's profile and account actions. Views are filled from the cached
 * "personinfo" JSON and refreshed again when the server reply arrives.
 */
public class MineFragment extends NSOBaseFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.actionbar_title)
    TextView mTvTitle;//标题
    @BindView(R.id.mine_username)
    TextView mTvMineName;//用户名
    @BindView(R.id.mine_clean)
    CommonInfoLayout mCleanLayout;//清理缓存
    @BindView(R.id.mine_user_portrait)
    CircleImageView mImgPortrait;//用户头像
    @BindView(R.id.mine_operation_password)
    CommonInfoLayout mCommonOperateLayout;//操作密码修改
    @BindView(R.id.mine_earning)
    CommonInfoLayout mCommonSalaryLayout;//我的收益

    /**
     * Holds whichever confirmation dialog was built last. The button lambdas read this field when
     * clicked, so they dismiss the dialog that is current at that moment.
     */
    private Dialog mCommonDialog;
    private UserInfoBean mUserInfoBean;//用户信息
    private int mIsPartTime;//0代表非兼职
    /**
     * Assigned only in loginOutSuccess, where they are used to stop the services.
     */
    private Intent mLocationIntent;
    private Intent mMqttIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MinePresenter(this, mContext);
    }

    @Override
    protected void initData() {
        // The int cast requires the stored value to be an Integer. Any nonzero value, not just 1,
        // shows the earnings row.
        mIsPartTime = (int) SharePreferencesUtil.get(mContext, "is_part_time", 0);
        if (mIsPartTime == 0) {
            mCommonSalaryLayout.setVisibility(View.GONE);
        } else {
            mCommonSalaryLayout.setVisibility(View.VISIBLE);
        }

        String personString = (String) SharePreferencesUtil.get(mContext, "personinfo", "");

        // With no cache yet, the views keep their layout defaults and mUserInfoBean stays null
        // until the server reply or an avatar event fills it.
        if (!TextUtils.isEmpty(personString)) {
            //缓存中有值，则将数据显示出来
            mUserInfoBean = new Gson().fromJson(personString, UserInfoBean.class);
            showUserInfo();
        }

        // A failure while sizing the cache only leaves the row's message unchanged. It does not
        // stop the user-info request below.
        try {
            mCleanLayout.setMessage(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取最新的当前用户信息
        mPresenter.getUserInfo();
    }

    @Override
    protected void initView(View parent) {
        // Registers here and unregisters in onDestroy, so onEvent receives messages for the whole
        // life of the fragment instance, even while it is hidden.
        EventUtil.register(this);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的");
    }

    @OnClick({R.id.mine_operation_password, R.id.mine_clean, R.id.mine_about, R.id.mine_earning, R.id.mine_exit,
            R.id.mine_login_password, R.id.mine_info_layout, R.id.mine_logout})
    public void onclick(View view) {
        //防止快速点击
        if (ClickOnUtil.isDoubleClickQuickly()) {
            // When ClickOnUtil reports a rapid repeat, the tap is ignored before any dialog or
            // screen is opened.
            return;
        }
        switch (view.getId()) {
            case R.id.mine_earning://我的收益
                UiHelp.gotoMySalaryActivity(mContext);
                break;
            case R.id.mine_clean://清理缓存
                // The cache is cleared only after confirmation, and the size row is then
                // recomputed to show what remains. Any exception skips both the refresh and the
                // success toast.
                mCommonDialog = new CommonDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确认清除缓存？")
                        .setPositiveButton("确认", view1 -> {
                            mCommonDialog.dismiss();
                            try {
                                DataCleanManager.clearAllCache(mContext);
                                mCleanLayout.setMessage(DataCleanManager.getTotalCacheSize(mContext));
                                CustomToast.showShort(mContext, "清除成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).setNegativeButton("取消", view12 -> mCommonDialog.dismiss()).createDialog();
                mCommonDialog.show();
                break;
            case R.id.mine_about://关于
                UiHelp.gotoAboutActivity(mContext);
                break;
            case R.id.mine_exit://登出
                // Logout is only requested here. Local cleanup waits for loginOutSuccess, and on
                // failure the user stays signed in and sees a toast.
                mCommonDialog = new CommonDialog.Builder(mContext).setTitle("确认退出登录？")
                        .setMessage("退出登录后可使用账号和登录密码再次登录")
                        .setPositiveButton("确认", view1 -> {
                            mCommonDialog.dismiss();
                            mPresenter.loginOut();
                        }).setNegativeButton("取消", view12 -> mCommonDialog.dismiss()).createDialog();
                mCommonDialog.show();

                break;
            case R.id.mine_login_password://登录密码
                // The second argument selects the password kind: 0 here for the login password, 1
                // below for the operation password.
                UiHelp.gotoUpdatePasswordActivity(mContext, 0);
                break;
            case R.id.mine_info_layout://个人信息修改
                // Passes the current bean, which is still null if neither the cache nor the server
                // has supplied one.
                UiHelp.gotoMineInfoActivity(mContext, mUserInfoBean);
                break;
            case R.id.mine_logout://账号注销
                // Only fetches the service phone number; the dialog appears later, in the
                // getSysPhone callback.
                mPresenter.getSysPhone();
                break;
            case R.id.mine_operation_password://操作密码
                UiHelp.gotoUpdatePasswordActivity(mContext, 1);
                break;
        }
    }


    @Override
    public void getSysPhone(BaseResponse baseResponse) {
        // The response data serves as the phone number in both the message and the tel: URI.
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user.
        mCommonDialog = new CommonDialog.Builder(mContext).setTitle("温馨提示")
                .setMessage("账号注销请拨打客服电话" + baseResponse.getData())
                .setPositiveButton("确认", view -> {
                    mCommonDialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + baseResponse.getData())));
                }).setNegativeButton("取消", view -> mCommonDialog.dismiss()).createDialog();
        mCommonDialog.show();
    }

    @Override
    public void getUserInfoFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getUserInfoSuccess(BaseResponse<UserInfoBean> baseResponse) {
        // The cache is written before the views are repainted, so a later initData or onEvent
        // reads this same data.
        SharePreferencesUtil.put(mContext, "personinfo", new Gson().toJson(baseResponse.getData()));
        mUserInfoBean = baseResponse.getData();
        showUserInfo();
    }

    private void showUserInfo() {
        // Shows the fallback label when the name is null or empty.
        mTvMineName.setText(TextUtils.isEmpty(mUserInfoBean.getUserName()) ? "未设置用户名" : mUserInfoBean.getUserName());
        ImageUtil.loadImgWithNoPlaceholder(mContext, mUserInfoBean.getProfilePhotoUrl(), mImgPortrait, R.mipmap.ic_default_logo);

        if (mUserInfoBean.getType() == 2 || mUserInfoBean.getType() == 3) {
            //类型2、3显示操作密码
            mCommonOperateLayout.setVisibility(View.VISIBLE);
        } else {
            // Every other type value hides the row. That makes the operation-password case in
            // onclick reachable only for types 2 and 3.
            mCommonOperateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginOutFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void loginOutSuccess(BaseResponse baseResponse) {
        //停止推送并清除Jpush别名
        JPushInterface.stopPush(mContext);
        // The stored user_id is read here, before the clear below wipes it, and passed to
        // deleteAlias. If none was stored, 0 is passed.
        JPushInterface.deleteAlias(mContext, (int) SharePreferencesUtil.get(mContext, "user_id", 0));

        UiHelp.gotoLoginActivity(mContext);
        // The account name is saved across the clear so it survives logout, while every other
        // preference is dropped. is_first is then stored as false.
        String account = (String) SharePreferencesUtil.get(mContext, "account", "");
        SharePreferencesUtil.clear(mContext);
        SharePreferencesUtil.put(mContext, "account", account);
        SharePreferencesUtil.put(mContext, "is_first", false);
        //关闭其它activity
        BaseApplication.finishOtherActivity(LoginActivity.class);

        //退出后停止定位和MQTT服务
        mLocationIntent = new Intent(mContext, LocationService.class);
        mMqttIntent = new Intent(mContext, MqttService.class);
        // stopService matches by component, so fresh intents naming the two service classes are
        // enough to stop the running instances.
        mContext.stopService(mLocationIntent);
        mContext.stopService(mMqttIntent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView. Without it, the bus would keep delivering to, and
        // holding, a destroyed fragment.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        switch (message) {
            // Only this exact message string is handled; any other falls through. It re-reads the
            // cache instead of calling the server, and it updates the name and portrait but not
            // the operation-password row.
            case "用户头像更新成功":
                String personString = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
                if (!TextUtils.isEmpty(personString)) {
                    //缓存中有值，则将数据显示出来
                    mUserInfoBean = new Gson().fromJson(personString, UserInfoBean.class);
                    mTvMineName.setText(TextUtils.isEmpty(mUserInfoBean.getUserName()) ? "未设置用户名" : mUserInfoBean.getUserName());
                    ImageUtil.loadImgWithNoPlaceholder(mContext, mUserInfoBean.getProfilePhotoUrl(),
                            mImgPortrait, R.mipmap.ic_default_logo);
                }
                break;
        }
    }

    /**
     * 显示状态切换时调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the server data is requested anew. Hiding
        // it triggers nothing.
        if (!hidden) {
            mPresenter.getUserInfo();
        }
    }
}
