/*
 * Runs the phone-and-password login screen and, after a good login, picks the next screen by
 * whether the user has a shop. A login click checks the phone format and the password, then calls
 * mPresenter.login(). The IUserView getters below expose the inputs, and Success or onFailure
 * receive the answer. On code "0" the user's details are cached in preferences and uid is read
 * back from them. OpenShopPresenter.findMyShop then answers through findMyShopSuccess, which opens
 * MainActivity or LandingPageActivity.
 */
package com.jalsaria.views.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.iviews.IUserView;
import com.jalsaria.presenter.OpenShopPresenter;
import com.jalsaria.presenter.UserPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Md5Utils;
import com.jalsaria.utils.PrefUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseAppCompatActivity implements IUserView, IOpenShopView {

    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_forget_password)
    ImageButton btnForgetPassword;
    @Bind(R.id.btn_register)
    ImageButton btnRegister;

    private UserPresenter mPresenter;
    private OpenShopPresenter openShopPresenter;
    /**
     * Null until a successful login, then the cached u_userId value; getUid returns it.
     */
    private String uid;
    private  List<FindShopResult.ShopsBean.ShopImgsBean> bannersList;
    private List<FindShopResult.ShopsBean.ShopServicesBean> mServicesBean;
    private List<FindShopResult.ShopsBean.ShopTeamsBean> mTeamsBeen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
        // Both presenters get this activity as context and as attached view, so they are null
        // until initData has run.
        mPresenter = new UserPresenter(this);
        mPresenter.attachView(this);

        openShopPresenter = new OpenShopPresenter(this);
        openShopPresenter.attachView(this);
    }

    @Override
    public String getUserName() {
        String phone = etUsername.getText().toString().trim();
        return phone;
    }

    @Override
    public String getPassword() {
        String pwd = etPassword.getText().toString().trim();
        // Blank input yields null rather than a hash, and onLoginClick's emptiness test relies on
        // that. Otherwise the trimmed text goes through Md5Utils.md5, so the plain password is
        // never returned.
        return TextUtils.isEmpty(pwd) ? null : Md5Utils.md5(pwd);
    }

    @Override
    public String getVcode() {
        return null;
    }

    @Override
    public String getDevType() {
        return null;
    }

    @Override
    public String getChannelid() {
        // Reads the stored channelId preference, giving the empty string when none is saved.
        String channelid = PrefUtils.getString(this,"channelId","");
        L.i("prince","channelid==="+channelid);
        return channelid;
    }

    @Override
    public void msmService(Result result) {

    }

    @Override
    public void clearUserName() {

    }

    @Override
    public void clearPassword() {

    }

    @Override
    public void Success(Result result) {

    }

    @Override
    public void Success(LoginResult result) {
        // The server message is shown for every answer; only code "0" counts as a successful
        // login.
        toast(result.msg);
        if (result.code.equals("0")) {
            //登录成功之后,一些数据信息缓存在本地
            PrefUtils.setString(getApplicationContext(), "u_userId", result.user.id + "");
            PrefUtils.setString(getApplicationContext(), "u_nickname", result.user.nickname);
            PrefUtils.setString(getApplicationContext(), "u_phone", result.user.phone);
            PrefUtils.setString(getApplicationContext(), "u_avatars", result.user.avatars);
            PrefUtils.setString(getApplicationContext(), "u_sex", result.user.sex);
            // The numeric fields id, money, consume and credit are joined with "" because these
            // preferences hold strings.
            PrefUtils.setString(getApplicationContext(), "u_money", result.user.money + "");
            PrefUtils.setString(getApplicationContext(), "u_consume", result.user.consume + "");
            PrefUtils.setString(getApplicationContext(), "u_credit", result.user.credit + "");
            PrefUtils.setString(getApplicationContext(), "u_idNumber", result.user.idNumber);
            PrefUtils.setString(getApplicationContext(), "u_name", result.user.name);
            // finish only marks the activity to close. The lines below still run in this call, so
            // the shop lookup is still made.
            finish();
            // uid must be set before findMyShop, because getUid is how this activity hands out the
            // user id.
            uid = PrefUtils.getString(this,"u_userId","");
            /**查询我的店铺,根据结果跳转页面*/
            openShopPresenter.findMyShop();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Any failure message is only shown; the inputs stay as typed, so the user can retry.
        toast(failedMessage);
    }

    @OnClick(R.id.btn_forget_password)
    public void onForgetPasswordClick() {
        startActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        String phone = getUserName();
        // An optional 0, 86 or 17951, then one of the listed three-digit starts, then exactly 8
        // digits. Example: 13812345678 matches as 138 plus 12345678, and 8613812345678 also
        // matches. 12345678901 fails because 12 is not a listed start.
        String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
        // An empty phone only shows a prompt. Every further check sits in the else branch.
        if (TextUtils.isEmpty(phone)) {
            toast("请您输入手机号");
        } else {
        Pattern p = Pattern.compile(regExp);
        Matcher matcher = p.matcher(phone);
        // Because the pattern is anchored with ^ and $, find succeeds only when the whole trimmed
        // text matches.
        if (!matcher.find()) {
            toast("手机号格式不正确");
            return;
        }

        // getPassword returns null for blank input, so this catches both empty and whitespace-only
        // passwords before any request is made.
        if (TextUtils.isEmpty(getPassword())) {
            toast("请您输入密码");
        } else {
            mPresenter.login();
        }
    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens a confirm dialog and returns true, so the default back handling never
        // runs. Only the positive button closes the screen. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("提醒").setMessage("是否退出")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 点击“取消”后不做任何操作
                        }
                    }).setPositiveButton("退出", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Of the IOpenShopView getters, only getUid returns a value; all the others return null.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getArea() {
        return null;
    }

    @Override
    public String getDetailed_address() {
        return null;
    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getWifi() {
        return null;
    }

    @Override
    public String getStopCart() {
        return null;
    }

    @Override
    public String getShopUserName() {
        return null;
    }

    @Override
    public String getLiAimg() {
        return null;
    }

    @Override
    public String getIdAimg() {
        return null;
    }

    @Override
    public String getIdBimg() {
        return null;
    }

    @Override
    public String getBase64img1() {
        return null;
    }

    @Override
    public String getBase64img2() {
        return null;
    }

    @Override
    public String getBase64img3() {
        return null;
    }

    @Override
    public String getBase64img4() {
        return null;
    }

    @Override
    public String getBase64img5() {
        return null;
    }

    @Override
    public String getBase64img6() {
        return null;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getIntroduce() {
        return null;
    }

    @Override
    public String getJsonTeams() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getLongitude() {
        return null;
    }

    @Override
    public String getLatitude() {
        return null;
    }

    @Override
    public void deleteShopSuccess(Result result) {

    }

    @Override
    public void openShopSuccess(OpenShopResult result) {

    }

    @Override
    public void openShopImgSuccess(Result result) {

    }
    @Override
    public String getIds() {
        return null;
    }

    @Override
    public void findMyShopSuccess(FindShopResult findShopResult) {
        // Code "0" with at least one shop leads to MainActivity. Any other code, or an empty shop
        // list, leads to LandingPageActivity.
        if (findShopResult.getCode().equals("0") && findShopResult.getShops().size() > 0) {
            Intent intent =  new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(getApplicationContext(), LandingPageActivity.class));
        }

    }

}
