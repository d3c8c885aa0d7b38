// Stand-in for PhotoPicker's PhotoPagerActivity (me.iwf.photopicker, not served by any registry):
// shows the "photos" paths from "current_item" in a ViewPager, with a "删除" button when
// "show_delete". On finishing it returns RESULT_OK with DELETED_PHOTOS (the paths deleted) only if
// something was deleted; otherwise RESULT_CANCELED.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {
    private static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_SHOW_DELETE = "show_delete";

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> deletedPhotos = new ArrayList<>();
    private ViewPager pager;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (given != null) {
            photos.addAll(given);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(this);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DELETE, false)) {
            Button deleteButton = new Button(this);
            deleteButton.setText("删除");
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stub removes the current photo at once with no confirmation or undo, and
                    // finishes when the last photo is gone. PhotoPicker's own pager asks before
                    // deleting the last photo and offers an undo for the others.
                    deletedPhotos.add(photos.remove(pager.getCurrentItem()));
                    if (photos.isEmpty()) {
                        finish();
                        return;
                    }
                    pager.getAdapter().notifyDataSetChanged();
                    updateTitle();
                }
            });
            bar.addView(deleteButton);
        }
        root.addView(bar);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPagerActivity.this);
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            /** Pages are rebuilt after a deletion. */
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        updateTitle();
    }

    private void updateTitle() {
        titleView.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /** Back leaves through finish(), which hands back the deletions, also where the host cuts back short. */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        if (deletedPhotos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra("DELETED_PHOTOS", deletedPhotos);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
