/*
 * Fills MessageListFragment's five view fields from the fragment's inflated view; each id must
 * exist with the expected type, or Utils throws. mEmptyView is not set here because initView
 * inflates it separately. unbind clears the target and all five fields, so it can run only once
 * per binding.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.police_msg_opera_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.police_msg_search_layout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.police_msg_search_edit, "field 'mSearchEditText'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.police_msg_search_hint, "field 'mSearchHint'", LinearLayout.class);
    target.mPoliceMessageRefresh = Utils.findRequiredViewAsType(source, R.id.police_message_refresh, "field 'mPoliceMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // A null target means this binding was already released, and a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchHint = null;
    target.mPoliceMessageRefresh = null;
  }
}
