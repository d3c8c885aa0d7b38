/*
 * Lets the user pick one of four service types from a radio group and returns the choice to the
 * calling activity. onCheckedChanged stores a fixed label for the checked button in serviceType.
 * comfirm puts that label in the result intent under SERVICE_TYPE with RESULT_OK, then finishes.
 * The back view finishes without setting any result. The view fields are filled by
 * ButterKnife.bind in onCreate, which also routes btn_confirm clicks to comfirm.
 */
package com.jalsaria.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseAppCompatActivity;

public class ManageTypeActivity extends BaseAppCompatActivity implements RadioGroup.OnCheckedChangeListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.rb_meirong)
    RadioButton rbMeirong;
    @Bind(R.id.rb_meijia)
    RadioButton rbMeijia;
    @Bind(R.id.rb_meifa)
    RadioButton rbMeifa;
    @Bind(R.id.rb_zhengxing)
    RadioButton rbZhengxing;
    @Bind(R.id.rg_service_type)
    RadioGroup rgServiceType;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Key the caller reads from the result intent; its value is whatever serviceType holds at the
     * moment of confirming.
     */
    public static final String SERVICE_TYPE="server_type";
    /**
     * Stays null until a radio button is checked, so confirming before any choice puts a null
     * extra in the result.
     */
    String serviceType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_type;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Registers this activity so that each change of the checked button updates serviceType.
        rgServiceType.setOnCheckedChangeListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("店铺类型");
        tvPreview.setVisibility(View.GONE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.btn_confirm)
    public void comfirm(){
        Intent intent=new Intent();
        intent.putExtra(SERVICE_TYPE,serviceType);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the last check counts: checking rb_meijia and then rb_meifa leaves the rb_meifa
        // label. Ids outside these four cases leave serviceType unchanged.
        switch (checkedId){
            case R.id.rb_meirong:serviceType="美容";
                break;
            case R.id.rb_meijia:serviceType="美甲";
                break;
            case R.id.rb_meifa:serviceType="美发";
                break;
            case R.id.rb_zhengxing:serviceType="整形";
                break;
        }
    }
}
