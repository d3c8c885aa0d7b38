/*
 * Backs a picture grid for a shop: it shows the chosen bitmaps and, while fewer than six are
 * present, adds a trailing cell with an add icon. getCount decides whether that extra cell exists,
 * and getView draws the add icon at the position equal to the bitmap count. Rows are recycled
 * through a tag-stored holder. A null list passed in is replaced by an empty one, so the grid then
 * shows only the add cell.
 */
package com.jalsaria.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalsaria.R;

import java.util.ArrayList;
import java.util.List;

public class ShopPictureAdapter extends BaseAdapter {
    /**
     * Never null after setBitmaps, which both the constructor and callers use.
     */
    private List<Bitmap> bitmaps;
    private LayoutInflater inflater;
    private Context context;

    public ShopPictureAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        setBitmaps(bitmaps);
        inflater = LayoutInflater.from(context);
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps == null ? new ArrayList<Bitmap>() : bitmaps;
    }

    @Override
    public int getCount() {
        // With exactly 6 bitmaps there is no add cell; with 2 the count is 3 and position 2 is the
        // add cell. Any count other than 6, including more than 6, gets the extra cell.
        return bitmaps.size() == 6 ? bitmaps.size() : bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below bitmaps.size(); the add cell has no bitmap behind it.
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = inflater.inflate(R.layout.shop_picture_item, null);
            hodler.ivAddShopPicture = (ImageView) convertView
                    .findViewById(R.id.iv_add_shop_picture);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The position just past the last bitmap is the add cell, so the add icon is decoded from
        // resources each time that cell is drawn.
        if (position == bitmaps.size()) {
            hodler.ivAddShopPicture.setImageBitmap(BitmapFactory
                    .decodeResource(context.getResources(),
                            R.drawable.icon_add_img));
        } else {
            hodler.ivAddShopPicture.setImageBitmap(bitmaps.get(position));
        }
        return convertView;
    }

    class ViewHodler {
        ImageView ivAddShopPicture;
    }
}
