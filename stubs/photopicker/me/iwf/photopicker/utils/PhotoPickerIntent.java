// Stand-in for PhotoPicker's PhotoPickerIntent (me.iwf.photopicker, not served by any registry):
// an Intent that opens PhotoPickerActivity with the pick count and grid columns.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    public void setColumn(int column) {
        putExtra(PhotoPickerActivity.EXTRA_GRID_COLUMN, column);
    }

    /** Kept in the intent; the stand-in gallery has no camera entry. */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
