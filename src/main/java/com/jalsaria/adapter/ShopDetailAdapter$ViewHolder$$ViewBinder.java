/*
 * Binds ShopDetailAdapter.ViewHolder fields to child views of a row. bind looks up each required
 * id from the source with the finder, casts it, and assigns it to the matching field. unbind
 * clears those fields. The R.id.iv view fills the holder's imageView field. findRequiredView is
 * used for every field, so a layout missing one of these ids fails at bind time instead of leaving
 * a field null.
 */
package com.jalsaria.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class ShopDetailAdapter$ViewHolder$$ViewBinder<T extends ShopDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field so a failed lookup or cast can report which binding broke.
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService'");
    target.ivService = finder.castView(view, R.id.iv_service, "field 'ivService'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tvServerPrice'");
    target.tvServerPrice = finder.castView(view, R.id.tv_service_price, "field 'tvServerPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_detail, "field 'tvServerDetail'");
    target.tvServerDetail = finder.castView(view, R.id.tv_service_detail, "field 'tvServerDetail'");
    view = finder.findRequiredView(source, R.id.iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv, "field 'imageView'");
  }

  /**
   * Clears all the fields that bind assigns, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivService = null;
    target.tvServiceName = null;
    target.tvServerPrice = null;
    target.tvServerDetail = null;
    target.imageView = null;
  }
}
