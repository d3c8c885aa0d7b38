/*
 * Binds the list view with id lv_new_apply into NewApplyFragment's lvNewApply field, failing if
 * the layout lacks it, and clears the field again on unbind.
 */
package com.jalsaria.views.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class NewApplyFragment$$ViewBinder<T extends com.jalsaria.views.fragment.NewApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_new_apply, "field 'lvNewApply'");
    target.lvNewApply = finder.castView(view, R.id.lv_new_apply, "field 'lvNewApply'");
  }

  @Override public void unbind(T target) {
    target.lvNewApply = null;
  }
}
