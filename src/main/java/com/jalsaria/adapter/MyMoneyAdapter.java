package com.jalsaria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsaria.R;
import com.jalsaria.bean.MyMoneyEntity;

import java.util.ArrayList;

/**
 * Rows of the wallet records: amount, kind (the record's flag), description and date. A null
 * list shows no rows.
 */
public class MyMoneyAdapter extends BaseAdapter {

    private ArrayList<MyMoneyEntity> list;
    private LayoutInflater inflater;

    public MyMoneyAdapter(Context context, ArrayList<MyMoneyEntity> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_money_item, parent, false);
            holder = new ViewHolder();
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tvFlag = (TextView) convertView.findViewById(R.id.tv_flag);
            holder.tvDescribe = (TextView) convertView.findViewById(R.id.tv_describe);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyMoneyEntity entity = list.get(position);
        holder.tvMoney.setText(entity.getMoney());
        holder.tvFlag.setText(entity.getFlag());
        holder.tvDescribe.setText(entity.getDescribe());
        holder.tvDate.setText(entity.getCreateDate());
        return convertView;
    }

    class ViewHolder {
        TextView tvMoney;
        TextView tvFlag;
        TextView tvDescribe;
        TextView tvDate;
    }
}
