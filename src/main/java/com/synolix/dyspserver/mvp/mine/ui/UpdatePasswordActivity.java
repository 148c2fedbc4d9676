/*
 * Lets the user change either the login password or the operation password, picked by the "type"
 * intent extra (0 or 1). Text watchers on the three fields keep the submit button enabled only
 * while all three hold text. On submit the input is checked step by step, packed into a map and
 * handed to the presenter. The presenter answers through the four success and failure view
 * methods, each of which re-enables the button after it was disabled on submit.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.mvp.mine.contract.UpdatePasswordContract;
import com.synolix.dyspserver.mvp.mine.presenter.UpdatePasswordPresenter;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends NSOBaseActivity<UpdatePasswordPresenter>
		implements UpdatePasswordContract.View, TextWatcher {
	@BindView(R.id.update_oldpwd_et)
	EditText mEtOldPassword;
	@BindView(R.id.update_newpwd_et)
	EditText mEtNewPassword;
	@BindView(R.id.update_againpwd_et)
	EditText mEtAgainPassword;
	@BindView(R.id.update_password_submit)
	Button mBtSubmit;
	// 0是修改登录密码，1是修改操作密码
	private int mType;

	@Override
	protected void createPresenter() {
		mPresenter = new UpdatePasswordPresenter(this, mContext);
	}

	@SuppressLint("ResourceType")
	@Override
	protected void initView() {
		AppManager.getInstance().addActivity(this);
		StatusBarUtil.setStatusBarDarkMode(mContext);
		setBackClickListener(R.mipmap.ic_back_white, v -> {
			finish();
		});
		// A missing extra gives 0, so the screen defaults to login-password mode; a value other
		// than 0 or 1 leaves the title unset and makes updatePassword send no request.
		mType = getIntent().getIntExtra("type", 0);
		if (mType == 0)
			setTitle("修改登录密码");
		else if (mType == 1) {
			setTitle("修改操作密码");
		}
		mEtOldPassword.addTextChangedListener(this);
		mEtNewPassword.addTextChangedListener(this);
		mEtAgainPassword.addTextChangedListener(this);
		// Run once here because the fields start empty and no text-change event fires until the
		// user types, so the button starts disabled and gray.
		updateBtnStatus();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_update_password;
	}

	@OnClick({ R.id.update_password_submit, R.id.update_password_forget })
	public void onclick(View v) {
		// Drops taps that come too quickly after the previous one, so a fast double tap cannot
		// submit twice.
		if (ClickOnUtil.isDoubleClickQuickly()) {
			return;
		}

		switch (v.getId()) {
		case R.id.update_password_submit:
			updatePassword();
			break;
		case R.id.update_password_forget:
			// Maps this screen's mode to the forget-password screen's code: type 0 gives 1, any
			// other type gives 2.
			UiHelp.gotoForgetPassWordActivity(mContext, 0 == mType ? 1 : 2);
			break;
		default:
			break;
		}

	}

	private void updateBtnStatus() {
		String oldPassword = mEtOldPassword.getText().toString();
		String newPassword = mEtNewPassword.getText().toString();
		String againPassword = mEtAgainPassword.getText().toString();

		// The button is enabled only when none of the three fields is empty; for example, old and
		// new filled but confirm empty keeps it gray and disabled.
		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againPassword)) {
			mBtSubmit.setEnabled(false);
			mBtSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_gray_bg));
		} else {
			mBtSubmit.setEnabled(true);
			mBtSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.button_radius_blue_bg));
		}
	}

	private void updatePassword() {
		String oldPassword = mEtOldPassword.getText().toString();
		String newPassword = mEtNewPassword.getText().toString();
		String againPassword = mEtAgainPassword.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			CustomToast.showShort(mContext, "请输入旧密码");
			return;
		}
		if (TextUtils.isEmpty(newPassword)) {
			CustomToast.showShort(mContext, "请输入新密码");
			return;
		}
		// Rejects new passwords shorter than 6 characters; for example, "abc12" (5 characters)
		// stops here.
		if (newPassword.length() < 6) {
			CustomToast.showShort(mContext, "请输入6-8位数的新密码");
			return;
		}
		if (TextUtils.isEmpty(againPassword)) {
			CustomToast.showShort(mContext, "请再次输入新密码");
			return;
		}
		// The checks run in this order, so only the first failing rule shows its toast and nothing
		// is sent.
		if (!againPassword.equals(newPassword)) {
			CustomToast.showShort(mContext, "两次密码输入不一致");
			return;
		}
		// After the equality check, "confirm" and "password" always carry the same string.
		Map<String, Object> map = new HashMap<>(3);
		map.put("confirm", againPassword);
		map.put("oldPwd", oldPassword);
		map.put("password", newPassword);
		if (mType == 0) {
			mPresenter.updateLoginPassword(map);
		} else if (mType == 1) {
			mPresenter.updataOperatPassword(map);
		}
		// Disabled so a second submit cannot start while a request is pending; every presenter
		// callback below turns it back on.
		mBtSubmit.setEnabled(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each edit in any of the three fields re-runs the button rule.
		updateBtnStatus();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void updataOperatPasswordFailed(BaseResponse response) {
		mBtSubmit.setEnabled(true);
		CustomToast.showShort(mContext, response.getMessage());
	}

	@Override
	public void updataOperatPasswordSuccess(BaseResponse response) {
		mBtSubmit.setEnabled(true);
		CustomToast.showShort(mContext, response.getMessage());
		// A successful operation-password change shows the server's message and closes only this
		// screen.
		finish();
	}

	@Override
	public void updateLoginPasswordFailed(BaseResponse response) {
		mBtSubmit.setEnabled(true);
		CustomToast.showShort(mContext, response.getMessage());
	}

	@Override
	public void updateLoginPasswordSuccess(BaseResponse response) {
		mBtSubmit.setEnabled(true);
		// Login-password success shows a fixed message instead of the server's, then calls toLogin
		// before closing this screen.
		CustomToast.showShort(mContext, "修改成功，请重新登录");
		toLogin();
		finish();
	}
}
