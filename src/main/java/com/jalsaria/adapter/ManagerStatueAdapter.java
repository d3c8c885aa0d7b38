/*
 * Binds shop rows into a list whose layout has a content area and a delete bar. For each row,
 * convert picks an icon and which hint views to show from the shop's status, then wires both areas
 * to one shared callback. The callback gets the clicked view and the row position, so the host
 * tells delete from open by the view's id. setListener must be called before the first click is
 * delivered.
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

public class ManagerStatueAdapter extends CommonAdapter<FindShopResult.ShopsBean> {
    /**
     * Set only through setListener and read inside the click handlers at click time, so it can be
     * set after rows are bound.
     */
    private OnItemClickListener listener;

    public ManagerStatueAdapter(Context context, List<FindShopResult.ShopsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, FindShopResult.ShopsBean item) {
        // Captured once per bind; the handlers below report this value, not a position looked up
        // at click time.
        final int position = helper.getPosition();
        LinearLayout lly_content = helper.getView(R.id.include_shop_content);
        LinearLayout lly_del = helper.getView(R.id.include_delete_bar);
        View deleteTextView = lly_del.findViewById(R.id.tv_deletes);
        View tv_status = lly_content.findViewById(R.id.tv_status);
        View iv = lly_content.findViewById(R.id.iv);
        View chang = lly_content.findViewById(R.id.tv_status_chang);
        View iv_go = lly_content.findViewById(R.id.iv_go);

        // 按店铺状态切换图标与可见的提示控件
        if (item.getStatus() == 1) {
            // Status 1 shows the forward arrow and hides both hint texts.
            tv_status.setVisibility(View.GONE);
            iv_go.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.mipmap.store_t);
            chang.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            tv_status.setVisibility(View.GONE);
            chang.setVisibility(View.VISIBLE);
            iv_go.setVisibility(View.GONE);
            iv.setBackgroundResource(R.mipmap.store_o);
        } else {
            tv_status.setVisibility(View.VISIBLE);
            iv_go.setVisibility(View.GONE);
            iv.setBackgroundResource(R.mipmap.store_three);
            chang.setVisibility(View.GONE);
        }

        // Delete and content clicks both report to the same method with the same position, so the
        // view argument is the only thing that tells them apart.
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
        helper.setText(R.id.tv_apply_name, item.getName());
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
