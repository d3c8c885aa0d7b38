/*
 * Binds LandingPageActivity's sign-out text to its field and wires the create-store button to
 * createStore. That button has no field, so unbind only has tvExitAccount to clear.
 */
package com.jalsaria.views.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalsaria.R;

public class LandingPageActivity$$ViewBinder<T extends LandingPageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_exit_account, "field 'tvExitAccount'");
        target.tvExitAccount = finder.castView(view, R.id.tv_exit_account, "field 'tvExitAccount'");
        view = finder.findRequiredView(source, R.id.btn_create_store, "method 'createStore'");
        // Debounced, so a repeat tap that arrives before the first has been handled does not call
        // createStore again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.createStore();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.tvExitAccount = null;
    }
}
