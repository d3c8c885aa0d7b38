/*
 * Connects EditServiceActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each id in the source through the Finder, casts the view to the field's
 * type and stores it on the target. For four ids it also attaches a click listener that calls back
 * into the activity, and unbind later clears the stored fields. bind must run before the activity
 * touches those fields, and after unbind they are null again.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class EditServiceActivity$$ViewBinder<T extends EditServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the source has no view with that id,
    // so every id named here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops further clicks until the main thread posts its reset, so a
    // burst of taps on back calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.iv, "field 'addImage' and method 'addImg'");
    target.addImage = finder.castView(view, R.id.iv, "field 'addImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addImg();
      }
    });
    view = finder.findRequiredView(source, R.id.tv, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.et, "field 'etProjectPrice'");
    target.etProjectPrice = finder.castView(view, R.id.et, "field 'etProjectPrice'");
    view = finder.findRequiredView(source, R.id.et_service_introduce, "field 'etServiceIntroduce'");
    target.etServiceIntroduce = finder.castView(view, R.id.et_service_introduce, "field 'etServiceIntroduce'");
    view = finder.findRequiredView(source, R.id.commission_scale, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.commission_scale, "field 'spinner'");
    // btn_save and ll get a listener but no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnSave();
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "method 'selectServerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.selectServerType();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views and still hold
    // the target they captured.
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.addImage = null;
    target.tvServiceType = null;
    target.etProjectPrice = null;
    target.etServiceIntroduce = null;
    target.spinner = null;
  }
}
