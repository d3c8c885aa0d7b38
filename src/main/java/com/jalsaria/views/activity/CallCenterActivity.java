/*
 * Shows a customer-service screen whose phone row calls the number displayed in tvNumber. A tap
 * builds an ACTION_CALL intent; if CALL_PHONE is not yet granted, it requests the permission
 * instead, and a grant reruns the same handler to place the call. initData sets the title and
 * hides the help and preview views, and onCreate binds the views through ButterKnife.
 */
package com.jalsaria.views.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;

public class CallCenterActivity  extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_help)
    TextView tvHelp;

    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.back)
    LinearLayout back;

    @Bind(R.id.ll_online_service)
    LinearLayout llOnlineService;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.ll_phone_service)
    LinearLayout llPhoneService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.ll_phone_service)
    public void onPhoneService(){
        // The number is read from the TextView at tap time, so whatever the layout or code puts in
        // tvNumber is what gets dialed.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tvNumber.getText().toString()));
        // Without CALL_PHONE the permission is requested; the call follows once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Returns without calling; request code 1 is not checked on the way back, since any
            // grant reruns onPhoneService.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rerunning onPhoneService after a grant passes the permission check and starts the call;
        // a denial ends the flow silently.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPhoneService();
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("客服中心");
        tvHelp.setVisibility(View.GONE);
        tvPreview.setVisibility(View.GONE);

    }

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click handlers through
        // CallCenterActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
