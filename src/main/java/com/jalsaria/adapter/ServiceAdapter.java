/*
 * A CommonAdapter over plain strings whose row layout is chosen by the caller; each row's text is
 * the string itself.
 */
package com.jalsaria.adapter;

import android.content.Context;

import com.jalsaria.R;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;

import java.util.List;

/**
 * One service-type label per row, shown in tv_service_type.
 */
public class ServiceAdapter extends CommonAdapter<String> {

    /**
     * layoutId must contain a TextView with id tv_service_type, and datas must not be null, since
     * getCount calls its size.
     */
    public ServiceAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        helper.setText(R.id.tv_service_type, item);
    }
}
