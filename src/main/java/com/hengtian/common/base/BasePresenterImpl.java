package com.hengtian.common.base;

import android.content.Context;

/**
 * Holds a presenter's view and context. The presenters read them under several names: the view as
 * view or mView, the context as context or mContext, and the one subscription manager as
 * mRxManager, appContext, observerContext or mLifecycle.
 */
public class BasePresenterImpl<V extends BaseView> {
    protected V view;
    protected V mView;
    protected Context context;
    protected Context mContext;
    protected BaseRxManager mRxManager = new BaseRxManager();
    protected BaseRxManager appContext = mRxManager;
    protected BaseRxManager observerContext = mRxManager;
    protected BaseRxManager mLifecycle = mRxManager;

    public BasePresenterImpl(V view, Context context) {
        this.view = view;
        this.mView = view;
        this.context = context;
        this.mContext = context;
    }
}
