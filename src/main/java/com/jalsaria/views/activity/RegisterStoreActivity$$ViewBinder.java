/*
 * Connects the store registration screen's views to the activity's fields and click methods. bind
 * looks up each view by id in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. For clickable views, bind also attaches a
 * DebouncingOnClickListener that calls the matching activity method. unbind clears the same
 * sixteen view fields afterwards. bind has to run before the activity reads any of these fields,
 * since they stay null until then.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

/**
 * The type parameter lets one binder serve RegisterStoreActivity or a subclass. Every field it
 * writes must stay non-private in the activity, because the binder assigns to them directly from
 * the same package.
 */
public class RegisterStoreActivity$$ViewBinder<T extends RegisterStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup, and each listener is attached to the view found just
    // before it. Moving a findRequiredView line would therefore attach the next listener to the
    // wrong view.
    View view;
    // findRequiredView throws with this description string when the layout has no view with the
    // id, so binding stops at the first missing id. vMasker is kept as a plain View, so it needs
    // no cast.
    view = finder.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.vMasker = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the view to the declared type of tvTitle. If the layout holds a view of
    // another type, castView throws with the same description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This one view both fills the back field and receives a click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap on back calls onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.tv_manager_type, "field 'tvManagerType'");
    target.tvManagerType = finder.castView(view, R.id.tv_manager_type, "field 'tvManagerType'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'etPhonenumber'");
    target.etPhonenumber = finder.castView(view, R.id.et_phonenumber, "field 'etPhonenumber'");
    view = finder.findRequiredView(source, R.id.cb_wifi, "field 'cbWifi'");
    target.cbWifi = finder.castView(view, R.id.cb_wifi, "field 'cbWifi'");
    view = finder.findRequiredView(source, R.id.cb_park, "field 'cbPark'");
    target.cbPark = finder.castView(view, R.id.cb_park, "field 'cbPark'");
    view = finder.findRequiredView(source, R.id.et_owner_name, "field 'etOwnerName'");
    target.etOwnerName = finder.castView(view, R.id.et_owner_name, "field 'etOwnerName'");
    view = finder.findRequiredView(source, R.id.iv_phone_positive, "field 'ivPhonePositive' and method 'onIvPhonePositive'");
    target.ivPhonePositive = finder.castView(view, R.id.iv_phone_positive, "field 'ivPhonePositive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onIvPhonePositive();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone_back, "field 'ivPhoneBack' and method 'onIvPhoneBack'");
    target.ivPhoneBack = finder.castView(view, R.id.iv_phone_back, "field 'ivPhoneBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onIvPhoneBack();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    // From here on, each view is only clickable. It gets a listener but is not stored on the
    // target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'selectAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_store_category, "method 'selectStoreCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectStoreCategory();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_service_support, "method 'serviceSupport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.serviceSupport();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_business_license, "method 'onIvBusinessLiscense'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onIvBusinessLiscense();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_loc, "method 'getLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getLocation();
        }
      });
  }

  /**
   * Nulls the view fields so the activity no longer holds the views. The click listeners set in
   * bind remain attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.vMasker = null;
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.etStoreName = null;
    target.tvManagerType = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.etPhonenumber = null;
    target.cbWifi = null;
    target.cbPark = null;
    target.etOwnerName = null;
    target.ivPhonePositive = null;
    target.ivPhoneBack = null;
    target.ivBusinessLicense = null;
  }
}
