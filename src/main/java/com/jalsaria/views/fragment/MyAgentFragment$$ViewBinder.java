/*
 * Binds the list view with id lv_my_agent into MyAgentFragment's lvMyAgent field, failing if the
 * layout lacks it, and clears the field again on unbind.
 */
package com.jalsaria.views.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class MyAgentFragment$$ViewBinder<T extends com.jalsaria.views.fragment.MyAgentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_agent, "field 'lvMyAgent'");
    target.lvMyAgent = finder.castView(view, R.id.lv_my_agent, "field 'lvMyAgent'");
  }

  @Override public void unbind(T target) {
    target.lvMyAgent = null;
  }
}
