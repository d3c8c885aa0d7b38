/*
 * Shows the user's wallet balance and cash record list, and opens the withdrawal screen. initData
 * attaches a MyMoneyPresenter to this activity as its IMyMoneyView, stores the user id from
 * preferences and requests the money data. The presenter reports back through myMoneySuccess or
 * onFailure. myMoneySuccess fills tvMoney, keeps the balance string in money and rebuilds the list
 * adapter, and onBtnCash hands that string to WithdrawActivity.
 */
package com.jalsaria.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.adapter.MyMoneyAdapter;
import com.jalsaria.bean.MyMoneyEntity;
import com.jalsaria.bean.MyMoneyResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IMyMoneyView;
import com.jalsaria.presenter.MyMoneyPresenter;
import com.jalsaria.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseAppCompatActivity implements IMyMoneyView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tx_balance)
    TextView txBalance;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lv_record)
    ListView lvRecord;
    @Bind(R.id.btn_cash)
    Button btnCash;
    private MyMoneyPresenter mPresenter;
    private String uid, money;

    private ArrayList<MyMoneyEntity> mMyMoneyData;
    private MyMoneyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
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

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    protected void initData() {
        mPresenter = new MyMoneyPresenter(MyWalletActivity.this);
        mPresenter.attachView(MyWalletActivity.this);
        tvTitle.setText("我的钱包");
        tvPreview.setVisibility(View.GONE);

        // uid is set before myMoney() so that getUid returns it during the request. When no id is
        // stored it is the empty string.
        uid = PrefUtils.getString(MyWalletActivity.this, "u_userId", "");
        mPresenter.myMoney();

    }

    @OnClick(R.id.btn_cash)
    public void onBtnCash() {
        Intent intent = new Intent(MyWalletActivity.this,WithdrawActivity.class);

        //传递总钱数
        intent.putExtra("money", money);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick methods; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void myMoneySuccess(MyMoneyResult myMoneyResult) {
        // Only code "0" is handled; any other code leaves the balance and list unchanged.
        if (myMoneyResult.getCode().equals("0")) {//成功

            if (tvMoney != null) {
                // Concatenation turns the balance into text, so 12.5 becomes "12.5". money stays
                // null until a success response arrives while tvMoney is bound, and onBtnCash then
                // passes null as the extra.
                money = myMoneyResult.getBalance()+"";
                tvMoney.setText(money);
            }
            //我的收益记录
            List<MyMoneyResult.CashListBean> myMoneyList = myMoneyResult.getCashList();
            // A null or empty list skips the rebuild. mMyMoneyData then keeps its earlier contents
            // (null before the first filled list), and the new adapter is built from that.
            if (null != myMoneyList && myMoneyList.size() > 0) {
                mMyMoneyData = new ArrayList<>();

                for (int i = 0; i < myMoneyList.size(); i++) {

                    mMyMoneyData.add(new MyMoneyEntity(myMoneyList.get(i).getMoney() + "", myMoneyList.get(i).getFlag(),myMoneyList.get(i).getDescribe(),
                           myMoneyList.get(i).getCreateDate()+""));
                }
            }
            adapter = new MyMoneyAdapter(MyWalletActivity.this, mMyMoneyData);
            // The null check skips the list when the views are unbound. setAdapter and
            // notifyDataSetChanged run under this activity's monitor.
            synchronized (this) {
                if (lvRecord != null) {
                    lvRecord.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {

    }
}
