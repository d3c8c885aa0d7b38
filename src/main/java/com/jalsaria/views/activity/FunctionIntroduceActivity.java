/*
 * Shows the feature-introduction page. It sets the title, hides the preview text, and loads an
 * HTML page from the server at Contants.HOST into a WebView with JavaScript and zoom enabled.
 * Tapping the back view just finishes the activity.
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.utils.Contants;

public class FunctionIntroduceActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_introduce;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        tvTitle.setText("功能介绍");
        tvPreview.setVisibility(View.GONE);
        // The page path is appended to Contants.HOST, so the content comes from whatever host that
        // constant holds.
        webView.loadUrl(Contants.HOST + "/HTML/FunctionIntroduction/FunctionIntroduction.html");
        setWebSettings();
    }

    /**
     * Turns on JavaScript for the page, plus pinch zoom and the on-screen zoom buttons.
     */
    private void setWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        //设置缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
    }
}
