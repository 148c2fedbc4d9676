/*
 * Base for per-view-type item providers: each one gives a view type, a layout and a binding
 * method, with click hooks that do nothing by default.
 */
package com.synolix.adaptermodule.provider;

import android.content.Context;

import com.synolix.adaptermodule.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T,V extends BaseViewHolder> {

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V var, T itemBean, int position);

    public void onClick(V var,T itemBean, int position){

    }

    public boolean onLongClick(V var,T itemBean, int position){
        return false;
    }

    /**
     * The context and data list are public fields, and nothing in this class assigns them.
     */
    public Context mContext;

    public List<T> mData;

}
