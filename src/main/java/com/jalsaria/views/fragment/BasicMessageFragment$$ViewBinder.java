/*
 * Connects the views of BasicMessageFragment's layout to its fields and click methods. bind looks
 * up each view by id in source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners that call the target's handler methods, and unbind later
 * clears the same fields. The fragment calls bind from onCreateView and unbind from onDestroyView,
 * so the fields hold views only between those two calls.
 */
package com.jalsaria.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

/**
 * The type bound T lets this binder serve BasicMessageFragment or a subclass of it. The target is
 * typed as T, so the listeners can call its handler methods directly.
 */
public class BasicMessageFragment$$ViewBinder<T extends BasicMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops binding with an
   * error that quotes the description string, for example field 'etStoreName'. castView fails the
   * same way when the view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vMasker is stored as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.vMasker = view;
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.tv_manager_type, "field 'tvManagerType'");
    target.tvManagerType = finder.castView(view, R.id.tv_manager_type, "field 'tvManagerType'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_store_category, "field 'rlStoreCategory' and method 'onRlStoreCategory'");
    target.rlStoreCategory = finder.castView(view, R.id.rl_store_category, "field 'rlStoreCategory'");
    // The listener captures the final target. The debouncing base class drops a click that arrives
    // while an earlier click is still pending, so a quick double tap opens the category screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRlStoreCategory();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onRlAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRlAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'etPhonenumber'");
    target.etPhonenumber = finder.castView(view, R.id.et_phonenumber, "field 'etPhonenumber'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.cb_wifi, "field 'cbWifi'");
    target.cbWifi = finder.castView(view, R.id.cb_wifi, "field 'cbWifi'");
    view = finder.findRequiredView(source, R.id.cb_park, "field 'cbPark'");
    target.cbPark = finder.castView(view, R.id.cb_park, "field 'cbPark'");
    view = finder.findRequiredView(source, R.id.rl_service_support, "field 'rlServiceSupport'");
    target.rlServiceSupport = finder.castView(view, R.id.rl_service_support, "field 'rlServiceSupport'");
    view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
    target.tvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
    view = finder.findRequiredView(source, R.id.rl_owner_name, "field 'rlOwnerName'");
    target.rlOwnerName = finder.castView(view, R.id.rl_owner_name, "field 'rlOwnerName'");
    view = finder.findRequiredView(source, R.id.iv_phone_positive, "field 'ivPhonePositive'");
    target.ivPhonePositive = finder.castView(view, R.id.iv_phone_positive, "field 'ivPhonePositive'");
    view = finder.findRequiredView(source, R.id.iv_phone_back, "field 'ivPhoneBack'");
    target.ivPhoneBack = finder.castView(view, R.id.iv_phone_back, "field 'ivPhoneBack'");
    view = finder.findRequiredView(source, R.id.ll_upload_idcard, "field 'llUploadIdcard'");
    target.llUploadIdcard = finder.castView(view, R.id.ll_upload_idcard, "field 'llUploadIdcard'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    // With debouncing, a double tap on save runs onBtnSave once, so one tap starts at most one
    // update.
    view = finder.findRequiredView(source, R.id.btn_save_shop, "field 'btnSave' and method 'onBtnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save_shop, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnSave();
      }
    });
    // btn_loc has no field on the target and only its click is bound, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_loc, "method 'getLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getLocation();
      }
    });
  }

  /**
   * Only the fields are cleared and the click listeners stay on the views. After this the target's
   * view fields read null, which the fragment's location callback checks before it touches them.
   */
  @Override public void unbind(T target) {
    target.vMasker = null;
    target.etStoreName = null;
    target.tvManagerType = null;
    target.imageView2 = null;
    target.rlStoreCategory = null;
    target.tvAddress = null;
    target.imageView = null;
    target.llAddress = null;
    target.etAddress = null;
    target.etPhonenumber = null;
    target.tv = null;
    target.cbWifi = null;
    target.cbPark = null;
    target.rlServiceSupport = null;
    target.tvOwnerName = null;
    target.rlOwnerName = null;
    target.ivPhonePositive = null;
    target.ivPhoneBack = null;
    target.llUploadIdcard = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.btnSave = null;
  }
}
