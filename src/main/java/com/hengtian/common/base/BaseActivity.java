package com.hengtian.common.base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds views, makes the presenter, then runs initView and
 * initData. The title, back button and right-hand action live on the platform action bar.
 */
public abstract class BaseActivity<P extends BasePresenterImpl> extends FragmentActivity implements BaseView {
    public static final String TAG = "BaseActivity";
    private static final int RIGHT_EVENT_ID = Menu.FIRST;

    protected Activity mContext;
    protected P mPresenter;
    protected Bundle mSavedInstanceState;

    private View.OnClickListener mBackListener;
    private String mRightText;
    private View.OnClickListener mRightListener;
    private ProgressDialog mProgressDialog;

    protected abstract int getContentView();

    protected abstract void createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mContext = this;
        setContentView(getContentView());
        ButterKnife.bind(this);
        createPresenter();
        initView();
        initData();
    }

    /** Shows the home-as-up button with the given icon; a tap runs the listener. */
    public void setBackClickListener(int drawableRes, View.OnClickListener listener) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(drawableRes);
        mBackListener = listener;
    }

    /** Shows a text action on the right of the action bar; a tap runs the listener. */
    public void setRightEvent(String text, View.OnClickListener listener) {
        mRightText = text;
        mRightListener = listener;
        invalidateOptionsMenu();
    }

    public void setRightEventGone() {
        mRightText = null;
        invalidateOptionsMenu();
    }

    public void hideActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mRightText != null) {
            menu.add(Menu.NONE, RIGHT_EVENT_ID, Menu.NONE, mRightText)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A menu item has no view of its own, so the listeners get null.
        if (item.getItemId() == android.R.id.home && mBackListener != null) {
            mBackListener.onClick(null);
            return true;
        }
        if (item.getItemId() == RIGHT_EVENT_ID && mRightListener != null) {
            mRightListener.onClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
