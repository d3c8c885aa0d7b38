/*
 * Looks up each view named by WithdrawActivity's @Bind fields in the source that ButterKnife
 * passes in, casts it and stores it on the target, then wires the confirm button to onBtnConfirm.
 * unbind clears the same thirteen fields. bind must run before the activity touches any of these
 * fields. Every lookup here is required, so a layout missing any of these ids makes binding throw
 * rather than leave a field null.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. castView converts it to the field's declared type,
   * and the description string is the text reported if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
    target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
    view = finder.findRequiredView(source, R.id.et_withdraw_cash, "field 'etWithdrawCash'");
    target.etWithdrawCash = finder.castView(view, R.id.et_withdraw_cash, "field 'etWithdrawCash'");
    view = finder.findRequiredView(source, R.id.linearLayout4, "field 'linearLayout4'");
    target.linearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'linearLayout4'");
    view = finder.findRequiredView(source, R.id.tv_account_recharge, "field 'tvAccountRecharge'");
    target.tvAccountRecharge = finder.castView(view, R.id.tv_account_recharge, "field 'tvAccountRecharge'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
    target.linearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rb_alipay, "field 'rbAlipay'");
    view = finder.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'");
    target.rbWeixin = finder.castView(view, R.id.rb_weixin, "field 'rbWeixin'");
    view = finder.findRequiredView(source, R.id.rg_payment_method, "field 'rgPaymentMethod'");
    target.rgPaymentMethod = finder.castView(view, R.id.rg_payment_method, "field 'rgPaymentMethod'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    // The description names both the field and the click method, because this single view feeds
    // both of them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has accepted, so rapid
    // repeated taps are filtered out before they reach onBtnConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnConfirm();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds the views. The click
   * listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.tvHelp = null;
    target.tvPreview = null;
    target.etWithdrawCash = null;
    target.linearLayout4 = null;
    target.tvAccountRecharge = null;
    target.linearLayout3 = null;
    target.rbAlipay = null;
    target.rbWeixin = null;
    target.rgPaymentMethod = null;
    target.etAccount = null;
    target.btnConfirm = null;
  }
}
