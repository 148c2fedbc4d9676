/*
 * Signs a user in with account and password, gated by a protocol checkbox and, when the account
 * differs from the last stored one, by an SMS code row that is shown on demand. login() validates
 * the input and either logs in directly through LoginPresenter or sends the code to checkSms,
 * whose success callback checkSmsSuc then performs the password login. The username and password
 * fields of the class and the isNeedChecked flag are shared between login() and checkSmsSuc, so
 * the SMS path depends on login() having stored the credentials first. A successful login opens
 * the main screen and resumes push; the Back key exits the app.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.login.contract.LoginContract;
import com.synolix.dyspserver.mvp.login.presenter.LoginPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.CountDownTimerUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 登陆页面
 */
public class LoginActivity extends NSOBaseActivity<LoginPresenter>
        implements LoginContract.View, TextWatcher {

    /**
     * 清空密码按钮
     */
    @BindView(R.id.login_clear_input)
    ImageView mImgClear;

    /**
     * 登陆按钮
     */
    @BindView(R.id.login_login)
    TextView mTvLogin;

    /**
     * 登陆用户名
     */
    @BindView(R.id.login_username)
    EditText mEtUsername;

    /**
     * 登陆用户密码
     */
    @BindView(R.id.login_password)
    EditText mEtPassword;

    /**
     * 忘记密码
     */
    @BindView(R.id.login_forget_pwd)
    TextView mTvForget;

    /**
     * 阅读协议
     */
    @BindView(R.id.login_read_protocol)
    ImageView mReadProtocol;
    /**
     * Starts false; the user must tap the checkbox before login proceeds past validation.
     */
    private boolean isCheckedProtocol = false;
    /**
     * Copied from the inputs in login() and reused by checkSmsSuc once the code is verified.
     */
    private String username;
    private String password;
    /**
     * Set true when the code row is shown and never reset, so later login attempts on this screen
     * all go through the SMS check.
     */
    private boolean isNeedChecked;
    @BindView(R.id.login_code)
    EditText mEtLoginCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_get_code)
    RelativeLayout rlGetCode;
    @BindView(R.id.code_line)
    View codeLine;
    /**
     * Created on each successful SMS send and cancelled in onDestroy.
     */
    private CountDownTimerUtil mCountDownTimerUtil;

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter(this, mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so it stops updating tvGetCode once the activity is gone.
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        hideActionBar();
        // A separate watcher only for the clear icon: visible while the password has text, gone
        // when empty.
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mImgClear.setVisibility(View.VISIBLE);
                } else {
                    mImgClear.setVisibility(View.GONE);
                }
            }
        });

        // The clear icon shows only while the password field has focus and text; losing focus
        // hides it.
        mEtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mEtPassword.getText().toString().length() > 0) {
                mImgClear.setVisibility(View.VISIBLE);
            } else {
                mImgClear.setVisibility(View.GONE);
            }
        });

        // The activity itself watches both fields so each edit reruns updateBtnStatus.
        mEtUsername.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);

        // Both fields accept only ASCII letters and digits.
        String digits = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        CommonUtils.setInputRegular(mEtUsername, digits);
        CommonUtils.setInputRegular(mEtPassword, digits);

        updateBtnStatus();
        // Writes false to "is_first" the first time this view is built; later runs read false and
        // skip the write.
        if ((Boolean) SharePreferencesUtil.get(mContext, "is_first", Boolean.TRUE)) {
            SharePreferencesUtil.put(mContext, "is_first", Boolean.FALSE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_clear_input, R.id.login_login,
            R.id.login_forget_pwd, R.id.login_read_protocol, R.id.login_read_protocol_tv,
            R.id.login_read_privacy_tv, R.id.tv_get_code})
    public void onClick(View view) {
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_clear_input:
                // Clearing the text fires the watchers, which hide the clear icon and disable the
                // login button.
                mEtPassword.setText("");
                break;

            case R.id.login_login:
                login();
                break;

            case R.id.login_forget_pwd:
                // Mode 0 opens the forget-password screen with an empty form for a login-password
                // reset.
                UiHelp.gotoForgetPassWordActivity(mContext, 0);
                break;

            case R.id.login_read_protocol:
                isCheckedProtocol = !isCheckedProtocol;
                mReadProtocol
                        .setImageResource(isCheckedProtocol ? R.mipmap.ic_login_select_y : R.mipmap.ic_login_select_n);
                break;

            case R.id.login_read_protocol_tv:
                UiHelp.gotoWebViewActivity(mContext, "http://www.app.example/index/protocal.html", "用户协议");
                break;
            case R.id.login_read_privacy_tv:
                UiHelp.gotoWebViewActivity(mContext, "http://www.app.example/index/userprivacy.html", "隐私协议");
                break;
            case R.id.tv_get_code:
                // The phone is read from the username field; the same 4 is passed to checkSms in
                // login().
                String phone = mEtUsername.getText().toString();
                mPresenter.getSms(phone, 4);
                break;
            default:
                break;
        }
    }

    /**
     * Validation order: empty account and/or password, then the protocol checkbox, then the
     * stored-account check; each failure toasts and returns.
     */
    private void login() {
        username = mEtUsername.getText().toString();
        password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
            CustomToast.showShort(mContext, "请输入帐号和密码");
            return;
        }

        if (TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            CustomToast.showShort(mContext, "请输入帐号");
            return;
        }

        if (!TextUtils.isEmpty(username) && TextUtils.isEmpty(password)) {
            CustomToast.showShort(mContext, "请输入密码");
            return;
        }

        if (!isCheckedProtocol) {
            CustomToast.showShort(mContext, "请同意并阅读用户协议");
            return;
        }
        String account = (String) SharePreferencesUtil.get(mContext, "account", "");
        // 账号与上次登录的不同时，需先验证关联的手机号
        if (!isNeedChecked && (!account.equals(username) || account.equals(""))) {
            CustomToast.showShort(mContext, "请验证关联的手机号");
            rlGetCode.setVisibility(View.VISIBLE);
            codeLine.setVisibility(View.VISIBLE);
            isNeedChecked = true;
            return;
        }
        // On the SMS path the password login waits until checkSmsSuc confirms the code.
        if (isNeedChecked) {
            String code = mEtLoginCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                CustomToast.showShort(mContext, "请输入验证码");
                return;
            }
            mPresenter.checkSms(code, username, 4);
        } else {
            Map<String, Object> map = new HashMap<>(2);
            map.put("account", username);
            map.put("password", password);
            mPresenter.loginByPassword(map);
            // Stays disabled until loginSuccess or loginFailed re-enables it, blocking duplicate
            // requests.
            mTvLogin.setEnabled(false);
        }
    }

    /**
     * 登陆成功
     *
     * @param baseResponse
     */
    @Override
    public void loginSuccess(BaseResponse<UserInfoBean> baseResponse) {
        // Re-enables the button, opens the main screen, resumes JPush delivery, then finishes so
        // Back does not return here.
        mTvLogin.setEnabled(true);
        UiHelp.gotoMainActivity(mContext);
        // 恢复推送服务
        JPushInterface.resumePush(mContext);
        finish();
    }

    /**
     * 登陆失败
     *
     * @param baseResponse
     */
    @Override
    public void loginFailed(BaseResponse baseResponse) {
        // Re-enables the button and shows the server message so the user can retry.
        mTvLogin.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change in the username or password field.
        updateBtnStatus();
    }

    /**
     * Gray and disabled if either field is empty, orange and enabled otherwise; the SMS code field
     * is not considered here.
     */
    private void updateBtnStatus() {
        String username = mEtUsername.getText().toString();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            mTvLogin.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_gray));
            mTvLogin.setEnabled(false);
        } else {
            mTvLogin.setBackground(mContext.getResources().getDrawable(R.drawable.login_btn_orange));
            mTvLogin.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through BaseApplication.exit rather than closing only this
        // screen; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getSmsSuc() {
        // A 60 000 ms countdown ticking every 1000 ms on tvGetCode, i.e. 60 one-second steps.
        mCountDownTimerUtil = new CountDownTimerUtil(tvGetCode, 60 * 1000L, 1000L);
        mCountDownTimerUtil.start();
        CustomToast.showShort(mContext, "验证码发送成功");
    }

    @Override
    public void checkSmsSuc() {
        // Logs in with the username and password stored by login(), not the current field text,
        // then disables the button until a login callback.
        Map<String, Object> map = new HashMap<>(2);
        map.put("account", username);
        map.put("password", password);
        mPresenter.loginByPassword(map);
        mTvLogin.setEnabled(false);
    }
}
