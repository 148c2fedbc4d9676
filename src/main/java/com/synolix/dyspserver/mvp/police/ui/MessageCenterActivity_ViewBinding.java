/*
 * Fills MessageCenterActivity's three view fields by looking each id up in a root view, using the
 * window's decor view when only the activity is given. A missing view or wrong type makes Utils
 * throw. unbind clears the fields and the stored target, so each binding can be released only
 * once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hengtian.common.widget.ViewPagerSlide;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.police_msg_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.police_msg_viewPager, "field 'mViewPager'", ViewPagerSlide.class);
    target.mItemSystemUnread = Utils.findRequiredView(source, R.id.item_system_unread, "field 'mItemSystemUnread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mItemSystemUnread = null;
  }
}
