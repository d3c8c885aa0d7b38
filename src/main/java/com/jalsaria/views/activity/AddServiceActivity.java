/*
 * Adds a new service item to a shop: the user picks one photo, a service type from another screen,
 * a price and a commission rate, then submits. The chosen photo is downsampled, JPEG-compressed,
 * Base64-encoded and sent through ShopPresenter.addBaseImg; the upload callback stores the
 * returned URL. When addService runs, the presenter reads the URL, type label, price,
 * introduction, commission and sid back through the IShopView getters. onActivityResult tells the
 * type picker (request 0) apart from the photo picker and preview pager (REQUEST_CODE). Because
 * the first submit check needs that URL, a photo must finish uploading before the service can be
 * added.
 */
package com.jalsaria.views.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsaria.R;
import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IShopView;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.presenter.ShopPresenter;
import com.jalsaria.utils.L;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 添加服务
 */
public class AddServiceActivity extends BaseAppCompatActivity implements IShopView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.iv_add_img)
    ImageView addImage;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.add_introduce)
    EditText addIntroduce;
    @Bind(R.id.et_service_price)
    EditText etProjectPrice;
    @Bind(R.id.commission_scale)
    Spinner spinner;

    private ShopPresenter mPresenter;
    /**
     * Set only by addBaseImgSuccess when the code is "0", and cleared when the photo selection
     * comes back empty; while it is null, addServcie refuses to submit.
     */
    private String url;
    /**
     * Taken from the launching intent's "sid" extra and handed to the presenter unchanged through
     * getSid.
     */
    private String sid;

    /**
     * The bounds decodeBitmap compares the photo against when choosing a sample size.
     */
    public static final float DISPLAY_HEIGHT = 300f;
    public static final float DISPLAY_WIDTH = 500f;

    /**
     * The photo picker and the preview pager both use REQUEST_CODE, so both results go through
     * the same branch in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * A non-empty list makes a tap on the image open the preview pager instead of the picker; the
     * picker is set to return one photo.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Parallel to commissions: spinner position i shows commissions[i] and submits commission[i],
     * for example position 1 shows "15%" and sends 0.15.
     */
    private double[] commission;
    private String[] commissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_service;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("添加新项目");
        tvPreview.setVisibility(View.GONE);
        // The presenter gets the activity both as its constructor argument and as the attached
        // view that receives the callbacks below.
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
        sid = getIntent().getStringExtra("sid");
        L.e("devtag","sid ======"+sid);
        commission = new double[]{0.10, 0.15, 0.20};
        commissions = new String[]{"10%", "15%", "20%"};
        ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, commissions);
        spinner.setAdapter(mArrayAdapter);
        // Preselects the first rate, so getCommission always has a valid index even if the user
        // never touches the spinner.
        spinner.setSelection(0, true);
    }

    @OnClick(R.id.iv_add_img)
    public void addImg() {

        if (selectedPhotos.size() > 0) {
            Intent intent = new Intent(this, PhotoPagerActivity.class);
            intent.putExtra("current_item", 0);
            intent.putExtra("photos", selectedPhotos);
            intent.putExtra("show_delete", true);
            previewPhoto(intent);
        } else {
            // 4321 must match the code that onRequestPermissionsResult checks, or a grant would
            // not reopen the picker.
            checkPermission(4321);
        }
    }

    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Below JELLY_BEAN the check is skipped and the value stays PERMISSION_GRANTED, so
     * the picker opens directly.
     */
    private void checkPermission(int requestCode) {
        int checkSelfPermission = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            // Asked again after a denial too; onRequestPermissionsResult opens the picker on a grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            }
        } else {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setPhotoCount(1);
            intent.setColumn(3);
            intent.setShowCamera(true);
            // The picker's result comes back under REQUEST_CODE, the same branch as the preview
            // pager.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, checkPermission runs again, now sees the permission and opens the picker; a
        // denial leaves the screen as it was.
        if (requestCode == 4321 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermission(requestCode);
        }
    }

    @OnClick(R.id.rly_server_type)
    public void selectServerType() {
        Intent intent = new Intent(this, SelectServiceTypeActivity.class);
        // Request code 0 marks the type picker's result in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.bt_next)
    public void addServcie() {
        // The checks run in order (image, service type, price) and stop at the first failure,
        // showing one toast each time.
        if(TextUtils.isEmpty(getImgUrl())){
            toast("请上传一张图片");
            return;
        }
        if(TextUtils.equals("选择服务类型",getServiceName())){
            toast("请选择服务类型");
            return;
        }
        // Only an empty price or the exact text "0" is rejected here; any other string is passed
        // on as typed.
        if(TextUtils.isEmpty(getPrice())||TextUtils.equals("0",getPrice())){
            toast("请输入项目价格");
            return;
        }
        // The presenter pulls its inputs through the getters below rather than taking arguments.
        mPresenter.addService();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type label returned by the picker is shown and later read back as the service name,
        // which also clears the submit check on the label text.
        if (data != null && requestCode == 0) {
            String serviceType = data.getStringExtra("service_type");
            tvServiceType.setText(serviceType);
        }

        List<String> photos = null;
        // A successful result always replaces the selection. If no photo or an empty list came back,
        // the selection ends up empty, the add icon is shown again and the uploaded URL is dropped.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            if (photos != null && photos.size() > 0) {

                Glide.with(this)
                        .load(selectedPhotos.get(0))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.ic_photo_black_48dp)
                        .error(R.drawable.ic_broken_image_black_48dp)
                        .into(addImage);
                Bitmap bitmap;
                if (selectedPhotos.size() > 0) {
                    // The photo is downsampled before encoding so the Base64 payload is built from
                    // a display-sized bitmap rather than the full-size file.
                    bitmap = decodeBitmap(selectedPhotos.get(0));
                    if (bitmap == null) {
                        // If decoding fails, the thumbnail is still shown but no upload starts.
                        return;
                    }
                    L.i(Base64.encode(bitmap2Bytes(bitmap)));
                    String baseImg = Base64.encode(bitmap2Bytes(bitmap));
                    // The upload runs through the presenter; url is only filled in later by
                    // addBaseImgSuccess.
                    mPresenter.addBaseImg(baseImg);
                }
            } else {
                addImage.setImageResource(R.drawable.icon_add_img);
                url = null;
            }
        }
    }


    @Override
    public String getServiceName() {
        return tvServiceType.getText().toString();
    }

    @Override
    public String getServiceIntroduce() {
        return addIntroduce.getText().toString().trim();
    }

    @Override
    public String getPrice() {
        return etProjectPrice.getText().toString().trim();
    }

    @Override
    public String getImgUrl() {
        return url;
    }

    @Override
    public String getCommission() {
        // For example, spinner position 2 gives commission[2] = 0.20, which String.valueOf renders
        // as "0.2".
        return String.valueOf(commission[spinner.getSelectedItemPosition()]);
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public void addServiceSuccess(Result result) {
        // Only code "0" closes the screen; any other code leaves it open with the entered values
        // intact.
        if(TextUtils.equals("0",result.getCode())){
                finish();
        }
    }

    @Override
    public void deleteServiceSuccess(Result result) {

    }

    @Override
    public void updateServiceSuccess(Result result) {

    }

    @Override
    public void findServiceSuccess(ShopServiceResult result) {

    }

    @Override
    public void addBaseImgSuccess(ImageUploadResult result) {
        if(TextUtils.equals("0",result.code)){
            url=result.url;
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        toast(failedMessage);
        L.i("添加失败"+failedMessage);
    }

    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG compression at its highest quality setting, so the size reduction
        // comes from decodeBitmap's sampling alone.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and does not
        // return pixel data.
        BitmapFactory.decodeFile(path, op);
        // Downsample only when the image exceeds the display size in both dimensions
        int wRatio = (int) Math.ceil(op.outWidth / DISPLAY_WIDTH);
        int hRatio = (int) Math.ceil(op.outHeight / DISPLAY_HEIGHT);
        if (wRatio > 1 && hRatio > 1) {
            if (wRatio > hRatio) {
                op.inSampleSize = wRatio;
            } else {
                op.inSampleSize = hRatio;
            }
        }
        // Must be reset so the second decodeFile returns real pixels; it returns null if the file
        // cannot be decoded.
        op.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, op);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in chunks until read returns -1; neither stream is closed here.
        byte[] buffer = new byte[4028];
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
    }
}
