/*
 * Collects written feedback and a phone number and submits them through HelpFeedbackPresenter. The
 * commit button calls helpFeedback, and getPhone and getFeedback return the typed text trimmed.
 * helpSuccess logs the reply message and shows it as a toast, and closes the screen only when the
 * code is "0".
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IHelpFeedbackView;
import com.jalsaria.presenter.HelpFeedbackPresenter;
import com.jalsaria.utils.L;

public class HelpFeedbackActivity extends BaseAppCompatActivity implements IHelpFeedbackView {

    @Bind(R.id.add_content)
    EditText addContent;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Created and attached in initData and called by the commit listener, so that listener assumes
     * initData has already run.
     */
    private HelpFeedbackPresenter mPresneter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.et_phone)
    EditText etPhone;
    /**
     * Holds the phone value that getPhone last read; it is overwritten on every call.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresneter.helpFeedback();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresneter = new HelpFeedbackPresenter(this);
        mPresneter.attachView(this);

        tvTitle.setText("意见反馈");
        tvPreview.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through HelpFeedbackActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public String getPhone() {
        phone = etPhone.getText().toString().trim();
        return phone != null? phone : "";
    }

    @Override
    public String getFeedback() {
        String feedback = addContent.getText().toString().trim();
        return feedback == null? "" : feedback;
    }

    @Override
    public void helpSuccess(Result result) {
        L.i(result.getMsg());
        toast(result.getMsg());
        // Any code other than "0" keeps the form open so the user can edit it and send again.
        if (result.getCode().equals("0")){
            finish();
        }
    }

    @Override
    public void onFailure(String failedMessage) {

    }
}
