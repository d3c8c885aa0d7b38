/*
 * Binds a shop's service entries, each with a name and a price, into rows that have a content area
 * and a delete bar. The host supplies one listener. convert sends clicks on either area to it with
 * the position captured when the row was bound, so the view's id decides the action. The listener
 * must be set before a click happens.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;

import java.util.List;

public class ServerInfoAdapter extends CommonAdapter<FindShopResult.ShopsBean.ShopServicesBean> {


    /**
     * Read at click time inside the handlers, so it can be assigned after binding but not left
     * unset once rows are clickable.
     */
    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ServerInfoAdapter(Context context, List<FindShopResult.ShopsBean.ShopServicesBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, FindShopResult.ShopsBean.ShopServicesBean item) {
        // Bind-time position reported by both handlers below.
        final int position = helper.getPosition();
        LinearLayout lly_content = helper.getView(R.id.include_server_content);
        LinearLayout lly_del = helper.getView(R.id.include_server_delete);
        View deleteTextView = lly_del.findViewById(R.id.tv_delete_service);
        // The delete text lives inside the delete bar layout, so it is found from lly_del.
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        lly_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        helper.setText(R.id.tv_service_name, item.getName());
        // The price is turned into text by joining it with ""; for example, 88 becomes "88".
        helper.setText(R.id.tv_service_price, item.getPrice()+"");

    }

}
