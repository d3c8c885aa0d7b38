/*
 * Copies the feedback screen's views (content box, commit button, phone box and title bar parts)
 * into HelpFeedbackActivity's fields in bind, and nulls all seven in unbind. No click methods are
 * wired here; the activity sets its own listeners on the commit button and the back view.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class HelpFeedbackActivity$$ViewBinder<T extends HelpFeedbackActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
     * with the quoted field name in the message, not later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
        target.addContent = finder.castView(view, R.id.add_content, "field 'addContent'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
        target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    }

    @Override
    public void unbind(T target) {

        target.addContent = null;
        target.btnCommit = null;
        target.tvTitle = null;
        target.back = null;
        target.tvHelp = null;
        target.tvPreview = null;
        target.etPhone = null;
    }
}
