/*
 * Fills MainActivity's twelve view fields, an icon, a label and a container for each of four tabs,
 * from a layout. bind looks up each id in source with findRequiredView, which fails with the
 * quoted field description when the id is missing. It then casts the view to the field's declared
 * type. No listeners are set here, because MainActivity attaches its own in initListeners. unbind
 * nulls the same twelve fields.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls only reads source by one id and writes one field, so their order does not
    // matter. A layout lacking any of these ids stops binding at that id.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
    target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'");
    view = finder.findRequiredView(source, R.id.iv_store_manage, "field 'ivStoreManage'");
    target.ivStoreManage = finder.castView(view, R.id.iv_store_manage, "field 'ivStoreManage'");
    view = finder.findRequiredView(source, R.id.tv_store_manage, "field 'tvStoreManage'");
    target.tvStoreManage = finder.castView(view, R.id.tv_store_manage, "field 'tvStoreManage'");
    view = finder.findRequiredView(source, R.id.ll_store_manage, "field 'llStoreManage'");
    target.llStoreManage = finder.castView(view, R.id.ll_store_manage, "field 'llStoreManage'");
  }

  /**
   * Only the fields are cleared; the click listeners MainActivity set on the tab containers stay
   * on the views.
   */
  @Override public void unbind(T target) {
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.ivStoreManage = null;
    target.tvStoreManage = null;
    target.llStoreManage = null;
  }
}
