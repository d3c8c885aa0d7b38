/*
 * Binds six views of a StoreManageFragment by id and wires three rows, which get no fields, to
 * openStore, myStore and myProxy. Each lookup uses findRequiredView, which fails with the quoted
 * description if the id is missing, and castView, which converts the view to the field's type.
 * unbind clears only the six fields; the click listeners stay on their views.
 */
package com.jalsaria.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class StoreManageFragment$$ViewBinder<T extends StoreManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.switch_open_or_close, "field 'switchOpenOrClose'");
    target.switchOpenOrClose = finder.castView(view, R.id.switch_open_or_close, "field 'switchOpenOrClose'");
    view = finder.findRequiredView(source, R.id.tv_open_or_colse_service, "field 'tvOpenOrColseService'");
    target.tvOpenOrColseService = finder.castView(view, R.id.tv_open_or_colse_service, "field 'tvOpenOrColseService'");
    // These three rows are looked up only to attach listeners, so the view variable is reused and
    // no field is set.
    view = finder.findRequiredView(source, R.id.lly_open_store, "method 'openStore'");
    // Debouncing drops a click that follows another too closely, so a quick double tap starts the
    // activity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openStore();
      }
    });
    view = finder.findRequiredView(source, R.id.lly_my_store, "method 'myStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myStore();
      }
    });
    view = finder.findRequiredView(source, R.id.lly_my_proxy, "method 'myProxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myProxy();
      }
    });
  }

  /**
   * Fields are nulled in the order they were bound; after this the fragment must not read them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvPreview = null;
    target.tvHelp = null;
    target.switchOpenOrClose = null;
    target.tvOpenOrColseService = null;
  }
}
