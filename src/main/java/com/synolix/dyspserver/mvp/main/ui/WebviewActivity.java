package com.synolix.dyspserver.mvp.main.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the "url" extra under the "title" extra. The bar at the top follows the
 * loading progress and hides once the page is loaded.
 */
public class WebviewActivity extends NSOBaseActivity {
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.about_view)
    WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void createPresenter() {

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle(getIntent().getStringExtra("title"));
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        // Links open in this view rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                mProgressBar.setProgress(progress);
                mProgressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
