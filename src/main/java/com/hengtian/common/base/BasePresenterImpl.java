package com.hengtian.common.base;

import android.content.Context;

/**
 * Holds a presenter's view, context and subscription manager. The presenters read the view as
 * view or mView and the context as context or mContext.
 */
public class BasePresenterImpl<V extends BaseView> {
    protected V view;
    protected V mView;
    protected Context context;
    protected Context mContext;
    protected BaseRxManager mRxManager = new BaseRxManager();

    public BasePresenterImpl(V view, Context context) {
        this.view = view;
        this.mView = view;
        this.context = context;
        this.mContext = context;
    }
}
