/*
 * Binds order (task) rows showing customer, shop, service, price, time and order number. Only the
 * content area is clickable, and it reports the view and bound position to the listener set
 * through setListener. The text filling in convert runs inside a block synchronized on the
 * adapter. The listener must be set before a row is clicked.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsaria.R;
import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;

import java.util.List;

public class OrderServiceAdapter extends CommonAdapter<MyOrderResult.TasksBean> {
    private OnItemClickListener listener;

    public OrderServiceAdapter(Context context, List<MyOrderResult.TasksBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, MyOrderResult.TasksBean item) {
        // Position is fixed when the row is bound; the click handler reports this captured value.
        final int position = helper.getPosition();
        LinearLayout ll_content = helper.getView(R.id.include_order_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        // Locks on the adapter instance, so only one convert call at a time fills text through
        // this adapter.
        synchronized (this) {
            if (helper != null) {
                helper.setText(R.id.tv_user_name, item.cusname);
                helper.setText(R.id.tv_user_phone, item.phone);
                // Numeric fields are joined with an empty string so a String is passed; for
                // example, a price of 35.5 becomes "35.5".
                helper.setText(R.id.tv_prince, item.realPrice + "");
                helper.setText(R.id.tv_shop_name, item.shopname);
                helper.setText(R.id.tv_service_type, item.serviceType);
                helper.setText(R.id.tv_date, item.taskTime);
                helper.setText(R.id.tv_order_numbers, item.taskId + "");
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
