package com.jalsaria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalsaria.R;
import com.jalsaria.bean.ProxyShopEntity;
import com.jalsaria.views.activity.MyAgentActivity;

import java.util.ArrayList;

/**
 * Rows of the agents' new applications: name, phone, and the buttons 同意 and 拒绝, which report
 * the row's position to OnAgreeClick and OnRejectClick. The list is kept as given, so the
 * fragment's removals show after notifyDataSetChanged(); a null list shows no rows.
 */
public class NewApplyAdapter extends BaseAdapter {

    private ArrayList<ProxyShopEntity> list;
    private LayoutInflater inflater;
    private OnAgreeClick onAgreeClick;
    private OnRejectClick onRejectClick;

    public NewApplyAdapter(MyAgentActivity activity, ArrayList<ProxyShopEntity> list, OnAgreeClick onAgreeClick, OnRejectClick onRejectClick) {
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
        this.onAgreeClick = onAgreeClick;
        this.onRejectClick = onRejectClick;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_apply_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTel = (TextView) convertView.findViewById(R.id.tv_tel);
            holder.btnAgree = (Button) convertView.findViewById(R.id.btn_agree);
            holder.btnReject = (Button) convertView.findViewById(R.id.btn_reject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProxyShopEntity entity = list.get(position);
        holder.tvName.setText(entity.getName());
        holder.tvTel.setText(entity.getTel());
        // Set on every bind, so a recycled row reports its current position.
        holder.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeClick.onClick(position);
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRejectClick.onClick(position);
            }
        });
        return convertView;
    }

    public interface OnAgreeClick {
        void onClick(int position);
    }

    public interface OnRejectClick {
        void onClick(int position);
    }

    class ViewHolder {
        TextView tvName;
        TextView tvTel;
        Button btnAgree;
        Button btnReject;
    }
}
