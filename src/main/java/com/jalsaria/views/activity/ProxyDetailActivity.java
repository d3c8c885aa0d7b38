/*
 * Shows one virtual shop: its name, phone, address, description, a list of comments and a paged
 * image gallery with a dot indicator. initData creates the presenter, reads the "id" extra and
 * starts the lookup; the result arrives in findVirtualShopSuccess. On code "0" that method fills
 * the text views, builds the comment adapter, and creates one ImageView and one gray dot per
 * image. It then measures the dot spacing once layout finishes and attaches ViewPagerAdapter and
 * GuidePageListener. Both inner classes read the lists and mPointWidth that the success callback
 * fills, so they work only after that callback has run.
 */
package com.jalsaria.views.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.adapter.ShopCommentAdapter;
import com.jalsaria.bean.FindVirtualShopResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IFindVirtualShopView;
import com.jalsaria.presenter.FindVirtualShopPresenter;
import com.jalsaria.utils.L;

import java.util.ArrayList;
import java.util.List;

public class ProxyDetailActivity extends BaseAppCompatActivity implements IFindVirtualShopView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_tel)
    TextView tvShopTel;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @Bind(R.id.tv_shop_comment)
    TextView tvShopComment;
    @Bind(R.id.lv_shop_comment)
    ListView lvShopComment;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @Bind(R.id.view_red_point)
    View viewRedPoint;
    private FindVirtualShopPresenter mPresenter;
    private ShopCommentAdapter adapter;
    /**
     * Pixel distance between the left edges of the first two dots, measured after layout; it stays
     * 0 with fewer than two images, so the red dot then never moves.
     */
    private int mPointWidth;// 小灰点间的距离
    private BitmapUtils mBitmapUtils;
    /**
     * One ImageView per entry of shopImgsDatas, in the same order; the pager pages are these exact
     * views.
     */
    private List<ImageView> mImageViewDatas;
    private List<FindVirtualShopResult.VirtualShopBean.ShopImgsBean> shopImgsDatas;
    private List<FindVirtualShopResult.VirtualShopBean.EvaluateBean> evaluateBeanDatas;
    /**
     * Shop id taken from the launching intent, or -1 when the extra is absent.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new FindVirtualShopPresenter(this);
        mPresenter.attachView(this);

        tvTitle.setText("店铺名称");
        tvPreview.setVisibility(View.GONE);
        // Read before findVirtualShop so getId already holds the intent's value when the lookup
        // runs.
        id = getIntent().getIntExtra("id", -1);
        mPresenter.findVirtualShop();

        mBitmapUtils = new BitmapUtils(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public String getId() {
        // Concatenation turns the int into text, e.g. 42 gives "42" and a missing extra gives
        // "-1".
        return id + "";
    }

    @Override
    public void findVirtualShopSuccess(FindVirtualShopResult result) {

        // The message is toasted for every result, including failures reported through a non-"0"
        // code.
        toast(result.msg);
        L.i(result.msg);
        // Only code "0" fills the screen; any other code leaves the views as they were and only
        // shows the message.
        if (result.code.equals("0")) {
            tvShopName.setText(result.virtualShop.name);
            tvShopTel.setText(result.virtualShop.tel);
            // City and area are joined with no separator.
            tvShopAddress.setText(result.virtualShop.city + result.virtualShop.area);
            tvShopDescribe.setText(result.virtualShop.introduce);
            // The label is followed directly by the comment count, e.g. three comments give
            // "店铺评论3".
            tvShopComment.setText("店铺评论" + result.virtualShop.evaluate.size());
            shopImgsDatas = new ArrayList<>();
            // Copies the images into a fresh list that the pager adapter's getCount reads later.
            for (int i = 0; i < result.virtualShop.shopImgs.size(); i++) {
                FindVirtualShopResult.VirtualShopBean.ShopImgsBean shopImgsBean = result.virtualShop.shopImgs.get(i);
                shopImgsDatas.add(shopImgsBean);
                L.i("prince", shopImgsDatas.get(i).url);
            }

            evaluateBeanDatas = new ArrayList<>();
            for (int i = 0; i < result.virtualShop.evaluate.size(); i++) {
                FindVirtualShopResult.VirtualShopBean.EvaluateBean evaluateBean = result.virtualShop.evaluate.get(i);
                evaluateBeanDatas.add(evaluateBean);
            }
            adapter = new ShopCommentAdapter(this, evaluateBeanDatas);
            lvShopComment.setAdapter(adapter);

            // 初始化图片数据
            mImageViewDatas = new ArrayList<>();
            for (int i = 0; i < shopImgsDatas.size(); i++) {
                ImageView img = new ImageView(this);
                // mBitmapUtils loads the url into the new view, which is created here, before it
                // is ever attached to the pager.
                mBitmapUtils.display(img, shopImgsDatas.get(i).url);
                mImageViewDatas.add(img);
            }

            // 初始化引导页小圆点
            for (int i = 0; i < shopImgsDatas.size(); i++) {
                View point = new View(this);
                point.setBackgroundResource(R.drawable.shape_point_gray);

                // Each dot is 20 × 20 pixels, since LinearLayout.LayoutParams takes raw pixel
                // sizes.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                point.setLayoutParams(params);// 设置圆点大小

                // Only dots after the first get a left margin, so the gap falls between dots; with
                // width 20 and margin 10, neighbouring left edges end up 30 px apart.
                if (i > 0) {
                    params.leftMargin = 10;// 设置圆点间隔
                }
                point.setLayoutParams(params);// 重新给小圆点设置布局参数

                llPointGroup.addView(point);// 将圆点添加给线性布局
            }

            // Child positions are known only after layout, so the spacing is measured in a
            // global-layout callback instead of right after addView.
            llPointGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        // 当layout结束后回调此方法
                        @Override
                        public void onGlobalLayout() {
                            System.out.println("layout 结束");
                            // 移除监听
                            llPointGroup.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            // 计算两个圆点的距离，少于两个圆点时无需计算
                            if (llPointGroup.getChildCount() > 1) {
                                // E.g. dots with left edges at 0 and 30 give mPointWidth = 30.
                                mPointWidth = llPointGroup.getChildAt(1).getLeft()
                                        - llPointGroup.getChildAt(0).getLeft();
                            }
                            System.out.println("圆点距离:" + mPointWidth);
                        }
                    });

            // Set only after shopImgsDatas and mImageViewDatas are filled, because the adapter
            // reads both as soon as it is attached.
            viewPager.setAdapter(new ViewPagerAdapter());

            // 设置页面滑动的监听
            viewPager.setOnPageChangeListener(new GuidePageListener());
        }


    }

    @Override
    public void onFailure(String failedMessage) {

    }

    /**
     * Serves the prebuilt ImageViews as pages. instantiateItem adds the view and returns it as the
     * page key, which is why isViewFromObject compares by identity. destroyItem only detaches the
     * view, and the list keeps it for reuse.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return shopImgsDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            //View是否来自Object这个对象
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViewDatas.get(position));
            return mImageViewDatas.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Moves the red dot along with the swipe, so it slides smoothly between the gray dots.
     */
    class GuidePageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // 更新小红点距离左边的位置
            int leftMargin = (int) (position * mPointWidth + positionOffset
                    * mPointWidth);
            // 获取在当前引导页当前小红点的布局参数
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewRedPoint
                    .getLayoutParams();
            params.leftMargin = leftMargin;

            // 重新设置小红点的布局参数
            viewRedPoint.setLayoutParams(params);

        }

        // 页面被选中时回调
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
