/*
 * Screen for editing an existing shop service: initData fills the form from the serialized service
 * in the launching intent, and the IShopView getters expose the edited values to an attached
 * ShopPresenter. Picking a photo goes through a storage permission check, the photo picker and
 * onActivityResult, which shows the image, downsamples it with decodeBitmap and hands a Base64
 * JPEG string to the presenter. addBaseImgSuccess keeps the returned url, and getImgUrl falls back
 * to the service's original image while no upload url is held. Saving calls updateService, and
 * updateServiceSuccess closes the screen when the result code is "0".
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
import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IShopView;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.presenter.ShopPresenter;
import com.jalsaria.utils.L;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 编辑服务
 */
public class EditServiceActivity extends BaseAppCompatActivity implements IShopView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.iv)
    ImageView addImage;
    @Bind(R.id.tv)
    TextView tvServiceType;
    @Bind(R.id.et)
    EditText etProjectPrice;
    @Bind(R.id.et_service_introduce)
    EditText etServiceIntroduce;
    @Bind(R.id.commission_scale)
    Spinner spinner;
    private String sid;
    private ShopPresenter mPresenter;
    /**
     * Service being edited, read from the intent in initData; getImgUrl and getIds dereference it,
     * so the intent must carry a non-null "shopservice" extra.
     */
    private FindShopResult.ShopsBean.ShopServicesBean service;
    /**
     * Shared by the photo picker and the preview pager; the service-type screen uses request code
     * 0 instead.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Url of the uploaded replacement image: null until addBaseImgSuccess sees code "0", and set
     * back to null when a photo result holds no photo.
     */
    private String url;
    /**
     * Bounds for decodeBitmap's downsampling; a picture is sampled only when it exceeds both of
     * them.
     */
    public static final float DISPLAY_WIDTH = 500;//将要显示的图片的宽度
    public static final float DISPLAY_HEIGHT = 300;//将要显示的图片的高度
    /**
     * A non-empty list makes addImg open the preview pager instead of the picker.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Rates parallel to the labels in commissions, index for index, so a spinner position picks
     * the matching rate.
     */
    private double[] commission;
    private String[] commissions;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_service;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("项目编辑");
        tvPreview.setVisibility(View.GONE);
        mPresenter=new ShopPresenter(this);
        mPresenter.attachView(this);
        sid=getIntent().getStringExtra("sid");
        L.i("prince","sid ====================="+sid);
        service= (FindShopResult.ShopsBean.ShopServicesBean) getIntent().getSerializableExtra("shopservice");
        BitmapUtils bitmapUtils=new BitmapUtils(this);
        // The existing image is loaded from its stored url and stays shown until the user picks a
        // new photo.
        bitmapUtils.display(addImage,service.getImgUrl());
        tvServiceType.setText(service.getName());
        etProjectPrice.setText(""+service.getPrice());
        etServiceIntroduce.setText(service.getIntroduce());
        // The loop picks the spinner entry by exact double equality: a stored commission of 0.15
        // selects index 1, while a value not in the array leaves the spinner's default selection.
        commission = new double[]{0.10, 0.15, 0.20};
        commissions=new String[]{"10%","15%","20%"};
        ArrayAdapter<String> mArrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,commissions);
        spinner.setAdapter(mArrayAdapter);
        for(int i=0;i<commissions.length;i++){
            if(commission[i]==service.getCommission()){
                spinner.setSelection(i,true);
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void btnSave(){
            mPresenter.updateService();
    }
    @OnClick(R.id.ll)
    public void selectServerType() {
        // Request code 0 sends the chosen type back to the first branch of onActivityResult.
        startActivityForResult(new Intent(this, SelectServiceTypeActivity.class), 0);
    }
    @OnClick (R.id.back)
    public void onBack(){
        finish();
    }
    /*
添加图片
 */
    @OnClick(R.id.iv)
    public void addImg() {
        if(selectedPhotos.size()>0){
            Intent intent = new Intent(this, PhotoPagerActivity.class);
            intent.putExtra("current_item", 0);
            intent.putExtra("photos", selectedPhotos);
            intent.putExtra("show_delete", true);
            previewPhoto(intent);
        }else{
            checkPermission(4321);
        }
    }
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Opens the single-photo picker (three columns, with a camera tile) at once when reading
     * external storage is allowed; below Jelly Bean the permission counts as granted. Otherwise it
     * requests the permission with requestCode, which must be 4321 for onRequestPermissionsResult
     * to retry.
     */
    private void checkPermission(int requestCode) {
        int checkSelfPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            checkSelfPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            checkSelfPermission = PackageManager.PERMISSION_GRANTED;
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
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 4321 retries; a denial or an empty result array leaves the
        // picker closed.
        if (requestCode == 4321 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermission(requestCode);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            // This branch ignores resultCode and updates the label whenever a returned intent is
            // present.
            if (requestCode == 0) {
                String serviceType = data.getStringExtra("service_type");
                tvServiceType.setText(serviceType);
            }
        }

        List<String> photos = null;
        // REQUEST_CODE is shared by the picker and the preview pager, so both results land here. A
        // result without a photo (no list or an empty one) resets the image to the add icon and
        // drops the new upload, so saving keeps the service's image.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null && photos.size() > 0) {
                selectedPhotos.addAll(photos);
                Glide.with(this)
                        .load(selectedPhotos.get(0))
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.ic_photo_black_48dp)
                        .error(R.drawable.ic_broken_image_black_48dp)
                        .into(addImage);
                if(selectedPhotos.size()>0){
                    // If decoding yields null the method stops here: the preview shows the new
                    // photo, but url keeps its previous value, so a save sends the older image
                    // url.
                    Bitmap bitmap = decodeBitmap(selectedPhotos.get(0));
                    if (bitmap == null) {
                        return;
                    }
                    L.i(Base64.encode(bitmap2Bytes(bitmap)));
                    // The url from this upload is stored only once addBaseImgSuccess reports code
                    // "0", so saving before then still sends the previous url or the service's own
                    // image.
                    String baseImg = Base64.encode(bitmap2Bytes(bitmap));
                    mPresenter.addBaseImg(baseImg);
                }
            } else {
                addImage.setImageResource(R.drawable.icon_add_img);
                url = null;
            }
        }
    }
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
    /**
     * Decodes the file at two passes: the first, with inJustDecodeBounds, reads only the
     * dimensions, and the second decodes pixels with inSampleSize set. Example: 1200×900 gives
     * wRatio ceil(2.4)=3 and hRatio ceil(3.0)=3, so the sample size is 3; 1200×200 gives hRatio 1,
     * so no sampling happens because only one side exceeds its bound.
     */
    public static Bitmap decodeBitmap(String path) {

        BitmapFactory.Options op = new BitmapFactory.Options();

        // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
        op.inJustDecodeBounds = true;

        Bitmap bmp = BitmapFactory.decodeFile(path, op); // 获取尺寸信息

        // op中包含了图片的宽和高，据此计算压缩比例

        int wRatio = (int) Math.ceil(op.outWidth / DISPLAY_WIDTH);

        int hRatio = (int) Math.ceil(op.outHeight / DISPLAY_HEIGHT);

        // 如果wRatio和hRatio都大于1, 说明宽和高都超出了显示范围, 选择较大的比例进行压缩
        if (wRatio > 1 && hRatio > 1) {
            if (wRatio > hRatio) {
                // The larger ratio wins so that both sides end up within their bounds.
                op.inSampleSize = wRatio;
            } else {
                op.inSampleSize = hRatio;
            }
        }
        op.inJustDecodeBounds = false; // 注意这次要把它设为false,否则还是不能显示出图片的
        bmp = BitmapFactory.decodeFile(path, op);
        return bmp;
    }
    @Override
    public void addServiceSuccess(Result result) {

    }

    @Override
    public void deleteServiceSuccess(Result result) {

    }

    @Override
    public void updateServiceSuccess(Result result) {
        // Any code other than "0" leaves the form open for another save.
        if(TextUtils.equals("0",result.getCode())){
            finish();
        }
    }

    @Override
    public void findServiceSuccess(ShopServiceResult result) {

    }

    @Override
    public void addBaseImgSuccess(ImageUploadResult result) {
        // Any other code leaves url unchanged, so getImgUrl keeps returning the previous upload or
        // the service's own image.
        if(TextUtils.equals("0",result.code)){
            url=result.url;
        }
    }

    @Override
    public String getServiceName() {
        return tvServiceType.getText().toString();
    }

    @Override
    public String getServiceIntroduce() {
        return etServiceIntroduce.getText().toString().trim();
    }

    @Override
    public String getPrice() {
        return etProjectPrice.getText().toString().trim();
    }

    @Override
    public String getImgUrl() {
        String url1;
        if(url==null){
            L.i("prince","url ===="+service.getImgUrl());
             url1=service.getImgUrl();
        }else{
             url1=url;
        }
        return url1;
    }

    @Override
    public String getCommission() {
        // Maps the spinner position to its rate through the parallel array, e.g. position 2 gives
        // "0.2".
        return String.valueOf(commission[spinner.getSelectedItemPosition()]);
    }

    @Override
    public String getSid() {
        return sid;
    }
    @Override
    public String getIds() {
        // The edited service's id as text, taken from the service passed in the intent.
        return ""+service.getId();
    }
    @Override
    public void onFailure(String failedMessage) {

    }

}
