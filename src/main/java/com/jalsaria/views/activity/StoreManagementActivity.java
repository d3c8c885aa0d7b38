/*
 * Hosts the shop-information screen, where three tab buttons swap a fragment inside fl_content,
 * starting with BasicMessageFragment. The shop to manage arrives as the "shop" intent extra and is
 * kept in the static shop field, which is read in initData and again in onResume. The detail tab
 * gets the whole shop as an argument, and the service tab gets its service list and id. The title
 * bar's preview view is hidden.
 */
package com.jalsaria.views.activity;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.views.fragment.BasicMessageFragment;
import com.jalsaria.views.fragment.DetailMessageFragment;
import com.jalsaria.views.fragment.ServiceItemFragment;

import java.io.Serializable;

public class StoreManagementActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.btn_basic_message)
    Button btnBasicMessage;
    @Bind(R.id.btn_detail_message)
    Button btnDetailMessage;
    @Bind(R.id.btn_service_item)
    Button btnServiceItem;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Holds only the most recent transaction; replaceFragment begins a fresh one for every switch.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Set by replaceFragment on every switch and also by setCurrentFragment, so it names the last
     * fragment handed to either.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Static, so the tabs can read it; each instance sets its own shop on creation and on resume.
     */
    public static FindShopResult.ShopsBean shop;

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        mCurrentFragment = currentFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_msg_management;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // All three tabs share this activity's onClick, which tells them apart by view id.
        btnBasicMessage.setOnClickListener(this);
        btnDetailMessage.setOnClickListener(this);
        btnServiceItem.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("店铺信息管理");
        tvPreview.setVisibility(View.GONE);
        // The first tab is shown with no arguments, and the tab buttons keep their layout colors
        // until one is clicked.
        replaceFragment(new BasicMessageFragment());
        shop = (FindShopResult.ShopsBean) getIntent().getSerializableExtra("shop");
    }

    @Override
    public void onClick(View v) {
        // All three buttons are reset to white with black text before the clicked one is painted
        // red with white text, so only one looks selected.
        btnBasicMessage.setBackgroundColor(Color.WHITE);
        btnDetailMessage.setBackgroundColor(Color.WHITE);
        btnServiceItem.setBackgroundColor(Color.WHITE);

        btnBasicMessage.setTextColor(Color.BLACK);
        btnDetailMessage.setTextColor(Color.BLACK);
        btnServiceItem.setTextColor(Color.BLACK);
        switch (v.getId()) {
            case R.id.btn_basic_message:
                btnBasicMessage.setBackgroundColor(Color.RED);
                btnBasicMessage.setTextColor(Color.WHITE);
                replaceFragment(new BasicMessageFragment());
                break;
            case R.id.btn_detail_message:
                btnDetailMessage.setBackgroundColor(Color.RED);
                btnDetailMessage.setTextColor(Color.WHITE);
                DetailMessageFragment detailMessageFragment = new DetailMessageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shop",shop);
                detailMessageFragment.setArguments(bundle);
                replaceFragment(detailMessageFragment);
                break;
            case R.id.btn_service_item:
                btnServiceItem.setBackgroundColor(Color.RED);
                btnServiceItem.setTextColor(Color.WHITE);
                ServiceItemFragment serviceItemFragment = new ServiceItemFragment();
                Bundle bundle2 = new Bundle();
                // Needs shop to be non-null, so the launching intent must carry a "shop" extra.
                // The list from getShopServices is cast to Serializable, so at runtime it must be
                // a serializable list type, and the id goes in as a string.
                bundle2.putSerializable("shopService", (Serializable) shop.getShopServices());
                bundle2.putString("id", "" + shop.getId());
                serviceItemFragment.setArguments(bundle2);
                replaceFragment(serviceItemFragment);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        shop = (FindShopResult.ShopsBean) getIntent().getSerializableExtra("shop");
    }

    /**
     * replace removes whatever fragment fl_content holds, and no addToBackStack call is made, so
     * earlier tabs are not kept in the back stack.
     */
    private void replaceFragment(BaseFragment fragment) {
        mCurrentFragment = fragment;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment);
        fragmentTransaction.commit();
    }


}
