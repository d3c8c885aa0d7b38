/*
 * Shows two tab buttons that swap the content of fl_proxy between a new-application fragment and
 * an agent-list fragment. onClick first resets both buttons to a white background with black text.
 * It then paints the tapped button red with white text and passes a fresh fragment to
 * replaceFragment. replaceFragment records that fragment in mCurrentFragment and commits a replace
 * transaction that is added to the back stack. No fragment is shown until one of the buttons is
 * tapped.
 */
package com.jalsaria.views.activity;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.views.fragment.MyAgentFragment;
import com.jalsaria.views.fragment.NewApplyFragment;

public class MyAgentActivity extends BaseAppCompatActivity implements View.OnClickListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.btn_new_apply)
    Button btnNewApply;
    @Bind(R.id.btn_my_agent)
    Button btnMyAgent;
    /**
     * Holds only the latest transaction; a new one is begun for each replace because a committed
     * transaction cannot be reused.
     */
    private FragmentTransaction fragmentTransaction;
    private BaseFragment mCurrentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_agent;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The activity itself handles both buttons and tells them apart by view id in onClick.
        btnNewApply.setOnClickListener(this);
        btnMyAgent.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的代理人");
        tvPreview.setVisibility(View.GONE);
    }
    /**
     * Clicks on the back view reach this method through the ButterKnife binder.
     */
    @OnClick(R.id.back)
    public void onBack(){finish();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        // Resetting both buttons first means that after any tap exactly the tapped button is
        // highlighted, whichever one was highlighted before.
        btnNewApply.setBackgroundColor(Color.WHITE);
        btnMyAgent.setBackgroundColor(Color.WHITE);
        btnNewApply.setTextColor(Color.BLACK);
        btnMyAgent.setTextColor(Color.BLACK);
        switch (v.getId()){
            case R.id.btn_new_apply:
                btnNewApply.setBackgroundColor(Color.RED);
                btnNewApply.setTextColor(Color.WHITE);
                replaceFragment(new NewApplyFragment());
                break;
            case R.id.btn_my_agent:
                btnMyAgent.setBackgroundColor(Color.RED);
                btnMyAgent.setTextColor(Color.WHITE);
                replaceFragment(new MyAgentFragment());
                break;
        }
    }
    /**
     * 设置fragment
     */
    private void replaceFragment(BaseFragment fragment) {
        mCurrentFragment = fragment;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_proxy, fragment);
        // Each tap adds a back-stack entry, even when the same tab is tapped twice, and each tap
        // creates a new fragment instance.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
