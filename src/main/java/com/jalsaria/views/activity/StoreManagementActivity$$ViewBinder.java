/*
 * Connects a StoreManagementActivity to its views. bind finds eight required views by id, casts
 * each one to the type of its field and stores it. unbind sets all eight fields back to null. No
 * click listeners are attached here; the activity sets them itself in initListeners.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class StoreManagementActivity$$ViewBinder<T extends com.jalsaria.views.activity.StoreManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // back is stored as a field and gets no listener here; the activity's initListeners gives it
    // one that calls finish.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    // The three tab buttons are stored so the activity can recolor them and route their clicks
    // through its own onClick.
    view = finder.findRequiredView(source, R.id.btn_basic_message, "field 'btnBasicMessage'");
    target.btnBasicMessage = finder.castView(view, R.id.btn_basic_message, "field 'btnBasicMessage'");
    view = finder.findRequiredView(source, R.id.btn_detail_message, "field 'btnDetailMessage'");
    target.btnDetailMessage = finder.castView(view, R.id.btn_detail_message, "field 'btnDetailMessage'");
    view = finder.findRequiredView(source, R.id.btn_service_item, "field 'btnServiceItem'");
    target.btnServiceItem = finder.castView(view, R.id.btn_service_item, "field 'btnServiceItem'");
    // fl_content is the container that replaceFragment swaps each tab's fragment into.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.btnBasicMessage = null;
    target.btnDetailMessage = null;
    target.btnServiceItem = null;
    target.flContent = null;
  }
}
