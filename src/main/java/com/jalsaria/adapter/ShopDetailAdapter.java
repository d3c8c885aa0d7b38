/*
 * Builds a single list of a shop's services followed by its team members, each group headed by a
 * plain text title row. getCount adds two header rows to the two list sizes, and getView maps each
 * position to a header, a service or a team member. Both lists must be non-null, because getCount
 * reads their sizes directly. Header rows are TextViews built in code. Service and team rows
 * inflate home_item and fill a ButterKnife-bound ViewHolder, hiding the price and the side image
 * for team rows. No row is reused across calls.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.utils.GlideUtils;

import java.util.List;

public class ShopDetailAdapter extends BaseAdapter {
    /**
     * Services take positions 1 to size, right after the first header.
     */
    private List<FindShopResult.ShopsBean.ShopServicesBean> mServicesBean;
    private List<FindShopResult.ShopsBean.ShopTeamsBean> mTeamsBeen;
    private Context mContext;

    public ShopDetailAdapter(Context context, List<FindShopResult.ShopsBean.ShopServicesBean> servicesBeen, List<FindShopResult.ShopsBean.ShopTeamsBean> teamsBeen) {
        this.mContext = context;
        this.mServicesBean = servicesBeen;
        this.mTeamsBeen = teamsBeen;
    }

    @Override
    public int getCount() {
        // For example, 3 services and 2 team members give 7 rows: header at 0, services at 1 to 3,
        // header at 4, team members at 5 and 6.
        return mServicesBean.size() + mTeamsBeen.size() + 2;
    }

    @Override
    public Object getItem(int i) {
        // Rows are built from the two lists by position, so getItem returns null and getItemId
        // returns 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated and bound on every call and convertView is ignored, so views set
        // invisible on team rows never carry over to service rows.
        view = LayoutInflater.from(mContext).inflate(R.layout.home_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        // Position 0 replaces the inflated row with a plain TextView header.
        if (i == 0) {
            TextView textView = new TextView(mContext);
            view = textView;
            textView.setPadding(20, 10, 0, 10);
            textView.setText("项目服务 | SERVICE");
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextSize(20);
        } else if (i == mServicesBean.size() + 1) {
            TextView textView = new TextView(mContext);
            view = textView;
            textView.setPadding(20, 10, 0, 10);
            textView.setBackgroundColor(Color.WHITE);
            textView.setText("团队成员 | TEAM");
            textView.setTextSize(20);
        } else if (i < mServicesBean.size() + 1) {
            synchronized (this) {
                if (viewHolder != null) {
                    String imgUrl = mServicesBean.get(i-1).getImgUrl();
                    if(!TextUtils.isEmpty(imgUrl)){
                        GlideUtils.display(viewHolder.ivService,imgUrl);
                    }

                    // Runs right after the Glide call, so it also runs when the URL is empty.
                    viewHolder.ivService.setImageResource(R.mipmap.picture_o);
                    viewHolder.tvServiceName.setText("服务类型：" + mServicesBean.get(i - 1).getName());

                    viewHolder.tvServerDetail.setText("服务介绍：" + mServicesBean.get(i - 1).getIntroduce());
                    viewHolder.tvServerPrice.setText("" + mServicesBean.get(i - 1).getPrice());


                }
            }
        } else {

            // The remaining positions are team members at index i minus the number of services
            // minus 2; with 3 services, position 5 gives index 0.
            synchronized (this) {
                if (viewHolder != null) {
                    String head = mTeamsBeen.get(i-mServicesBean.size()-2).getHead();

                    if(!TextUtils.isEmpty(head)){
                        GlideUtils.display(viewHolder.ivService,head);
                    }

                    viewHolder.ivService.setImageResource(R.mipmap.picture_threes);
                    viewHolder.tvServiceName.setText("发型师：" + mTeamsBeen.get(i - mServicesBean.size() - 2).getName());

                    viewHolder.tvServerDetail.setText("职位：" + mTeamsBeen.get(i - mServicesBean.size() - 2).getJob());
                    // INVISIBLE keeps the hidden views' space, so team rows line up with service
                    // rows.
                    viewHolder.tvServerPrice.setVisibility(View.INVISIBLE);
                    viewHolder.imageView.setVisibility(View.INVISIBLE);

                }
            }
        }
        return view;
    }

    public List<FindShopResult.ShopsBean.ShopServicesBean> getServicesBean() {
        return mServicesBean;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setservicesBean(List<FindShopResult.ShopsBean.ShopServicesBean> servicesBean) {
        mServicesBean = servicesBean;
    }

    public List<FindShopResult.ShopsBean.ShopTeamsBean> getTeamsBeen() {
        return mTeamsBeen;
    }

    public void setTeamsBeen(List<FindShopResult.ShopsBean.ShopTeamsBean> teamsBeen) {
        mTeamsBeen = teamsBeen;
    }

    static class ViewHolder {
        @Bind(R.id.iv_service)
        ImageView ivService;
        @Bind(R.id.tv_service_name)
        TextView tvServiceName;
        @Bind(R.id.tv_service_price)
        TextView tvServerPrice;
        @Bind(R.id.tv_service_detail)
        TextView tvServerDetail;
        @Bind(R.id.iv)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
