/*
 * Binds the order screen's eight views into OrderFragment's fields on bind and clears them on
 * unbind. The title, back, help and preview views form the header, two buttons switch tabs, and
 * two lists hold the orders that OrderFragment fills by task status.
 */
package com.jalsaria.views.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class OrderFragment$$ViewBinder<T extends com.jalsaria.views.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in its message;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.btn_in_service, "field 'btnInService'");
    target.btnInService = finder.castView(view, R.id.btn_in_service, "field 'btnInService'");
    view = finder.findRequiredView(source, R.id.btn_success, "field 'btnSuccess'");
    target.btnSuccess = finder.castView(view, R.id.btn_success, "field 'btnSuccess'");
    view = finder.findRequiredView(source, R.id.lv_in_service, "field 'lvInService'");
    target.lvInService = finder.castView(view, R.id.lv_in_service, "field 'lvInService'");
    view = finder.findRequiredView(source, R.id.lv_success, "field 'lvSuccess'");
    target.lvSuccess = finder.castView(view, R.id.lv_success, "field 'lvSuccess'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is nulled here, which OrderFragment's null checks on lvInService and
    // lvSuccess rely on once the view is gone.
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.btnInService = null;
    target.btnSuccess = null;
    target.lvInService = null;
    target.lvSuccess = null;
  }
}
