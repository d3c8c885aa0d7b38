package com.jalsaria.adapter;

import android.content.Context;

import com.jalsaria.R;
import com.jalsaria.bean.MyMoneyEntity;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;

import java.util.ArrayList;

/**
 * Rows of the wallet records: amount, kind (the record's flag), description and date. A null
 * list shows no rows.
 */
public class MyMoneyAdapter extends CommonAdapter<MyMoneyEntity> {

    public MyMoneyAdapter(Context context, ArrayList<MyMoneyEntity> list) {
        super(context, list != null ? list : new ArrayList<MyMoneyEntity>(), R.layout.my_money_item);
    }

    @Override
    public void convert(ViewHolder helper, MyMoneyEntity item) {
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_flag, item.getFlag());
        helper.setText(R.id.tv_describe, item.getDescribe());
        helper.setText(R.id.tv_date, item.getCreateDate());
    }
}
