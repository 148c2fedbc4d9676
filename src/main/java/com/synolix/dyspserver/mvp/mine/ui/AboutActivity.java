/*
 * Shows the about screen. It builds a version label from the installed version name, sets the
 * title and back action, and opens one of two web pages in the in-app web view when the privacy or
 * user-agreement label is tapped.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hengtian.common.utils.ApplicationUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.utils.UiHelp;

public class AboutActivity extends NSOBaseActivity {
@BindView(R.id.about_versionname)
    TextView mTvVersion;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // Only the part of the version name before the first underscore is kept. For example,
        // "1.2.3_release" becomes "v 1.2.3". A name with no underscore is shown whole.
        mTvVersion.setText("v "+ ApplicationUtil.getVersionName(mContext).split("_")[0]);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("关于本应用");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
    }

    @OnClick({
            R.id.tv_privacy,
            R.id.tv_protocol
    })
    public void onClick(View view) {
        // Only the two ids in the @OnClick list reach this handler, so the default branch never
        // runs. Each case passes a fixed page address and a page title to the web view screen.
        switch (view.getId()) {
            case R.id.tv_privacy:
                UiHelp.gotoWebViewActivity(mContext,"http://www.company.example/index/userprivacy.html", "隐私协议");
                break;
            case R.id.tv_protocol:
                UiHelp.gotoWebViewActivity(mContext,"http://www.company.example/index/protocal.html","用户协议");
                break;
            default:
                break;
        }
    }

    public AboutActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate returns. The layout must already be set by then, or
        // the required-view lookups fail.
        ButterKnife.bind(this);
    }
}
