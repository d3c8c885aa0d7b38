/*
 * Binds the service list and add button of a ServiceItemFragment and wires the button to
 * onBtnAddItem; unbind clears both fields. findRequiredView fails with the quoted description if
 * an id is absent, and castView converts each view to its field's type.
 */
package com.jalsaria.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class ServiceItemFragment$$ViewBinder<T extends ServiceItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_service_item, "field 'lvServiceItem'");
    target.lvServiceItem = finder.castView(view, R.id.lv_service_item, "field 'lvServiceItem'");
    view = finder.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onBtnAddItem'");
    target.btnAddItem = finder.castView(view, R.id.btn_add_item, "field 'btnAddItem'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onBtnAddItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnAddItem();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvServiceItem = null;
    target.btnAddItem = null;
  }
}
