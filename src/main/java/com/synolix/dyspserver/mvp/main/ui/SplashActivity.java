/*
 * Shows the splash screen. Until the user has accepted the terms in UserKnowDialog, which sets
 * "is_agree", the dialog comes first. After a two-second wait it opens the login screen when no
 * "personinfo" is cached, or the main screen otherwise, then finishes. The back key is consumed
 * while it shows.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.uiwidget.UserKnowDialog;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

public class SplashActivity extends NSOBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        hideActionBar();
    }

    @Override
    protected void initData() {
        // Defaults to false, so the dialog appears on every launch until the user agrees.
        boolean isAgree = (boolean) SharePreferencesUtil.get(mContext, "is_agree", false);
        if (!isAgree) {
            dialog = new UserKnowDialog(mContext, new UserKnowDialog.OnClickListener() {
                @Override
                public void onAgreeListener() {
                    dialog.dismiss();
                    // Stored before continuing, so later launches skip the dialog.
                    SharePreferencesUtil.put(mContext, "is_agree", true);
                    showAnimation();
                }
            });
            dialog.show();
        } else {
            showAnimation();
        }
    }

    private UserKnowDialog dialog;

    private void showAnimation() {
        // The two-second wait runs on a separate thread so the UI thread is not blocked.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                // An empty or missing cached user means nobody is logged in.
                if (TextUtils.isEmpty((String) SharePreferencesUtil.get(mContext, "personinfo", ""))) {
                    UiHelp.gotoLoginActivity(mContext);
                } else {
                    UiHelp.gotoMainActivity(mContext);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Runs even after an interrupt, in which case the splash closes without opening any
            // screen.
            finish();
        }).start();
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave before the redirect; all other keys go to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
