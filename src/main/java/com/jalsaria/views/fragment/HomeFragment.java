/*
 * Shows the signed-in user's shop on a list with a header that holds a search box, a name and
 * introduction line, and an image banner. initData reads the saved user id, asks OpenShopPresenter
 * for the user's shops and builds the header. findMyShopSuccess then collects the shop names,
 * attaches the banner adapter and a Handler that advances the banner every 3 s, and shows the shop
 * whose name equals the last search text. getShop runs the same lookup when the search row is
 * clicked. Both paths replace the shared banner, team and service list fields, then notify the
 * adapters that read them.
 */
package com.jalsaria.views.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.adapter.ShopDetailAdapter;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.presenter.OpenShopPresenter;
import com.jalsaria.utils.GlideUtils;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IOpenShopView {
    private int indx;
    @Bind(R.id.lv_home)
    ListView mListView;
    /**
     * Names from the last successful reply, searched by getShop and findMyShopSuccess; it starts
     * empty, so a search before any reply matches nothing and changes nothing.
     */
    private List<String> names = new ArrayList<>();
    private List<FindShopResult.ShopsBean> shopsBeanList;
    private Handler mHandler;
    /**
     * Last shop matched by name; it is kept when a later search finds no match, so the earlier
     * shop is shown again.
     */
    private FindShopResult.ShopsBean shopsBean;
    private ViewPager vpBanner;
    /**
     * Images MyPagerAdapter draws; each shop choice replaces the list object rather than editing
     * it, so notifyDataSetChanged must follow.
     */
    private List<FindShopResult.ShopsBean.ShopImgsBean> bannersList;
    private MyPagerAdapter mPagerApdater;
    private List<FindShopResult.ShopsBean.ShopTeamsBean> mTeamsBeen;
    private List<FindShopResult.ShopsBean.ShopServicesBean> mServicesBean;

    private ShopDetailAdapter mShopDetailAdapter;
    private View headerView;
    private View llySearch;
    private EditText etSearch;
    private TextView tvShopName;
    private TextView shopIntroduce;
    /**
     * Last search text. Being static, it outlives this instance, so a new instance's
     * findMyShopSuccess selects the same shop.
     */
    private static String shop1;
    private LinearLayout llSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's onCreateView supplies the root view for this layout, and ButterKnife
        // binds mListView on that view.
        setRootView(R.layout.fragment_home);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * This screen supplies no shop fields to the presenter: every IOpenShopView getter here
     * returns null except getUid.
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
        // uid is read in initData from the saved "u_userId" preference: an empty string if none
        // was saved, null before initData runs.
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
    public String getIds() {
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
    public void findMyShopSuccess(FindShopResult findShopResult) {
        // Only code "0" is handled; any other code leaves the screen unchanged. The code is
        // expected to be non-null.
        if (findShopResult.getCode().equals("0")) {
            shopsBeanList = findShopResult.getShops();
            // A new list on each reply, so names from an earlier reply are not kept.
            names = new ArrayList<>();
            if (shopsBeanList != null && shopsBeanList.size() > 0) {
                // The outer loop repeats the inner one, so each name is added once per shop: with
                // 3 shops, names holds 9 entries. Duplicates do not change the lookup below, where
                // the last matching shop wins.
                for (int i = 0; i < shopsBeanList.size(); i++) {
                    for (int z = 0; z < shopsBeanList.size(); z++) {
                        L.i("prince","shopname===="+shopsBeanList.get(z).getName());
                        names.add(shopsBeanList.get(z).getName());
                    }
                }

                // A new adapter on each reply; it reads bannersList, which still holds initData's
                // empty list or the previous shop's images.
                mPagerApdater = new MyPagerAdapter();
                vpBanner.setAdapter(mPagerApdater);
                // The handler is made only once, so a later reply does not start a second advance
                // loop.
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            // 循环显示界面
                            if (vpBanner != null) {
                                int currentItem = vpBanner
                                        .getCurrentItem();
                                currentItem++;
                                // Wraps to the first page: with 4 images, page 3 goes to 0. With
                                // no images, size − 1 is −1, so the index is always reset to 0.
                                if (currentItem > bannersList.size() - 1) {
                                    currentItem = 0;
                                }
                                vpBanner.setCurrentItem(currentItem);
                            }
                            // Each message queues the next, so the loop runs until
                            // removeCallbacksAndMessages is called on touch, in onPause or in
                            // onDestroy.
                            sendEmptyMessageDelayed(0, 3000);
                        }
                    };
                    // While paused, onResume starts the cycling instead.
                    if (isResumed()) {
                        mHandler.sendEmptyMessageDelayed(0, 3000);// 3s后发消息，用于界面更新
                    }
                }

                vpBanner.setOnTouchListener(new View.OnTouchListener() {

                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // 当触屏时停止播放
                                mHandler.removeCallbacksAndMessages(null);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                // 抬起时从新开始播放
                                mHandler.sendEmptyMessageDelayed(0, 3000);
                                break;
                        }
                        // Returning false leaves the touch to the ViewPager, so swiping still
                        // works while the loop is stopped.
                        return false;
                    }
                });

                // Until a shop matches, the list shows initData's adapter with empty service and
                // team lists.
                mListView.setAdapter(mShopDetailAdapter);

                for (String name : names) {
                    // With no search yet, shop1 is null and no name matches; shopsBean then keeps
                    // its earlier value.
                    if (name != null && name.equals(shop1)) {
                        for (FindShopResult.ShopsBean shopsBean1 : shopsBeanList) {
                            if (shopsBean1.getName().equals(name)) {
                                shopsBean = shopsBean1;
                            }
                        }
                    }
                }

                if (shopsBean != null) {
                    tvShopName.setText(("店铺名称：") + shopsBean.getName());
                    shopIntroduce.setText(("店铺介绍：") + shopsBean.getIntroduce());
                    bannersList = shopsBean.getShopImgs();
                    mTeamsBeen = shopsBean.getShopTeams();
                    mServicesBean = shopsBean.getShopServices();
                    // A new ShopDetailAdapter over the chosen shop's lists. Then the banner is
                    // notified, and getItemPosition makes it rebuild every page with the new
                    // images.
                    mListView.setAdapter(new ShopDetailAdapter(getActivity(), mServicesBean, mTeamsBeen));
                    mPagerApdater.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {

    }

    @Override
    protected void initListener() {

    }

    private OpenShopPresenter mPresenter;
    private String uid;

    @Override
    protected void initData() {
        // uid is read before findMyShop, so getUid already returns the saved id when the request
        // is made.
        mPresenter = new OpenShopPresenter(getActivity());
        mPresenter.attachView(this);
        uid = PrefUtils.getString(getActivity(), "u_userId", "");
        mPresenter.findMyShop();

        // Empty lists give both adapters non-null data before any reply; getCount calls
        // bannersList.size().
        mServicesBean = new ArrayList<>();
        mTeamsBeen = new ArrayList<>();
        bannersList = new ArrayList<>();

        mShopDetailAdapter = new ShopDetailAdapter(getActivity(), mServicesBean, mTeamsBeen);
        mShopDetailAdapter.setservicesBean(mServicesBean);
        mShopDetailAdapter.setTeamsBeen(mTeamsBeen);

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, null, false);
        llySearch = headerView.findViewById(R.id.lly_search);
        etSearch = (EditText) headerView.findViewById(R.id.et_search);
        llSearch = (LinearLayout) headerView.findViewById(R.id.ll);
        tvShopName = (TextView) headerView.findViewById(R.id.tv_shop_name);
        shopIntroduce = (TextView) headerView.findViewById(R.id
                .tv_shop_introduce);
        vpBanner = (ViewPager) headerView.findViewById(R.id.viewPager);
        // The header goes on the list before any adapter is set in this method; passing false
        // makes the header row not selectable.
        mListView.addHeaderView(headerView, null, false);

        // Shows the first shop if shops are already loaded; otherwise findMyShopSuccess fills the
        // header later.
        if (shopsBeanList != null && shopsBeanList.size() > 0) {
            tvShopName.setText(("店铺名称：") + shopsBeanList.get(0).getName());
            shopIntroduce.setText(("店铺介绍：") + shopsBeanList.get(0).getIntroduce());
            bannersList = shopsBeanList.get(0).getShopImgs();
            mTeamsBeen = shopsBeanList.get(0).getShopTeams();
            mServicesBean = shopsBeanList.get(0).getShopServices();
            mListView.setAdapter(new ShopDetailAdapter(getActivity(), mServicesBean, mTeamsBeen));
            mPagerApdater.notifyDataSetChanged();
        }

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShop();
            }
        });

    }

    public void getShop() {
        // The text is trimmed before it is stored, so "  shop " matches "shop". Empty or blank
        // input does nothing.
        shop1 = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(shop1)) {
            // Same lookup as in findMyShopSuccess; storing shop1 first lets a later reply select
            // this shop again.
            for (String name : names) {
                if (name != null && name.equals(shop1)) {
                    for (FindShopResult.ShopsBean shopsBean1 : shopsBeanList) {
                        if (shopsBean1.getName().equals(name)) {
                            shopsBean = shopsBean1;
                        }
                    }
                }
            }

            if (shopsBean != null) {
                tvShopName.setText(("店铺名称：") + shopsBean.getName());
                shopIntroduce.setText(("店铺介绍：") + shopsBean.getIntroduce());
                bannersList = shopsBean.getShopImgs();
                mTeamsBeen = shopsBean.getShopTeams();
                mServicesBean = shopsBean.getShopServices();
                mListView.setAdapter(new ShopDetailAdapter(getActivity(), mServicesBean, mTeamsBeen));
                mPagerApdater.notifyDataSetChanged();
            }
        }
    }

    /**
     * Queues a banner advance 3 s after the fragment returns to the foreground, once the handler
     * exists; each advance queues the next.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(0, 3000);// 3s后发消息，用于界面更新
        }
    }

    /**
     * Stops the cycling while the fragment is in the background; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued advances and drops the handler; a later findMyShopSuccess would create a
        // new one.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


    /**
     * One ImageView per entry of bannersList, made as each page is needed and loaded from its URL
     * through GlideUtils.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView iv = new ImageView(getActivity());
            // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = bannersList.get(position).getUrl();
            GlideUtils.display(iv, url);
            // The view is added to the container and is also returned as the page key, which is
            // what isViewFromObject compares by identity.
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads the live field, so after bannersList is replaced the ViewPager must be told
            // through notifyDataSetChanged, or it throws when it sees the count change.
            return bannersList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Pages are made anew on notifyDataSetChanged, so they show the chosen shop's images.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
