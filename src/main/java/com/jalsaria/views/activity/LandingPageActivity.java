/*
 * Shows the landing screen with two actions. Creating a store opens RegisterStoreActivity on top
 * of this screen. Signing out first asks for confirmation in a dialog; confirming opens
 * LoginActivity and finishes this activity.
 */
package com.jalsaria.views.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;

public class LandingPageActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_exit_account)
    TextView tvExitAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        tvExitAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(LandingPageActivity.this)
                        .setTitle("提醒")
                        .setMessage("是否退出")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing after starting the login screen removes the landing page, so
                        // pressing back from login does not return here.
                        startActivity(new Intent(LandingPageActivity.this,LoginActivity.class));
                        finish();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_create_store)
    public void createStore() {
        // This screen is not finished, so pressing back from store registration comes back here.
        startActivity(new Intent(this, RegisterStoreActivity.class));
    }
}
