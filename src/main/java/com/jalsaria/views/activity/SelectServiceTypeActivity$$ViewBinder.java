/*
 * Connects a SelectServiceTypeActivity to its inflated views. bind finds four required views by
 * id, casts each one to its field's type and stores it in the target. It then gives the back view
 * a debounced click listener that calls onBackClick. unbind sets the same four fields back to
 * null.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class SelectServiceTypeActivity$$ViewBinder<T extends com.jalsaria.views.activity.SelectServiceTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.lv_service_first, "field 'lvServiceFirst'");
    target.lvServiceFirst = finder.castView(view, R.id.lv_service_first, "field 'lvServiceFirst'");
    view = finder.findRequiredView(source, R.id.lv_service_second, "field 'lvServiceSecond'");
    target.lvServiceSecond = finder.castView(view, R.id.lv_service_second, "field 'lvServiceSecond'");
    // The back view is looked up only to attach its listener and is not kept in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPreview = null;
    target.lvServiceFirst = null;
    target.lvServiceSecond = null;
  }
}
