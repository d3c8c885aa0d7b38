package com.jalsaria.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalsaria.R;
import com.jalsaria.views.activity.EditTeamActivity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * Photo grid of the team screen: a thumbnail per path (file path or http URL) and, while there are
 * fewer than six, an add tile that calls OnAddImgClickListener. A tap on a thumbnail opens the
 * preview through EditTeamActivity.previewPhoto, whose result removes the deleted paths from the
 * list this adapter shows.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private static final int MAX_PHOTOS = 6;

    protected Context mContext;
    private List<String> photoPaths;
    private LayoutInflater inflater;
    private OnAddImgClickListener onAddImgClickListener;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.mContext = context;
        this.photoPaths = photoPaths;
        this.inflater = LayoutInflater.from(context);
    }

    public List<String> getPhotoPaths() {
        return photoPaths;
    }

    public void setOnAddImgClickListener(OnAddImgClickListener onAddImgClickListener) {
        this.onAddImgClickListener = onAddImgClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.shop_picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        if (position == photoPaths.size()) {
            // The add tile, one past the last photo.
            Glide.clear(holder.ivPhoto);
            holder.ivPhoto.setImageResource(R.drawable.icon_add_img);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddImgClickListener.addImg();
                }
            });
        } else {
            Glide.with(mContext).load(photoPaths.get(position)).centerCrop().into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                    intent.putExtra("current_item", holder.getAdapterPosition());
                    intent.putStringArrayListExtra("photos", new ArrayList<String>(photoPaths));
                    intent.putExtra("show_delete", true);
                    previewPhoto(intent);
                }
            });
        }
    }

    /** Hands the preview to the screen that owns this grid, so that its result comes back there. */
    protected void previewPhoto(Intent intent) {
        ((EditTeamActivity) mContext).previewPhoto(intent);
    }

    @Override
    public int getItemCount() {
        return photoPaths.size() < MAX_PHOTOS ? photoPaths.size() + 1 : photoPaths.size();
    }

    public interface OnAddImgClickListener {
        void addImg();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_add_shop_picture);
        }
    }
}
