/*
 * A fixed about screen: initData sets the title to 关于 and hides the preview view, and the layout's
 * back button and two rows are wired by annotation.
 */
package com.jalsaria.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;

/**
 * 关于: opens the function introduction and the help and feedback screens.
 */
public class AboutWDDJActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_preview)
    TextView tvPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_wddj;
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
        tvTitle.setText("关于");
        tvPreview.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void onBack() {
        // Finishing returns to the screen that opened this one, with no result set.
        finish();
    }

    @OnClick(R.id.ll_function_introduce)
    public void onFunctionIntroduce() {
        // Each row pushes a new activity on top, and this screen stays beneath it for the back
        // press.
        startActivity(new Intent(this, FunctionIntroduceActivity.class));
    }

    @OnClick(R.id.ll_help_feedback)
    public void onHelpFeedback() {
        startActivity(new Intent(this, HelpFeedbackActivity.class));
    }
}
