/*
 * Lets the user pick a service type in two steps and hands the choice back to the caller. initData
 * builds four fixed category lists, shows the top-level names in the first list and shows the
 * first category's entries in the second. Tapping a first-list row highlights it and refills the
 * shared servicesSecond list with that category. Tapping a second-list row returns the row's text
 * under SERVICE_TYPE with RESULT_OK and finishes.
 */
package com.jalsaria.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.adapter.ServiceAdapter;
import com.jalsaria.core.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceTypeActivity extends BaseAppCompatActivity{
    /**
     * Extra key under which the chosen type is put in the result Intent.
     */
    public final static String SERVICE_TYPE = "service_type";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.lv_service_first)
    ListView lvServiceFirst;
    @Bind(R.id.lv_service_second)
    ListView lvServiceSecond;
    private ServiceAdapter serviceAdapter;
    private List<String> services;
    private List<String> servicesSecond;
    private List<String> servicesMeijia;
    private List<String> servicesMeifa;
    private List<String> servicesMeirong;
    private List<String> servicesZhengxing;
    private Drawable itemBg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_service_type;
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
        tvPreview.setVisibility(View.GONE);
        tvTitle.setText("服务类型");

        // Order matters because a row's position in services is the case number in the first
        // list's click switch: 0 picks servicesMeijia, 1 servicesMeifa, 2 servicesMeirong and 3
        // servicesZhengxing.
        services = new ArrayList<String>();
        services.add("美甲");
        services.add("美发");
        services.add("美容");
        services.add("整形");
        servicesMeijia = new ArrayList<String>();
        servicesMeijia.add("美甲");
        servicesMeijia.add("CND护理");
        servicesMeijia.add("OPI修脚");
        servicesMeijia.add("OPI修手");
        servicesMeijia.add("其他");
        servicesMeifa = new ArrayList<String>();
        servicesMeifa.add("女士烫发");
        servicesMeifa.add("女士染发");
        servicesMeifa.add("女士理发");
        servicesMeifa.add("男士烫发");
        servicesMeifa.add("男士染发");
        servicesMeifa.add("男士理发");
        servicesMeifa.add("儿童理发");
        servicesMeifa.add("编发造型");
        servicesMeifa.add("专业养护");
        servicesMeifa.add("接发");
        servicesMeifa.add("其他");
        servicesMeirong = new ArrayList<String>();
        servicesMeirong.add("肩背按摩");
        servicesMeirong.add("眼部护理");
        servicesMeirong.add("保湿护水");
        servicesMeirong.add("精油开背");
        servicesMeirong.add("胸部按摩");
        servicesMeirong.add("腿部调理");
        servicesMeirong.add("\u5ae9肤护理");
        servicesMeirong.add("全身舒缓");
        servicesMeirong.add("腰部按摩");
        servicesMeirong.add("臀部按摩");
        servicesMeirong.add("全身SPA");
        servicesMeirong.add("紧肤除皱");
        servicesMeirong.add("水光护理");
        servicesMeirong.add("减脂塑形");
        servicesMeirong.add("净化排毒");
        servicesMeirong.add("淋巴按摩");
        servicesMeirong.add("中医美容");
        servicesMeirong.add("祛痘\u5ae9肤");
        servicesMeirong.add("其他");
        servicesZhengxing = new ArrayList<String>();
        servicesZhengxing.add("眼部整形");
        servicesZhengxing.add("鼻部整形");
        servicesZhengxing.add("胸部整形");
        servicesZhengxing.add("吸脂减肥");
        servicesZhengxing.add("紧肤除皱");
        servicesZhengxing.add("口腔整形");
        servicesZhengxing.add("其他");

        // Starts as a copy of servicesMeijia so the second list shows the first category before
        // any tap. The click handler later clears and refills this same object and then notifies
        // serviceAdapter, which was built from it.
        servicesSecond = new ArrayList<String>();
        servicesSecond.addAll(servicesMeijia);
        lvServiceFirst.setAdapter(new ServiceAdapter(getApplicationContext(), services, R.layout.service_type_list_item));
        serviceAdapter = new ServiceAdapter(getApplicationContext(), servicesSecond, R.layout.service_type_list_item);
        lvServiceSecond.setAdapter(serviceAdapter);
        lvServiceFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Walks child views 0 to services.size()-1 of the list, painting the tapped
                // position red and the rest white. Each child is cast to LinearLayout, so the row
                // layout's root must be one.
                for (int i = 0; i < services.size(); i++) {
                    LinearLayout ll = (LinearLayout) parent.getChildAt(i);
                    if (i == position) {
                        ll.setBackgroundColor(Color.RED);
                    } else {
                        ll.setBackgroundColor(Color.WHITE);
                    }
                }
                // Cleared first so entries from the previous category don't remain; a position
                // outside 0 to 3 would leave the list empty.
                servicesSecond.clear();
                switch (position) {
                    case 0:
                        servicesSecond.addAll(servicesMeijia);
                        break;
                    case 1:
                        servicesSecond.addAll(servicesMeifa);
                        break;
                    case 2:
                        servicesSecond.addAll(servicesMeirong);
                        break;
                    case 3:
                        servicesSecond.addAll(servicesZhengxing);
                        break;
                }
                // Without this notification the second list keeps drawing the old rows even though
                // servicesSecond changed.
                serviceAdapter.notifyDataSetChanged();
            }
        });
        lvServiceSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is taken from the row's tv_service_type text, so it is exactly what
                // the row shows rather than a value read from servicesSecond.
                TextView tvServiceType = (TextView) view.findViewById(R.id.tv_service_type);
                String serviceType = tvServiceType.getText().toString();

                Intent intent = new Intent();
                intent.putExtra(SERVICE_TYPE, serviceType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Finishing without setResult leaves the caller with Android's default RESULT_CANCELED and no
     * SERVICE_TYPE extra.
     */
    @OnClick(R.id.back)
    public void onBackClick(){
        finish();
    }
}
