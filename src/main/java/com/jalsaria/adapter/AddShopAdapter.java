package com.jalsaria.adapter;

import android.content.Context;
import android.content.Intent;

import com.jalsaria.views.activity.StoreManagementActivity;
import com.jalsaria.views.fragment.DetailMessageFragment;

import java.util.ArrayList;

/**
 * Photo grid of the shop detail tab: the grid of PhotoAdapter, whose preview opens through
 * DetailMessageFragment.previewPhoto, so that its result removes the deleted paths from the list
 * this adapter shows.
 */
public class AddShopAdapter extends PhotoAdapter {

    public AddShopAdapter(Context context, ArrayList<String> photoPaths) {
        super(context, photoPaths);
    }

    @Override
    protected void previewPhoto(Intent intent) {
        // The host is StoreManagementActivity, whose current tab is the DetailMessageFragment that
        // owns this grid.
        ((DetailMessageFragment) ((StoreManagementActivity) mContext).getCurrentFragment()).previewPhoto(intent);
    }
}
