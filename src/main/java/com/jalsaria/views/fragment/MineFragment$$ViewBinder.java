/*
 * Binds MineFragment's title, back, help, preview and user fields and its four menu rows to their
 * layout views, failing if any view is absent. Each menu row also gets a click listener that calls
 * the fragment's handler method for that row. unbind sets the fields to null but leaves the
 * listeners set on the views.
 */
package com.jalsaria.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below call its methods when a row is clicked
   * later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.tx_user, "field 'txUser'");
    target.txUser = finder.castView(view, R.id.tx_user, "field 'txUser'");
    // The description names both the field and the method, so a missing view is reported with both
    // in the error.
    view = finder.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onMyWalletClick'");
    target.llMyWallet = finder.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'");
    // DebouncingOnClickListener drops further clicks until the main thread runs again, so a double
    // tap opens MyWalletActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMyWalletClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_center, "field 'llCallCenter' and method 'onCallCenter'");
    target.llCallCenter = finder.castView(view, R.id.ll_call_center, "field 'llCallCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCallCenter();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_wddj, "field 'llAboutWddj' and method 'onAboutWDDJ'");
    target.llAboutWddj = finder.castView(view, R.id.ll_about_wddj, "field 'llAboutWddj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAboutWDDJ();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit_login, "field 'llExitLogin' and method 'onExitLogin'");
    target.llExitLogin = finder.castView(view, R.id.ll_exit_login, "field 'llExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExitLogin();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still refer to target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.txUser = null;
    target.llMyWallet = null;
    target.llCallCenter = null;
    target.llAboutWddj = null;
    target.llExitLogin = null;
  }
}
