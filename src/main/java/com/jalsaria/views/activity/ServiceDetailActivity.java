/*
 * Shows one shop service passed in by intent extras and lets the user edit or delete it. initData
 * reads the extras, fills the image, introduce, price and commission views, and attaches a
 * ShopPresenter with this activity as its IShopView. Delete goes through a confirmation dialog to
 * mPresenter.deleteService, which reads the shop id back through getIds; a success result with
 * code "0" closes the screen. Edit opens EditServiceActivity with the same sid and service object.
 */
package com.jalsaria.views.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IShopView;
import com.jalsaria.presenter.ShopPresenter;
import com.jalsaria.utils.L;

import java.math.BigDecimal;

public class ServiceDetailActivity extends BaseAppCompatActivity implements IShopView {

    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "shopservice" extra. initData dereferences it right away, so the launching
     * intent must carry it.
     */
    private FindShopResult.ShopsBean.ShopServicesBean service;
    @Bind(R.id.iv_add_img)
    ImageView ivAddImg;
    @Bind(R.id.tv_service_introduce)
    TextView tvServiceIntroduce;
    @Bind(R.id.tv_service_price)
    TextView tvServicePrice;

    @Bind(R.id.tv_commission_scale)
    TextView tvCommissionScale;
    private String id;
    private String sid;
    private ShopPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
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
        tvTitle.setText("服务详情");
        tvPreview.setText("删除");

        id = getIntent().getStringExtra("id");
        sid = getIntent().getStringExtra("sid");
        L.i("prince", "sid========" + sid);
        service = (FindShopResult.ShopsBean.ShopServicesBean) getIntent().getSerializableExtra("shopservice");

        BitmapUtils bitmapUtils = new BitmapUtils(this);
        bitmapUtils.display(ivAddImg, service.getImgUrl());
        tvServiceIntroduce.setText(service.getIntroduce());
        tvServicePrice.setText("" + service.getPrice());
        // BigDecimal shifts the decimal point instead of multiplying a double. For example, a
        // commission of 0.15 becomes 15, then 15.0, and is shown as "15.0%".
        tvCommissionScale.setText(BigDecimal.valueOf(service.getCommission()).movePointRight(2).doubleValue() + "%");
        // id is already set above, so getIds returns it once the delete dialog can be confirmed.
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);


    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_edit_service)
    public void editService() {
        Intent intent = new Intent(this, EditServiceActivity.class);
        // EditServiceActivity receives the same sid extra, and the service object under the same
        // "shopservice" key this screen was launched with.
        intent.putExtra("sid", sid);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopservice", service);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tv_preview)
    public void deleteService() {
        // The negative button has no listener, so it just dismisses the dialog and nothing is
        // deleted.
        new AlertDialog.Builder(this).setMessage("确认要删除该项目？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteService();

            }
        }).setNegativeButton("返回", null).show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Of the IShopView getters, only getIds supplies data on this screen; the rest return null.
     */
    @Override
    public String getServiceName() {
        return null;
    }

    @Override
    public String getServiceIntroduce() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getCommission() {
        return null;
    }

    @Override
    public String getSid() {
        return null;
    }

    @Override
    public String getIds() {
        return id;
    }

    @Override
    public void addServiceSuccess(Result result) {

    }

    @Override
    public void deleteServiceSuccess(Result result) {
        // Only code "0" closes the screen; any other code leaves it open with no message.
        if (TextUtils.equals("0", result.getCode())) {
            finish();
        }
    }

    @Override
    public void updateServiceSuccess(Result result) {

    }

    @Override
    public void findServiceSuccess(ShopServiceResult result) {

    }

    @Override
    public void addBaseImgSuccess(ImageUploadResult result) {

    }

    @Override
    public void onFailure(String failedMessage) {

    }
}
