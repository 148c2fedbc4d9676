/*
 * Collects name, phone, ID number and account to request a password reset, sends them to
 * ForgetPasswordPresenter, and reacts to its success and failure callbacks. The intent extra
 * "type" picks the mode: 0 starts with an empty form, while 1 and 2 prefill it from the user JSON
 * stored under "personinfo" and set the title to login or operation password. The activity is
 * itself the TextWatcher of all four fields, so every edit recomputes whether the submit button is
 * enabled. Submitting validates the fields, calls the presenter and disables the button until one
 * of the four callbacks re-enables it.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.mvp.login.contract.ForgetPasswordContract;
import com.synolix.dyspserver.mvp.login.presenter.ForgetPasswordPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends NSOBaseActivity<ForgetPasswordPresenter>
        implements ForgetPasswordContract.View, TextWatcher {

    /**
     * 提交 重置密码按钮
     */
    @BindView(R.id.login_apply_commit)
    Button mBtnCommit;

    /**
     * 姓名
     */
    @BindView(R.id.forget_username)
    EditText mEtUserName;

    /**
     * 手机号
     */
    @BindView(R.id.forget_userphone)
    EditText mEtUserPhone;

    /**
     * 身份证
     */
    @BindView(R.id.forget_useridenty)
    EditText mEtUserIdenty;

    /**
     * 账号
     */
    @BindView(R.id.forget_useraccount)
    EditText mEtUserAccount;

    /**
     * Shows the password type; it is set only in modes 1 and 2.
     */
    @BindView(R.id.forget_title)
    TextView mTvTitle;

    /**
     * type = 0：忘记登录密码  1：重置登录密码  2：重置操作密码
     */
    private int mType;
    /**
     * Parsed profile of the stored user, filled only in modes 1 and 2 and read only to prefill the
     * form.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected void createPresenter() {
        // Passing this as the view routes the presenter's results to the reset...Success and
        // reset...Failed methods below.
        mPresenter = new ForgetPasswordPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, so a missing extra behaves like the
        // forgot-login-password case.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1 || mType == 2) {
            // The profile is kept in preferences as a JSON string and Gson maps it onto
            // UserInfoBean.
            String userJson = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
            mUserInfoBean = new Gson().fromJson(userJson, UserInfoBean.class);
            mEtUserName.setText(mUserInfoBean.getUserName());
            mEtUserPhone.setText(mUserInfoBean.getPhone());
            mEtUserIdenty.setText(mUserInfoBean.getIdentity());
            mEtUserAccount.setText(mUserInfoBean.getAccount());
            if (mType == 1) {
                mTvTitle.setText("密码类型 > 登录密码");
            } else if (mType == 2) {
                mTvTitle.setText("密码类型 > 操作密码");
            }
            // This forced enable is followed by updateBtnStatus, which recomputes the state from
            // the prefilled text.
            mBtnCommit.setEnabled(true);
            mBtnCommit.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_blue_bg));
        }
        // Recomputes the button from the current text; in mode 0 all fields start empty, so it
        // ends gray and disabled.
        updateBtnStatus();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        setTitle("忘记密码");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        // One watcher on all four fields, so a change in any of them reruns updateBtnStatus
        // through onTextChanged.
        mEtUserAccount.addTextChangedListener(this);
        mEtUserIdenty.addTextChangedListener(this);
        mEtUserPhone.addTextChangedListener(this);
        mEtUserName.addTextChangedListener(this);
        // Phone and account accept digits only; the ID field also accepts letters.
        String digits = "1234567890";
        CommonUtils.setInputRegular(mEtUserPhone, digits);
        CommonUtils.setInputRegular(mEtUserAccount, digits);
        String digits2 = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        CommonUtils.setInputRegular(mEtUserIdenty, digits2);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.login_apply_commit})
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped, so one press sends at
        // most one request.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_apply_commit:
                resetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (name, phone present, phone format, ID present, ID format,
     * account) and the first failure toasts its message and returns before any request; for
     * example, a phone of "123" passes the empty check but stops here if isMobile rejects it. The
     * account gets only an empty check.
     */
    private void resetPassword() {
        String userName = mEtUserName.getText().toString();
        String userPhone = mEtUserPhone.getText().toString();
        String userIdenty = mEtUserIdenty.getText().toString();
        String userAccount = mEtUserAccount.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            CustomToast.showShort(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(userPhone)) {
            CustomToast.showShort(mContext, "请输入手机号");
            return;
        }
        if (!CommonUtils.isMobile(userPhone)) {
            CustomToast.showShort(mContext, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(userIdenty)) {
            CustomToast.showShort(mContext, "请输入身份证号");
            return;
        }
        if (!CommonUtils.isIDNumber(userIdenty)) {
            CustomToast.showShort(mContext, "请输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(userAccount)) {
            CustomToast.showShort(mContext, "请输入账号");
            return;
        }
        // Capacity 4 matches the four keys put below.
        Map<String, Object> map = new HashMap<>(4);
        map.put("userName", userName);
        map.put("phone", userPhone);
        map.put("identity", userIdenty);
        map.put("account", userAccount);
        // Types 0 and 1 both reset the login password; only type 2 resets the operation password.
        if ((mType == 1 || mType == 0)) {
            mPresenter.resetLoginPassword(map);
        } else if (mType == 2) {
            mPresenter.resetOperatePassword(map);
        }
        // Disabled to block repeat submits while the request is pending; each presenter callback
        // turns it back on.
        mBtnCommit.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change in any of the four watched fields.
        updateBtnStatus();
    }

    /**
     * Gray and disabled if any field is empty, blue and enabled once all four hold text.
     */
    private void updateBtnStatus() {
        String userName = mEtUserName.getText().toString();
        String userPhone = mEtUserPhone.getText().toString();
        String userIdenty = mEtUserIdenty.getText().toString();
        String userAccount = mEtUserAccount.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userIdenty)
                || TextUtils.isEmpty(userAccount)) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_gray_bg));
        } else {
            mBtnCommit.setEnabled(true);
            mBtnCommit.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_blue_bg));
        }
    }


    @Override
    public void resetLoginPasswordSuccess(BaseResponse baseResponse) {
        // On success the server message is shown, the success screen opens with argument 0, and
        // this screen finishes so Back does not return to the filled form.
        mBtnCommit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 0);
        finish();
    }

    @Override
    public void resetLoginPasswordFailed(BaseResponse baseResponse) {
        // On failure the form stays open with the server message and the button enabled, so the
        // user can correct and resubmit.
        mBtnCommit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void resetOperatePasswordSuccess(BaseResponse baseResponse) {
        // Same flow as a login-password success: message, success screen with argument 0, then
        // finish.
        mBtnCommit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
        UiHelp.gotoCommonSubmitSuccessActivity(mContext, 0);
        finish();
    }

    @Override
    public void resetOperatePasswordFailed(BaseResponse baseResponse) {
        mBtnCommit.setEnabled(true);
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }
}
