/*
 * Fills FunctionIntroduceActivity's title bar views and its WebView from the inflated layout in
 * bind, and nulls the same five fields in unbind. No click handlers are attached here; the back
 * view's listener is set by the activity itself.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalsaria.R;

public class FunctionIntroduceActivity$$ViewBinder<T extends FunctionIntroduceActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails immediately when an id is missing from the layout and names the field
     * in its message; castView then casts the view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
        target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
        view = finder.findRequiredView(source, R.id.tv_preview, "field 'tvPreview'");
        target.tvPreview = finder.castView(view, R.id.tv_preview, "field 'tvPreview'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {

        target.tvTitle = null;
        target.tvHelp = null;
        target.tvPreview = null;
        target.back = null;
        target.webView = null;
    }
}
