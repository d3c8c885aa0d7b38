/*
 * Connects an EditTeamActivity to its layout. bind looks up each required view by id in source and
 * casts it into the matching field of target. It also hangs click listeners on the back,
 * add-employee and next views, which call onBackClick, ivAddEmployee and next. unbind clears the
 * eleven fields that bind set, so bind must run before any of those fields is used and unbind
 * after the last use.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

/**
 * T is bounded by EditTeamActivity so bind can write its package-level fields and call its click
 * methods directly from the same package.
 */
public class EditTeamActivity$$ViewBinder<T extends EditTeamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView stops the bind with an error when the id is absent from source, naming
   * the field through its description string; castView then assigns the view to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a rapid double tap on back calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.addContent = finder.castView(view, R.id.add_content, "field 'addContent'");
    // The shared local view still points at this image when the listener below is attached, so
    // each setOnClickListener has to follow its own lookup before view is reassigned to the next
    // id.
    view = finder.findRequiredView(source, R.id.iv_add_employee, "field 'ivAddEmployee' and method 'ivAddEmployee'");
    target.ivAddEmployee = finder.castView(view, R.id.iv_add_employee, "field 'ivAddEmployee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddEmployee();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'next'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lv_team, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_team, "field 'listView'");
  }

  /**
   * Only the activity's references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(final T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.textView = null;
    target.linearLayout = null;
    target.addContent = null;
    target.ivAddEmployee = null;
    target.btNext = null;
    target.mRecyclerView = null;
    target.listView = null;
  }
}
