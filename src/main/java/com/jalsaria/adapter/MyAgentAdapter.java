/*
 * Binds agent rows, each showing a name and a phone number, into a list whose layout has a content
 * area and a delete bar. The host attaches one callback through setListener. convert sends both
 * the delete text and the content area to that callback with the bound row position, so the
 * receiver branches on the view's id. The listener must be set before any row is clicked.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsaria.R;
import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.core.CommonAdapter;
import com.jalsaria.core.ViewHolder;

import java.util.List;

public class MyAgentAdapter extends CommonAdapter<MyAgentResult.ResultBean> {
    private OnItemClickListener listener;

    public MyAgentAdapter(Context context, List<MyAgentResult.ResultBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, MyAgentResult.ResultBean item) {
        // Captured at bind time and closed over by both handlers below.
        final int position = helper.getPosition();
        LinearLayout lly_content = helper.getView(R.id.include_agent_content);
        LinearLayout lly_bar = helper.getView(R.id.include_agent_bar);
        View deleteTextView =lly_bar.findViewById(R.id.tv_delete);
        // The delete view sits inside the bar layout, so it is found through lly_bar rather than
        // the holder.
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);

            }
        });
        lly_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
        // Fields are read directly from the bean; a null name or tel is passed straight to
        // setText.
        helper.setText(R.id.tv_agent_name,item.name);
        helper.setText(R.id.tv_agent_tel,item.tel);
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
