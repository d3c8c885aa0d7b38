/*
 * Binds the five view fields of a MyManageActivity by resource id and routes debounced back clicks
 * to onBack. unbind nulls the same five fields. A layout without any of these ids makes bind fail
 * with the quoted description.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class MyManageActivity$$ViewBinder<T extends MyManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onBack();
      }
    });
    // Only the list view field is bound here; row and child-view clicks are set up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.lv_my_manage, "field 'lvMyManage'");
    target.lvMyManage = finder.castView(view, R.id.lv_my_manage, "field 'lvMyManage'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.back = null;
    target.lvMyManage = null;
  }
}
