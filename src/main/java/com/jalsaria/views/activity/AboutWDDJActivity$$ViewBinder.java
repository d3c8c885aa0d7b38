package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

/**
 * Binds AboutWDDJActivity's views by id. Each lookup is required, so a missing view throws during
 * bind. The back button and the two rows get debounced click handlers.
 */
public class AboutWDDJActivity$$ViewBinder<T extends AboutWDDJActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.ll_function_introduce, "method 'onFunctionIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionIntroduce();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_feedback, "method 'onHelpFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpFeedback();
      }
    });
  }

  /**
   * Clears the fields only. The click listeners stay on the old views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPreview = null;
  }
}
