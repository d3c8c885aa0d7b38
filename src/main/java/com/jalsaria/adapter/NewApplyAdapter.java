package com.jalsaria.adapter;

import android.view.View;

import com.jalsaria.R;
import com.jalsaria.bean.ProxyShopEntity;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;
import com.jalsaria.views.activity.MyAgentActivity;

import java.util.ArrayList;

/**
 * Rows of the agents' new applications: name, phone, and the buttons 同意 and 拒绝, which report
 * the row's position to OnAgreeClick and OnRejectClick. The list is kept as given, so the
 * fragment's removals show after notifyDataSetChanged(); a null list shows no rows.
 */
public class NewApplyAdapter extends CommonAdapter<ProxyShopEntity> {

    private OnAgreeClick onAgreeClick;
    private OnRejectClick onRejectClick;

    public NewApplyAdapter(MyAgentActivity activity, ArrayList<ProxyShopEntity> list, OnAgreeClick onAgreeClick, OnRejectClick onRejectClick) {
        super(activity, list != null ? list : new ArrayList<ProxyShopEntity>(), R.layout.new_apply_item);
        this.onAgreeClick = onAgreeClick;
        this.onRejectClick = onRejectClick;
    }

    @Override
    public void convert(ViewHolder helper, ProxyShopEntity item) {
        // Set on every bind, so a recycled row reports its current position.
        final int position = helper.getPosition();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tel, item.getTel());
        helper.getView(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeClick.onClick(position);
            }
        });
        helper.getView(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectClick.onClick(position);
            }
        });
    }

    public interface OnAgreeClick {
        void onClick(int position);
    }

    public interface OnRejectClick {
        void onClick(int position);
    }
}
