/*
 * Attaches click handling for the shop opening screen to a ProjectProductActivity and stores its
 * two text views. The back, submit and add-project views are looked up only to receive debouncing
 * listeners. Those listeners call onBackClick, submitCheck and addProject, so the three views have
 * no fields.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class ProjectProductActivity$$ViewBinder<T extends ProjectProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    // The description names only the method because back is not kept in a field. A missing id
    // still throws.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit_check, "method 'submitCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submitCheck();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_add_project, "method 'addProject'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addProject();
        }
      });
  }

  /**
   * Only the two stored fields are cleared; the three click-only views were never assigned to the
   * target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPreview = null;
  }
}
