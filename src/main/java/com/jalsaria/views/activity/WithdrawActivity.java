/*
 * Withdrawal screen that collects an account and an amount, records the chosen payment method as a
 * string flag, and hands the request to WithdrawPresenter. It serves the presenter's inputs
 * through the IWithdrawView getters. initData creates and attaches the presenter, reads uid from
 * preferences and sets flag to "1", and the radio listeners overwrite flag on each check.
 * onBtnConfirm calls withdraw only when both text fields hold non-blank text. Both success and
 * failure are shown as a toast and logged.
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IWithdrawView;
import com.jalsaria.presenter.WithdrawPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseAppCompatActivity implements IWithdrawView {


    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.et_withdraw_cash)
    EditText etWithdrawCash;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.tv_account_recharge)
    TextView tvAccountRecharge;
    @Bind(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @Bind(R.id.rb_alipay)
    RadioButton rbAlipay;
    @Bind(R.id.rb_weixin)
    RadioButton rbWeixin;
    @Bind(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;

    /**
     * Balance text taken from the launching intent's "money" extra; it is only displayed.
     */
    private String money;
    private WithdrawPresenter mPresenter;
    /**
     * uid comes from preferences, and flag is "1" or "0" depending on the checked radio button.
     * amount and account are re-read from the text fields whenever their getters run.
     */
    private String uid, flag, amount, account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Only the transition to checked writes flag, so the uncheck that comes with switching
        // buttons never resets it.
        rbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    flag = "1";
                }
            }
        });
        rbWeixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {

                    flag = "0";
                }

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

        // The presenter must exist before a confirm click can arrive, because onBtnConfirm calls
        // withdraw on it.
        mPresenter = new WithdrawPresenter(this);
        mPresenter.attachView(this);

        tvTitle.setText("提现");
        tvPreview.setVisibility(View.GONE);
        money = getIntent().getStringExtra("money");
        tvAccountRecharge.setText(money);
        // When the preference is missing, uid is an empty string, and getUid passes it on
        // unchanged.
        uid = PrefUtils.getString(this, "u_userId", "");

        // This default equals the value rbAlipay sets, so a request sent without touching either
        // radio button carries "1".
        flag = "1";
    }

    //提现
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirm() {
        account = etAccount.getText().toString().trim();
        amount = etWithdrawCash.getText().toString().trim();
        // Account is checked first, so when both fields are blank only the account prompt shows.
        // Because of the trim, input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(account)) {
            toast("请输入您的账号");
        } else if (TextUtils.isEmpty(amount)) {
            toast("请输入提现金额");
        } else {
            mPresenter.withdraw();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the confirm click listener through
        // WithdrawActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public String getUid() {
        L.i("uid= " + uid);
        return uid;
    }

    @Override
    public String getFlag() {
        L.i("flag= " + flag);
        return flag;
    }

    @Override
    public String getAmount() {
        // Re-reads the field instead of using the value captured in onBtnConfirm, so it returns
        // whatever the field holds when the getter is called.
        amount = etWithdrawCash.getText().toString().trim();


        L.i("amount= " + amount);
        return amount;
    }

    @Override
    public String getAccount() {
        account = etAccount.getText().toString().trim();

        L.i("account= " + account);
        return account;
    }

    @Override
    public void withdrawSuccess(Result result) {
        toast(result.getMsg());
        L.i(result.getMsg());
    }

    @Override
    public void onFailure(String failedMessage) {
        // The failure message is shown and logged unchanged; no field or state is reset, so the
        // user can retry with the same input.
        toast(failedMessage);
        L.i(failedMessage);

    }
}
