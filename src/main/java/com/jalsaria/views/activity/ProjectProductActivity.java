/*
 * Shows the shop opening screen. initData sets the title and hides the preview text, submitCheck
 * shows a confirmation dialog, and addProject opens AddServiceActivity.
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

public class ProjectProductActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_preview)
    TextView tvPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_product;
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

    @Override
    protected void initData() {
        tvTitle.setText("开店");
        tvPreview.setVisibility(View.GONE);

    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_submit_check)
    public void submitCheck() {
        // Only a dialog is shown here. Its message tells the user the submission went through and
        // staff will reply within two working days, and its OK button opens MainActivity.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("提交成功，工作人员会在两个工作日内给出反馈")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getApplicationContext() is used because inside this listener, this
                        // refers to the anonymous OnClickListener rather than the activity.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }

                }).show();
    }

    @OnClick(R.id.btn_add_project)
    public void addProject() {
        startActivity(new Intent(this, AddServiceActivity.class));
    }
}
