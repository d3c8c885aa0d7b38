/*
 * Shows a shop's comments in a list, one row per evaluation with avatar, phone, text and creation
 * date. The list is swapped through setEvaluateBeanList, which the constructor also calls. getView
 * reuses recycled rows through a tag-stored holder, then fills the text fields and loads the
 * avatar. Replacing the list does not refresh the view here; the caller must trigger that itself.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.bean.FindVirtualShopResult;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseAdapter {
    /**
     * Never null after construction, because every assignment goes through setEvaluateBeanList.
     */
    private List<FindVirtualShopResult.VirtualShopBean.EvaluateBean> evaluateBeanList;
    private LayoutInflater inflater;
    private Context context;

    public ShopCommentAdapter(Context context, List<FindVirtualShopResult.VirtualShopBean.EvaluateBean> evaluateBeanList) {
        this.context = context;
        // Routing through the setter applies the null-to-empty rule during construction too, so
        // getCount can call size safely.
        setEvaluateBeanList(evaluateBeanList);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置评论数据，为 null 时使用空列表
     *
     * @param evaluateBeanList
     */
    public void setEvaluateBeanList(List<FindVirtualShopResult.VirtualShopBean.EvaluateBean> evaluateBeanList) {
        this.evaluateBeanList = evaluateBeanList == null ? new ArrayList<FindVirtualShopResult.VirtualShopBean.EvaluateBean>()
                : evaluateBeanList;
    }

    @Override
    public int getCount() {
        // An empty or null input list gives a count of 0, so no rows are drawn.
        return evaluateBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluateBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions, so they are not stable if the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // A null convertView means no recycled row exists, so a new one is inflated and its child
        // views are looked up once.
        if (convertView == null) {
            hodler = new ViewHodler();
            // A null root means the inflated item's layout params are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.shop_comment_item, null);
            hodler.ivCommentHead = (ImageView) convertView
                    .findViewById(R.id.iv_comment_head);
            hodler.tvCommentPhone = (TextView) convertView
                    .findViewById(R.id.tv_comment_phone);
            hodler.tvCommentContent = (TextView) convertView
                    .findViewById(R.id.tv_comment_content);
            hodler.tvCommentTime = (TextView) convertView
                    .findViewById(R.id.tv_comment_time);
            // The holder is stored on the row so a recycled row skips the findViewById calls.
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.tvCommentPhone.setText(evaluateBeanList.get(position).phone);
        hodler.tvCommentContent.setText(evaluateBeanList.get(position).comment);
        hodler.tvCommentTime.setText(evaluateBeanList.get(position).createDate);
        // A new loader is created for every getView call rather than being shared across rows.
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        // The avatar is loaded from the bean's head value into the row's image view.
        bitmapUtils.display(hodler.ivCommentHead, evaluateBeanList.get(position).head);
        return convertView;
    }

    class ViewHodler {
        ImageView ivCommentHead;
        TextView tvCommentPhone;
        TextView tvCommentContent;
        TextView tvCommentTime;
    }
}
