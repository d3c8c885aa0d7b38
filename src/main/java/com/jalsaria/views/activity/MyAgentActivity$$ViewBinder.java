/*
 * Binds the six view fields of a MyAgentActivity by resource id and sends debounced clicks on the
 * back view to onBack. unbind nulls the same six fields. Every lookup is required, so a layout
 * that lacks any of these ids makes bind fail with the quoted field description.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class MyAgentActivity$$ViewBinder<T extends MyAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back view is stored in a field and is also the onBack click target, so the listener is
    // attached to the view found here before the variable is reused.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    // Only the fields are bound for the two tab buttons; their clicks are wired in the activity's
    // initListeners.
    view = finder.findRequiredView(source, R.id.btn_new_apply, "field 'btnNewApply'");
    target.btnNewApply = finder.castView(view, R.id.btn_new_apply, "field 'btnNewApply'");
    view = finder.findRequiredView(source, R.id.btn_my_agent, "field 'btnMyAgent'");
    target.btnMyAgent = finder.castView(view, R.id.btn_my_agent, "field 'btnMyAgent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvPreview = null;
    target.tvHelp = null;
    target.btnNewApply = null;
    target.btnMyAgent = null;
  }
}
