/*
 * Displays one order passed in the launching Intent. initData reads the Serializable extra "order"
 * as a MyOrderResult.TasksBean. It copies the customer, service, address, time, price, shop and
 * agent values into the bound text views. It then shows the wifi and parking labels only when
 * their flags equal 1.
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.core.BaseAppCompatActivity;

public class OrderDetailsActivity extends BaseAppCompatActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_server_type)
    TextView tvServerType;
    @Bind(R.id.tv_customer_location)
    TextView tvCustomerLocation;
    @Bind(R.id.tv_booking_date)
    TextView tvBookingDate;
    @Bind(R.id.tv_need_wifi)
    TextView tvNeedWifi;
    @Bind(R.id.tv_need_parking)
    TextView tvNeedParking;
    @Bind(R.id.tv_consumer_price)
    TextView tvConsumerPrice;
    @Bind(R.id.tv_server_manager)
    TextView tvServerManager;
    @Bind(R.id.tv_agent)
    TextView tvAgent;
    private MyOrderResult.TasksBean tasksBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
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
        tvTitle.setText("订单详情");
        tvPreview.setVisibility(View.GONE);
        // The extra must be present under the key "order" and be a TasksBean, because the cast and
        // every field read below depend on it.
        tasksBean = (MyOrderResult.TasksBean) getIntent().getSerializableExtra("order");
        tvUserName.setText(tasksBean.cusname);
        tvUserPhone.setText(tasksBean.phone);
        tvServerType.setText(tasksBean.serviceType);
        tvCustomerLocation.setText(tasksBean.address);
        tvBookingDate.setText(tasksBean.taskTime);
        // Concatenating with "" turns realPrice into text. If realPrice is an int, passing it bare
        // to setText would be read as a string resource id.
        tvConsumerPrice.setText(tasksBean.realPrice + "");
        tvServerManager.setText(tasksBean.shopname);
        tvAgent.setText(tasksBean.vshopname);
        // Any flag value other than 1 leaves the label at the visibility the layout gives it.
        if (tasksBean.wifi == 1) {
            tvNeedWifi.setVisibility(View.VISIBLE);
        }
        if (tasksBean.stop == 1) {
            tvNeedParking.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the fields used in initData and connects back to onBack.
        ButterKnife.bind(this);
    }
}
