/*
 * Wires the order details screen's fourteen views into an OrderDetailsActivity. bind looks up each
 * id in source, casts it to the field's type and assigns it. It attaches a debouncing listener
 * only to back, which calls onBack; no other view gets a click handler. unbind nulls all fourteen
 * fields so the activity no longer holds its views.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from source, and castView throws if the
    // view is not of the field's type. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    // back is the only binding that also gets a listener, which is why its lookup description
    // names both the field and onBack.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debouncing means a quick double tap on back reaches onBack once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_server_type, "field 'tvServerType'");
    target.tvServerType = finder.castView(view, R.id.tv_server_type, "field 'tvServerType'");
    view = finder.findRequiredView(source, R.id.tv_customer_location, "field 'tvCustomerLocation'");
    target.tvCustomerLocation = finder.castView(view, R.id.tv_customer_location, "field 'tvCustomerLocation'");
    view = finder.findRequiredView(source, R.id.tv_booking_date, "field 'tvBookingDate'");
    target.tvBookingDate = finder.castView(view, R.id.tv_booking_date, "field 'tvBookingDate'");
    // The wifi and parking labels are bound like the other views; OrderDetailsActivity decides
    // whether they are shown.
    view = finder.findRequiredView(source, R.id.tv_need_wifi, "field 'tvNeedWifi'");
    target.tvNeedWifi = finder.castView(view, R.id.tv_need_wifi, "field 'tvNeedWifi'");
    view = finder.findRequiredView(source, R.id.tv_need_parking, "field 'tvNeedParking'");
    target.tvNeedParking = finder.castView(view, R.id.tv_need_parking, "field 'tvNeedParking'");
    view = finder.findRequiredView(source, R.id.tv_consumer_price, "field 'tvConsumerPrice'");
    target.tvConsumerPrice = finder.castView(view, R.id.tv_consumer_price, "field 'tvConsumerPrice'");
    view = finder.findRequiredView(source, R.id.tv_server_manager, "field 'tvServerManager'");
    target.tvServerManager = finder.castView(view, R.id.tv_server_manager, "field 'tvServerManager'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'tvAgent'");
    target.tvAgent = finder.castView(view, R.id.tv_agent, "field 'tvAgent'");
  }

  /**
   * Listeners set in bind are not removed here; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvServerType = null;
    target.tvCustomerLocation = null;
    target.tvBookingDate = null;
    target.tvNeedWifi = null;
    target.tvNeedParking = null;
    target.tvConsumerPrice = null;
    target.tvServerManager = null;
    target.tvAgent = null;
  }
}
