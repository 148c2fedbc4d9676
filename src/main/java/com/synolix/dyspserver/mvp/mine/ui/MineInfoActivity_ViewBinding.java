/*
 * Binds MineInfoActivity's four views and its avatar click handler. The constructor looks up each
 * id under the source view (the decor view by default) and fails if a view is missing or of the
 * wrong type. It attaches a debouncing listener that forwards taps to onClick. unbind clears these
 * references.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CircleImageView;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View mineInfoImgLayout;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.mine_info_img, "field 'mImgHeader'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_info_username, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.mine_info_userphone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.mine_info_useraddress, "field 'mTvUserAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_info_img_layout, "method 'onClick'");
    mineInfoImgLayout = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeader = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAddress = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    mineInfoImgLayout.setOnClickListener(null);
    mineInfoImgLayout = null;
  }
}
