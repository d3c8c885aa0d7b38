/*
 * Registration screen: takes a phone number, an SMS code and a password, checks them locally, then
 * hands off to UserPresenter. Tapping tvCheckNumber asks the presenter to send a code, and the
 * reply comes back through msmService. register validates the input and calls presenter.register.
 * The presenter reads the input back through the IUserView getters and reports through
 * Success(Result) or onFailure.
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IUserView;
import com.jalsaria.presenter.UserPresenter;
import com.jalsaria.utils.Md5Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseAppCompatActivity implements IUserView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_checkNumber)
    EditText etCheckNumber;
    @Bind(R.id.et_password)
    EditText etPassword;
    private UserPresenter presenter;
    /**
     * Gate for agreeing to the user agreement; register refuses to continue while it is false, and
     * it starts as true.
     */
    private boolean isCheckMark = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        tvCheckNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the presenter to send the SMS code; its reply is toasted in msmService.
                presenter.smsService();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new UserPresenter(this);
        presenter.attachView(this);

        tvTitle.setText("注册");
        tvPreview.setVisibility(View.GONE);
    }

    @Bind(R.id.tv_check_number)
    TextView tvCheckNumber;

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    public String getUserName() {
        // Surrounding spaces are dropped, e.g. " 13812345678 " becomes "13812345678".
        String phone = etUsername.getText().toString().trim();
        return phone;
    }

    @Override
    public String getPassword() {
        String pwd = etPassword.getText().toString().trim();
        // A blank field returns null rather than a hash, which lets register's isEmpty check catch
        // a missing password; otherwise the MD5 of the trimmed text is returned.
        return TextUtils.isEmpty(pwd) ? null : Md5Utils.md5(pwd);
    }

    @Override
    public String getVcode() {
        return etCheckNumber.getText().toString().trim();
    }

    @Override
    public String getDevType() {
        return null;
    }

    @Override
    public String getChannelid() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void msmService(Result result) {
        toast(result.getMsg());
    }

    @Override
    public void clearUserName() {

    }

    @Override
    public void clearPassword() {

    }

    @Override
    public void Success(Result result) {
        toast(result.getMsg());
        // Only code "0" closes the screen; any other code keeps the form open with the message
        // shown.
        if (result.getCode().equals("0")) {
            finish();
        }
    }

    @Override
    public void Success(LoginResult result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        toast(failedMessage);
    }

    @OnClick(R.id.btn_register)
    public void register() {

        String phone = getUserName();
        // An optional 0, 86 or 17951 prefix, then an 11-digit number whose first digits fall in
        // the listed ranges; e.g. "8613812345678" and "13812345678" match, while "12345678901"
        // fails because 12 is not listed.
        String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
        // Checks run in order (agreement, phone present, phone format, password), and each failure
        // toasts and stops before the presenter is called.
        if (!isCheckMark) {
            toast("请点击同意用户协议");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请您输入手机号");
            return;
        } else {
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(phone);
            // With ^ and $ in the pattern, find succeeds only when the whole trimmed phone
            // matches.
            if (!m.find()) {
                toast("手机号格式不正确");
                return;
            }
        }
        // Calls getPassword again, so a blank password is seen as null here.
        if (TextUtils.isEmpty(getPassword())) {
            toast("请您输入密码");
            return;
        }
        // Reached only when every check passes; the presenter then reads the phone, code and
        // hashed password through the getters above.
        presenter.register();
    }


}
