/*
 * Binds the seven annotated view fields of DetailMessageFragment to views in an inflated layout
 * and wires two click handlers. bind looks up each view by id, casts it to the field's type and
 * stores it. unbind clears the same seven fields.
 */
package com.jalsaria.views.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;
import com.jalsaria.customview.ListViewForScrollView;

public class DetailMessageFragment$$ViewBinder<T extends com.jalsaria.views.fragment.DetailMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The quoted text names the field, and the
   * method where there is one, for Butter Knife's error message when a view is missing or has
   * another type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.addContent = finder.castView(view, R.id.add_content, "field 'addContent'");
    view = finder.findRequiredView(source, R.id.iv_add_employee, "field 'ivAddEmployee' and method 'onClickAddTeam'");
    target.ivAddEmployee = finder.castView(view, R.id.iv_add_employee, "field 'ivAddEmployee'");
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAddTeam();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClickSave'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.linearLayout = null;
    target.addContent = null;
    target.ivAddEmployee = null;
    target.btNext = null;
    target.mRecyclerView = null;
    target.listView = null;
  }
}
