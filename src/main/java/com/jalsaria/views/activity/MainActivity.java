/*
 * Hosts four tabs, each a container with an icon and a label, and shows the chosen tab's fragment
 * in flContent. initListeners routes clicks on the four containers to onClick. onClick resets
 * every tab's look, highlights the tapped one and swaps in a new fragment through replaceFragment.
 * initData shows the home fragment first, and back must be pressed twice within a second to leave.
 */
package com.jalsaria.views.activity;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.views.fragment.HomeFragment;
import com.jalsaria.views.fragment.MineFragment;
import com.jalsaria.views.fragment.OrderFragment;
import com.jalsaria.views.fragment.StoreManageFragment;

public class MainActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.ll_home)
    LinearLayout llHome;
    @Bind(R.id.iv_order)
    ImageView ivOrder;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;
    @Bind(R.id.iv_mine)
    ImageView ivMine;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.ll_mine)
    LinearLayout llMine;
    @Bind(R.id.iv_store_manage)
    ImageView ivStoreManage;
    @Bind(R.id.tv_store_manage)
    TextView tvStoreManage;
    @Bind(R.id.ll_store_manage)
    LinearLayout llStoreManage;

    private FragmentTransaction fragmentTransaction;
    private BaseFragment mCurrentFragment;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show it.
     */
    private long lastClickBackTimeMillis = 0L;

    @Override
    public void onClick(View v) {
        // Every tab is first reset to its plain icon and black label, so after the switch only the
        // tapped tab is highlighted, whichever tab was active before.
        ivHome.setImageResource(R.mipmap.administration_1);
        ivStoreManage.setImageResource(R.mipmap.home_page_1);
        ivOrder.setImageResource(R.mipmap.order_1);
        ivMine.setImageResource(R.mipmap.personal_1);
        tvHome.setTextColor(Color.BLACK);
        tvStoreManage.setTextColor(Color.BLACK);
        tvOrder.setTextColor(Color.BLACK);
        tvMine.setTextColor(Color.BLACK);

        switch (v.getId()) {
            case R.id.ll_home:
                ivHome.setImageResource(R.mipmap.administration);
                tvHome.setTextColor(Color.RED);
                // A new fragment is built on each click, even when the tapped tab is already
                // showing.
                replaceFragment(new HomeFragment());
                break;
            case R.id.ll_store_manage:
                ivStoreManage.setImageResource(R.mipmap.home_page);
                tvStoreManage.setTextColor(Color.RED);
                replaceFragment(new StoreManageFragment());
                break;
            case R.id.ll_order:
                ivOrder.setImageResource(R.mipmap.order);
                tvOrder.setTextColor(Color.RED);
                replaceFragment(new OrderFragment());
                break;
            case R.id.ll_mine:
                ivMine.setImageResource(R.mipmap.personal);
                tvMine.setTextColor(Color.RED);
                replaceFragment(new MineFragment());
                break;
        }

    }

    private void replaceFragment(BaseFragment fragment) {
        mCurrentFragment = fragment;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.flContent, fragment);
        // Each call starts its own transaction and pushes it on the back stack with no name. Every
        // tab switch, including the first one from initData, is therefore one entry that a
        // back-stack pop would undo.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        llHome.setOnClickListener(this);
        llStoreManage.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llMine.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        replaceFragment(new HomeFragment());
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 实现连点两次程序退出
            long currentClickBackTimeMillis = System.currentTimeMillis();
            // For example, with the hint last shown at 5000 ms, a press at 5600 ms gives a gap of
            // 600, which is not over 1000, so the screen closes. A press at 6500 ms gives 1500, so
            // the hint shows again and 6500 becomes the new mark. A gap of exactly 1000 ms counts
            // as the second press.
            if (currentClickBackTimeMillis - lastClickBackTimeMillis > 1000) {
                Toast.makeText(this, "再按一次退出应用程序", Toast.LENGTH_LONG).show();
                lastClickBackTimeMillis = currentClickBackTimeMillis;
                return true;
            }
            // The tabs are on the fragment back stack, which the default back would pop instead.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
