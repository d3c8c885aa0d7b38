/*
 * Connects CallCenterActivity's layout to its fields through ButterKnife's Finder. bind looks up
 * each view by id in source, casts it into target's field, and gives the back and phone-service
 * views debounced click listeners that call onBack and onPhoneService. unbind nulls the seven
 * fields afterwards. All seven ids must exist in the layout, since findRequiredView fails on a
 * missing one.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class CallCenterActivity$$ViewBinder<T extends CallCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    // Debouncing means a quick double tap on back triggers onBack only once.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // llOnlineService gets a field but no listener here, so taps on it do nothing through this
    // binder.
    view = finder.findRequiredView(source, R.id.ll_online_service, "field 'llOnlineService'");
    target.llOnlineService = finder.castView(view, R.id.ll_online_service, "field 'llOnlineService'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.ll_phone_service, "field 'llPhoneService' and method 'onPhoneService'");
    target.llPhoneService = finder.castView(view, R.id.ll_phone_service, "field 'llPhoneService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneService();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.back = null;
    target.llOnlineService = null;
    target.tvNumber = null;
    target.llPhoneService = null;
  }
}
