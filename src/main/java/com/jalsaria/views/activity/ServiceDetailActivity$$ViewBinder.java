/*
 * Connects a ServiceDetailActivity to its views. bind looks up each required view by id, stores
 * six of them in the target's fields and attaches debounced click listeners that forward to
 * deleteService, onBackClick and editService. The tv_preview view does double duty as a field and
 * as the delete button, while back and btn_edit_service are used only for their listeners. unbind
 * nulls the six fields.
 */
package com.jalsaria.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class ServiceDetailActivity$$ViewBinder<T extends com.jalsaria.views.activity.ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and the delete handler, which is why this description names
    // both. The listener is attached to the same view that was just cast and stored.
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'deleteService'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deleteService();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg'");
    target.ivAddImg = finder.castView(view, R.id.iv_add_img, "field 'ivAddImg'");
    view = finder.findRequiredView(source, R.id.tv_service_introduce, "field 'tvServiceIntroduce'");
    target.tvServiceIntroduce = finder.castView(view, R.id.tv_service_introduce, "field 'tvServiceIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tv_service_price, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_commission_scale, "field 'tvCommissionScale'");
    target.tvCommissionScale = finder.castView(view, R.id.tv_commission_scale, "field 'tvCommissionScale'");
    // back is looked up only to attach its listener, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_service, "method 'editService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editService();
      }
    });
  }

  /**
   * Only fields are cleared here; the three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPreview = null;
    target.ivAddImg = null;
    target.tvServiceIntroduce = null;
    target.tvServicePrice = null;
    target.tvCommissionScale = null;
  }
}
