/*
 * Wires the forgot-password screen's views into ForgetPasswordActivity's fields and routes taps on
 * back and submit to its onBack and onSubmitClick methods. bind fills each field from the inflated
 * source, and unbind clears the fields again.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up with findRequiredView, which fails at once if the layout lacks that
     * id and uses the quoted string to name the field or method in the error. castView then casts
     * the view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap on back does not call onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
        target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.et_checkNumber, "field 'etCheckNumber'");
        target.etCheckNumber = finder.castView(view, R.id.et_checkNumber, "field 'etCheckNumber'");
        view = finder.findRequiredView(source, R.id.tv_check_number, "field 'tvCheckNumber'");
        target.tvCheckNumber = finder.castView(view, R.id.tv_check_number, "field 'tvCheckNumber'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onSubmitClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {

        target.tvTitle = null;
        target.back = null;
        target.tvHelp = null;
        target.tvPreview = null;
        target.etUsername = null;
        target.etCheckNumber = null;
        target.tvCheckNumber = null;
        target.btnSubmit = null;
        target.etPassword = null;
    }
}
