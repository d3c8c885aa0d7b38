/*
 * Binds HomeFragment's mListView field to the lv_home view, using findRequiredView so that binding
 * fails if the layout lacks that view, and sets the field back to null on unbind.
 */
package com.jalsaria.views.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_home, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_home, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
