package com.jalsaria.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView with Glide, using the view's own context.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    public static void display(ImageView iv, String url) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }
}
