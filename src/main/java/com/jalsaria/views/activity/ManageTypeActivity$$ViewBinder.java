/*
 * Wires a ManageTypeActivity to its layout through ButterKnife. bind looks up each required view
 * in source by resource id, casts it to the type of the matching target field and stores it there.
 * It also gives the confirm button a debounced click listener that calls comfirm on the target.
 * unbind clears the same eleven fields, so the activity no longer holds references to those views.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class ManageTypeActivity$$ViewBinder<T extends ManageTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // every id bound here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.rb_meirong, "field 'rbMeirong'");
    target.rbMeirong = finder.castView(view, R.id.rb_meirong, "field 'rbMeirong'");
    view = finder.findRequiredView(source, R.id.rb_meijia, "field 'rbMeijia'");
    target.rbMeijia = finder.castView(view, R.id.rb_meijia, "field 'rbMeijia'");
    view = finder.findRequiredView(source, R.id.rb_meifa, "field 'rbMeifa'");
    target.rbMeifa = finder.castView(view, R.id.rb_meifa, "field 'rbMeifa'");
    view = finder.findRequiredView(source, R.id.rb_zhengxing, "field 'rbZhengxing'");
    target.rbZhengxing = finder.castView(view, R.id.rb_zhengxing, "field 'rbZhengxing'");
    view = finder.findRequiredView(source, R.id.rg_service_type, "field 'rgServiceType'");
    target.rgServiceType = finder.castView(view, R.id.rg_service_type, "field 'rgServiceType'");
    // The description names both the field and the method because this one view is stored in
    // btnConfirm and also receives the click listener attached just below.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'comfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls comfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.comfirm();
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; the click listener set in bind is not removed from the
   * button view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.header = null;
    target.rbMeirong = null;
    target.rbMeijia = null;
    target.rbMeifa = null;
    target.rbZhengxing = null;
    target.rgServiceType = null;
    target.btnConfirm = null;
  }
}
