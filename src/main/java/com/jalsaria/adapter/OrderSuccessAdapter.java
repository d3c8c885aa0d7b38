/*
 * Binds completed order rows with the same text fields as the service list, and adds a delete bar
 * beside the content area. Both the content area and the delete text call one listener with the
 * view and the position captured at bind time. The receiver must use the view's id to choose
 * between opening and deleting. The text filling in convert runs inside a block synchronized on
 * the adapter. setListener must be called before any click.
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

public class OrderSuccessAdapter extends CommonAdapter<MyOrderResult.TasksBean> {
    private OnItemClickListener listener;

    public OrderSuccessAdapter(Context context, List<MyOrderResult.TasksBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, MyOrderResult.TasksBean item) {
        // Captured once per bind and closed over by both click handlers.
        final int position = helper.getPosition();
        LinearLayout ll_content = helper.getView(R.id.include_order_content);
        // The delete bar is a separate included layout; its text view is looked up inside it, not
        // through the holder.
        LinearLayout ll_del = helper.getView(R.id.include_order_delete);
        View deleteTextView = ll_del.findViewById(R.id.tv_delete_order);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        // Shares the content handler's callback and position; only the view argument differs.
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        // Locks on this adapter, so concurrent convert calls on the same adapter fill text one at
        // a time.
        synchronized (this){
        if (helper != null) {
            helper.setText(R.id.tv_user_name, item.cusname);
            helper.setText(R.id.tv_user_phone, item.phone);
            // Joins the number with "" to produce text, such as 120 becoming "120".
            helper.setText(R.id.tv_prince, item.realPrice+"");
            helper.setText(R.id.tv_shop_name, item.shopname);
            helper.setText(R.id.tv_service_type, item.serviceType);
            helper.setText(R.id.tv_date, item.taskTime);
            helper.setText(R.id.tv_order_numbers, item.taskId+"");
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
