/*
 * Connects AddServiceActivity's layout to its fields and click handlers through ButterKnife's
 * Finder. bind looks up each view by id in source, casts it into the matching field on target, and
 * attaches debounced click listeners that call the activity's handler methods. unbind clears the
 * same eight fields. bind must run before the activity reads any of those fields, and unbind
 * undoes only the field part.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class AddServiceActivity$$ViewBinder<T extends AddServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    // The back view is stored in a field and also gets a listener from the same lookup, which is
    // why its description names both the field and onBackClick.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'addImage' and method 'addImg'");
    target.addImage = finder.castView(view, R.id.iv_add_img, "field 'addImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.add_introduce, "field 'addIntroduce'");
    target.addIntroduce = finder.castView(view, R.id.add_introduce, "field 'addIntroduce'");
    view = finder.findRequiredView(source, R.id.et_service_price, "field 'etProjectPrice'");
    target.etProjectPrice = finder.castView(view, R.id.et_service_price, "field 'etProjectPrice'");
    view = finder.findRequiredView(source, R.id.commission_scale, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.commission_scale, "field 'spinner'");
    // rly_server_type and bt_next get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rly_server_type, "method 'selectServerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectServerType();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "method 'addServcie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addServcie();
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPreview = null;
    target.back = null;
    target.addImage = null;
    target.tvServiceType = null;
    target.addIntroduce = null;
    target.etProjectPrice = null;
    target.spinner = null;
  }
}
