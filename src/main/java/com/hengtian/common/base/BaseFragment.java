package com.hengtian.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates the layout, binds views, makes the presenter, then runs
 * initView and initData. lazyLoad runs once the view is built and the fragment is visible to the
 * user (a ViewPager page only when selected).
 */
public abstract class BaseFragment<P extends BasePresenterImpl> extends Fragment implements BaseView {
    protected Context mContext;
    protected P mPresenter;

    private boolean mPrepared;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        createPresenter();
        initView(view);
        initData();
        mPrepared = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPrepared) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }

    protected void setPrepared(boolean prepared) {
        mPrepared = prepared;
    }

    @Override
    public void showProgress(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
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
