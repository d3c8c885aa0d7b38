/*
 * Connects the proxy detail layout's views to the fields of a ProxyDetailActivity and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it. unbind sets the same thirteen fields back to null. bind must run before the
 * activity reads any of these fields.
 */
package com.jalsaria.views.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsaria.R;

/**
 * Fills the fields of T, which must be a ProxyDetailActivity or a subclass, so every assignment
 * below goes straight into that activity's package-private fields.
 */
public class ProxyDetailActivity$$ViewBinder<T extends ProxyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, and the quoted description names the field
    // in that error, so a layout that lacks tv_title stops binding here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the declared field type, here TextView, and fails with
    // the same description if the layout holds a different widget under that id.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_tel, "field 'tvShopTel'");
    target.tvShopTel = finder.castView(view, R.id.tv_shop_tel, "field 'tvShopTel'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_describe, "field 'tvShopDescribe'");
    target.tvShopDescribe = finder.castView(view, R.id.tv_shop_describe, "field 'tvShopDescribe'");
    view = finder.findRequiredView(source, R.id.tv_shop_comment, "field 'tvShopComment'");
    target.tvShopComment = finder.castView(view, R.id.tv_shop_comment, "field 'tvShopComment'");
    view = finder.findRequiredView(source, R.id.lv_shop_comment, "field 'lvShopComment'");
    target.lvShopComment = finder.castView(view, R.id.lv_shop_comment, "field 'lvShopComment'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    view = finder.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    // No cast is needed because viewRedPoint is declared as a plain View.
    target.viewRedPoint = view;
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.tvShopName = null;
    target.tvShopTel = null;
    target.tvShopAddress = null;
    target.tvShopDescribe = null;
    target.tvShopComment = null;
    target.lvShopComment = null;
    target.viewPager = null;
    target.llPointGroup = null;
    target.viewRedPoint = null;
  }
}
