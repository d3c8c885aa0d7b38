/*
 * Drives a store registration form. The user enters the store name, phone and owner, picks a
 * category in another screen, and sets the address either from a province/city/area picker built
 * from an asset JSON file or from an AMap location fix. Three photos come from the gallery or the
 * camera; each is scaled, shown in its ImageView and kept as a Base64 PNG string. next checks the
 * fields in a fixed order and, when all pass, calls both presenters attached in initData and shows
 * a blocking progress dialog. The getter methods expose the collected values through the
 * presenters' view interfaces, and openShopSuccess or onFailure closes the dialog.
 */
package com.jalsaria.views.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.GasAddressBean;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.ProvinceBean;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.iviews.IFindShopNameView;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.presenter.FindShopNamePresenter;
import com.jalsaria.presenter.OpenShopPresenter;
import com.jalsaria.utils.JsonUtils;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both presenter view interfaces and is its own location listener, so location results
 * arrive in onLocationChanged below.
 */
public class RegisterStoreActivity extends BaseAppCompatActivity implements IOpenShopView, IFindShopNameView, AMapLocationListener {

    @Bind(R.id.vMasker)
    View vMasker;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.tv_manager_type)
    TextView tvManagerType;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_phonenumber)
    EditText etPhonenumber;
    @Bind(R.id.cb_wifi)
    CheckBox cbWifi;
    @Bind(R.id.cb_park)
    CheckBox cbPark;
    @Bind(R.id.et_owner_name)
    EditText etOwnerName;
    @Bind(R.id.iv_phone_positive)
    ImageView ivPhonePositive;
    @Bind(R.id.iv_phone_back)
    ImageView ivPhoneBack;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    private FindShopNamePresenter mPresenter;
    private OpenShopPresenter mOpenShopPresenter;
    OptionsPickerView pvOptions;
    /**
     * These three lists share their outer index. provinceItems[i] is a province, cityItems[i]
     * holds its city names, and areaItems[i][j] holds the area names of city j in that province.
     * The picker and its listener index all three with the same selected positions.
     */
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
    /**
     * Set by the address picker. province becomes empty when the chosen city has the same name as
     * its province.
     */
    private String province, Area, City;
    private ProgressDialog progressDialog;
    private String name;
    private String type;
    private String tel;
    /**
     * Each of wifi and park holds "1" or "0". They are set to "0" in initData and then follow
     * their checkbox.
     */
    private String wifi;
    private String park;
    private String shopusername;
    private String uid;
    /**
     * Base64 of the PNG bytes of the license photo and the two ID photos. Each stays null until
     * its photo is chosen, and next will not submit while any of them is empty.
     */
    public String liAimg;
    public String idAimg;
    public String idBimg;
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CAMERA = 3;// 拍照
    public static final float DISPLAY_WIDTH = 500;
    public static final float DISPLAY_HEIGHT = 300;
    private Uri uri;
    /**
     * Selects which photo slot the next gallery or camera result fills: 1 and 2 are the ID photos,
     * 3 is the license. The value is -1 until a photo button is tapped.
     */
    private int setImg_code = -1;
    private Bitmap bitmap;
    private String detailed_address;
    private static final String PHOTO_FILE_NAME = "logo.jpg";
    /**
     * Request code for the category screen. Its value, 1235, differs from PHOTO_REQUEST_GALLERY
     * (2) and PHOTO_REQUEST_CAMERA (3), so onActivityResult can tell the results apart.
     */
    private static final int REQUSET = 1234 + 1;

    private String longitude;//经度
    private String latitude;//纬度
    private String city1;//城市
    private String province1;//省
    private String district;//区县
    private AMapLocationClient mlocationClient;  //声明一个mapLocationClient对象，一个地图的对象
    private AMapLocationClientOption mLocationOption;//声明一个mLocationOption定位的option对象
    private String address;//地址
    /**
     * Raw coordinates of the last fix. longitude and latitude above hold the same values as
     * strings and stay null until the first successful fix.
     */
    private double lat = 0.0;
    private double lng = 0.0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_store;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Each checkbox change rewrites the flag sent for the store and shows a toast with the new
        // state.
        cbWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wifi = "1";
                    toast("提供wifi");
                } else {
                    wifi = "0";
                    toast("不提供wifi");
                }
            }
        });
        cbPark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    park = "1";
                    toast("提供停车位");
                } else {
                    park = "0";
                    toast("不提供停车位");
                }
            }
        });
    }

    private String mCurrentImage = "";

    @Override
    protected void initData() {
        // Both presenters get this activity as their view. They must exist before next calls them.
        mPresenter = new FindShopNamePresenter(this);
        mPresenter.attachView(this);
        mOpenShopPresenter = new OpenShopPresenter(this);
        mOpenShopPresenter.attachView(this);
        tvTitle.setText("基本信息");
        tvPreview.setVisibility(View.GONE);
        wifi = "0";
        park = "0";
        // The picker is built once here, so pvOptions is ready before selectAddress can call show.
        initAddressPicker();

    }


    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.ll_address)
    public void selectAddress() {
        pvOptions.show();
    }


    @OnClick(R.id.rl_store_category)
    public void selectStoreCategory() {
        Intent intent = new Intent(RegisterStoreActivity.this, ManageTypeActivity.class);
        // The category screen returns its choice in the server_type extra, which onActivityResult
        // reads under REQUSET.
        startActivityForResult(intent, REQUSET);
    }

    @OnClick(R.id.rl_service_support)
    public void serviceSupport() {
    }

    @OnClick(R.id.iv_phone_positive)
    public void onIvPhonePositive() {
        // headPortraitEdit only shows a dialog and returns. Setting the slot code after it still
        // happens before any photo result can arrive.
        headPortraitEdit();
        setImg_code = 1;
    }

    @OnClick(R.id.iv_phone_back)
    public void onIvPhoneBack() {
        setImg_code = 2;
        headPortraitEdit();
    }

    @OnClick(R.id.ll_business_license)
    public void onIvBusinessLiscense() {
        setImg_code = 3;
        headPortraitEdit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result does nothing. The category result is handled first. The
        // photo switch runs only when external storage is mounted, because it writes a cached copy
        // there.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUSET && resultCode == RESULT_OK) {
                String serviceType = data.getStringExtra("server_type");
                tvManagerType.setText(serviceType);
            }
            if (resultCode == RESULT_OK
                    && Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                switch (requestCode) {
                    case PHOTO_REQUEST_GALLERY:
                        // 从相册返回的数据
                        uri = data.getData();
                        try {
                            String[] pojo = {MediaStore.Images.Media.DATA};
                            // Looks up the file path of the picked image through its DATA column.
                            // The path's extension then decides whether the image is decoded.
                            Cursor cursor = this.managedQuery(uri, pojo, null, null, null);
                            if (cursor != null) {
                                int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                String path = cursor.getString(colunm_index);
                                // The extension check is case-sensitive over the listed forms.
                                // "a.jpg" and "a.JPG" pass, while "a.Jpg" or a GIF is skipped
                                // without any message.
                                if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("JPEG")) {
                                    bitmap = getimage(path);
                                    // getimage has already scaled the picture toward the 500x300
                                    // display size. The same reduced bitmap is shown in the chosen
                                    // slot and encoded, so the Base64 string comes from the scaled
                                    // image rather than the full one.
                                    switch (setImg_code) {
                                        case 1:
                                            ivPhonePositive.setImageBitmap(bitmap);
                                            idAimg = Base64.encode(bitmap2Bytes(bitmap));
                                            break;
                                        case 2:
                                            ivPhoneBack.setImageBitmap(bitmap);
                                            idBimg = Base64.encode(bitmap2Bytes(bitmap));
                                            break;
                                        case 3:
                                            ivBusinessLicense.setImageBitmap(bitmap);
                                            liAimg = Base64.encode(bitmap2Bytes(bitmap));
                                            break;
                                    }
                                    // Gallery and camera results share one cache file, so each new
                                    // photo overwrites the previous copy.
                                    saveMyBitmap(getSDPath() + "/pchCache/" + PHOTO_FILE_NAME, bitmap);
                                }
                            }
                        } catch (Exception ex) {
                            toast("图片读取失败");
                        }
                        break;
                    case PHOTO_REQUEST_CAMERA:
                        // 拍照返回的数据
                        try {
                            // Without an output Uri on the capture intent, the camera returns its
                            // picture as a small Bitmap in the data extra. That small bitmap is
                            // used as it is, without getimage.
                            bitmap = data.getParcelableExtra("data");
                            switch (setImg_code) {
                                case 1:
                                    ivPhonePositive.setImageBitmap(bitmap);
                                    idAimg = Base64.encode(bitmap2Bytes(bitmap));
                                    break;
                                case 2:
                                    ivPhoneBack.setImageBitmap(bitmap);
                                    idBimg = Base64.encode(bitmap2Bytes(bitmap));
                                    break;
                                case 3:
                                    ivBusinessLicense.setImageBitmap(bitmap);
                                    liAimg = Base64.encode(bitmap2Bytes(bitmap));
                                    break;
                            }
                            saveMyBitmap(getSDPath() + "/pchCache/" + PHOTO_FILE_NAME, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }

    }

    /**
     * Returns the external storage root as a string. It is used to build the pchCache path for
     * saved photos.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * Creates the pchCache directory under external storage if it is missing, then writes mBitmap
     * to bitName as a PNG. An IO error at any step is printed, and the following steps still run.
     */
    public static void saveMyBitmap(String bitName, Bitmap mBitmap) {
        File f = new File(bitName);
        File path = new File(getSDPath() + "/pchCache/");
        FileOutputStream fOut = null;
        if (!path.exists()) {
            path.mkdirs();
        }
        try {
            f.createNewFile();
        } catch (IOException e) {
            System.out.println(e);
        }
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像编辑
     */
    public void headPortraitEdit() {//图片来源选择弹框
        // The Cancel button closes the dialog without starting any request, and setImg_code keeps
        // the value set by the tapped button.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(new String[]{"相册", "拍照"}, 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                toast("" + which);
                                // Index 0 opens a chooser for any openable image content and
                                // answers with PHOTO_REQUEST_GALLERY. Index 1 starts the camera
                                // and answers with PHOTO_REQUEST_CAMERA.
                                if (which == 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("image/*");// 图片
                                    startActivityForResult(Intent.createChooser(intent, "选择图片"), PHOTO_REQUEST_GALLERY);
                                } else if (which == 1) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();
    }




    //注册下一步
    @OnClick(R.id.btn_next)
    public void next() {
        // Every field is trimmed, so a field of only spaces counts as empty.
        name = etStoreName.getText().toString().trim();//店铺名称
        type = tvManagerType.getText().toString().trim();//店铺类型
        detailed_address = etAddress.getText().toString().trim();//详细地址
        tel = etPhonenumber.getText().toString().trim();//电话号码
        shopusername = etOwnerName.getText().toString().trim();//店主姓名
        // The user id comes from preferences under u_userId, or is an empty string when none is
        // saved. It is not checked here.
        uid = PrefUtils.getString(this, "u_userId", "");
        // The checks run in this order and stop at the first failure, which shows its own toast.
        // The owner name and photo checks run only after the phone number matches the pattern.
        if (TextUtils.isEmpty(name)) {
            toast("请输入店铺名称");
        } else if (TextUtils.isEmpty(type)) {
            toast("请选择店铺类型");
        } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            toast("请选择店铺地址");
        } else if (TextUtils.isEmpty(detailed_address)) {
            toast("请输入店铺详细地址");
        } else if (TextUtils.isEmpty(tel)) {
            toast("请输入电话号码");
        } else {
            // Accepts an optional leading 0, 86 or 17951, then one of the listed three-digit
            // prefixes, then exactly eight more digits. Example: "13812345678" matches as 138 plus
            // 12345678, and "8613812345678" matches with the 86 prefix. "1381234567" has only
            // seven digits after 138, so it fails.
            String regExp = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(tel);
            if (m.find()) {
                if (TextUtils.isEmpty(shopusername)) {
                    toast("请输入店主姓名");
                } else if (TextUtils.isEmpty(idAimg)) {

                    toast("请上传身份证正面照");
                } else if (TextUtils.isEmpty(idBimg)) {
                    toast("请上传身份证反面照");
                } else if (TextUtils.isEmpty(liAimg)) {
                    toast("请上传营业执照照片");
                } else {
                    // Both requests are issued back to back, and neither result is awaited here.
                    mPresenter.findShopName();
                    mOpenShopPresenter.openShop();
                    showProgressDialog();
                }
            } else {
                toast("手机号格式不正确");
            }
        }

    }


    //初始化数据
    private void initAddressPicker() {
        Gson gson = new Gson();
        String addressJson = getJson("Address.txt");//获取assets目录下的json文件数据
        TypeToken<List<GasAddressBean>> listTypeToken = new TypeToken<List<GasAddressBean>>() {
        };
        List<GasAddressBean> provinceList = JsonUtils.jsonToObject(addressJson, listTypeToken);
        pvOptions = new OptionsPickerView(this);
        int i = 0;
        // Province ids start at 1 because of the pre-increment. Each pass fills cityItems and
        // areaItems at the same index as the province. Example: a province with two cities of
        // three areas each adds one list of two city names and one list of two three-name lists.
        for (GasAddressBean province : provinceList) {
            //添加省
            provinceItems.add(new ProvinceBean(++i, province.name, "", ""));
            List<GasAddressBean.CityBean> city = province.city;
            //市--地区
            ArrayList<String> options2Items_01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options2Items_02 = new ArrayList<>();
            for (GasAddressBean.CityBean c : city) {
                options2Items_01.add(c.name);
                List<String> areaList = c.area;
                ArrayList<String> options3Items_01 = new ArrayList<>();
                //地区
                for (String i1 : areaList) {
                    options3Items_01.add(i1);
                }
                options2Items_02.add(options3Items_01);
            }
            //添加地区
            areaItems.add(options2Items_02);
            //添加市
            cityItems.add(options2Items_01);
        }

        //联动机制，设置为true；非联动false
        pvOptions.setPicker(provinceItems, cityItems, areaItems, true);
        pvOptions.setLabels("", "", "");
        pvOptions.setTitle("选择店铺地址");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                String tx2 = "";
                province = provinceItems.get(options1).getName();
                // For the four names listed, the displayed text is province plus area, with the
                // city left out. Other provinces show province, city and area joined without
                // spaces.
                if ("北京".equals(province) || "上海".equals(province) || "天津".equals(province) || "重庆".equals(province)) {
                    tx = provinceItems.get(options1).getName();
                    tx2 = areaItems.get(options1).get(option2).get(options3);
                } else {
                    tx = provinceItems.get(options1).getName() + cityItems.get(options1).get(option2);
                    tx2 = areaItems.get(options1).get(option2).get(options3);

                }
                tvAddress.setText(tx + tx2);
                province = provinceItems.get(options1).getName();
                City = cityItems.get(options1).get(option2);
                // When the selected city has the same name as its province, province is sent as
                // empty, so the two fields do not carry the same value.
                if (provinceItems.get(options1).getName().equals(cityItems.get(options1).get(option2)))
                    province = "";
                Area = areaItems.get(options1).get(option2).get(options3);
                // The picked address replaces a located one, until the next location fix.
                province1 = city1 = district = null;
                L.i(province + City + Area);
                // Hides the vMasker view once a choice is confirmed.
                vMasker.setVisibility(View.GONE);
            }
        });
    }

    //读取json
    public String getJson(String fileName) {
        // The asset's lines are concatenated without line breaks. If the asset cannot be opened or
        // read, the text read so far is returned, which is empty when opening fails.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick listeners through the generated binder.
        // Those fields are null before this call.
        ButterKnife.bind(this);

    }

    /**
     * Bitmap装字节数组
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        // PNG is lossless, so the quality argument 100 has no effect. These bytes become the
        // Base64 photo strings.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private Bitmap getimage(String path) {   // 根据路径获得图片并压缩，返回bitmap用于显示
        BitmapFactory.Options op = new BitmapFactory.Options();
        // op.inJustDecodeBounds表示我们不需要为bitmap开辟内存空间，
        // 但是可计算图片大小，这样不占内存，避免内存溢出
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        // 计算宽高相对显示尺寸的缩放比例
        int wRatio = (int) Math.ceil(op.outWidth / DISPLAY_WIDTH);
        int hRatio = (int) Math.ceil(op.outHeight / DISPLAY_HEIGHT);
        // 如果宽高都超过我们的要求，按较大的比例进行缩放
        if (wRatio > 1 && hRatio > 1) {
            // If only one side exceeds the display size, inSampleSize is never set and the image
            // decodes at full size. For example, 1500x300 gives hRatio 1, so no scaling happens.
            if (wRatio > hRatio) {
                op.inSampleSize = wRatio;
            } else {
                op.inSampleSize = hRatio;
            }
        }
        // 真正解码图片
        op.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, op);
    }

    /**
     * These getters return the values captured by the most recent next call. They do not read the
     * form again, so edits made after that call are not reflected.
     */
    @Override
    public String getName() {

        return name;

    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getProvince() {
        // Returns the located province when a location fix came after the last pick, else the
        // picked one. getCity and getArea follow the same rule.
        return province1 != null ? (province1.equals(province) ? province : province1) : province;
    }

    @Override
    public String getCity() {
        return city1 != null ? (city1.equals(City) ? City : city1) : City;
    }

    @Override
    public String getArea() {
        return district != null ? (district.equals(Area) ? Area : district) : Area;
    }

    @Override
    public String getDetailed_address() {
        return detailed_address;
    }

    @Override
    public String getTel() {
        return tel;
    }

    @Override
    public String getWifi() {
        return wifi;
    }

    /**
     * Returns the parking flag, "0" or "1", from the cbPark checkbox.
     */
    @Override
    public String getStopCart() {
        return park;
    }

    @Override
    public String getShopUserName() {
        return shopusername;
    }

    @Override
    public String getLiAimg() {
        return liAimg;
    }

    @Override
    public String getIdAimg() {
        return idAimg;
    }

    @Override
    public String getIdBimg() {
        return idBimg;
    }

    /**
     * This screen supplies none of the extra images, the introduction, teams, address, status or
     * ids, so these getters return null.
     */
    @Override
    public String getBase64img1() {
        return null;
    }

    @Override
    public String getBase64img2() {
        return null;
    }

    @Override
    public String getBase64img3() {
        return null;
    }

    @Override
    public String getBase64img4() {
        return null;
    }

    @Override
    public String getBase64img5() {
        return null;
    }

    @Override
    public String getBase64img6() {
        return null;
    }

    @Override
    public String getUid() {
        L.i("prince", "uid111=" + uid);
        return uid;
    }

    @Override
    public String getIntroduce() {
        return null;
    }

    @Override
    public String getJsonTeams() {
        return null;
    }


    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    /**
     * Both coordinate getters return null until a location fix succeeds. A later picker choice
     * does not clear them.
     */
    @Override
    public String getLongitude() {
        return longitude;
    }

    @Override
    public String getLatitude() {
        return latitude;
    }

    @Override
    public String getIds() {
        return null;
    }


    @Override
    public void deleteShopSuccess(Result result) {

    }

    @Override
    public void openShopSuccess(OpenShopResult result) {
        // Code "0" closes the dialog and moves on. Any other code closes it and shows the server's
        // message.
        if (result.code.equals("0")) {
            progressDialog.dismiss();
            Intent intent = new Intent();
            // The new store's sid is passed to EditTeamActivity as a string. This activity is not
            // finished, so pressing back returns to the form.
            intent.putExtra("sid", "" + result.sid);
            intent.setClass(RegisterStoreActivity.this, EditTeamActivity.class);
            startActivity(intent);
        } else {
            progressDialog.dismiss();
            toast(result.msg);
        }
    }


    @Override
    public void openShopImgSuccess(Result result) {

    }


    @Override
    public void findMyShopSuccess(FindShopResult findShopResult) {

    }

    @Override
    public String getShopname() {
        L.i("prince", "shopname111=" + name);
        return name;
    }

    @Override
    public void findShopNameSuccess(Result result) {

    }

    public void showProgressDialog() {
        // A new dialog is created on each submit, and the field then refers only to the newest
        // one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在上传");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Cannot be dismissed by the user. It stays up until openShopSuccess or onFailure.
        progressDialog.setCancelable(false);

    }

    @Override
    public void onFailure(String failedMessage) {//请求服务器fail
        // Dismisses the dialog from showProgressDialog. The form keeps its contents, so the user
        // can submit again.
        progressDialog.dismiss();
        toast(failedMessage);
        L.i(failedMessage);
    }

    @OnClick(R.id.btn_loc)
    public void getLocation() {
        if (null != mlocationClient) {
            // Stops the client of an earlier tap, so only the newest one calls back.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        // The interval of 1,000,000 ms is 1000 seconds between repeated fixes. The client keeps
        // running until the next tap replaces it or onDestroy stops it.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    //位置监听 定位结果回调这个方法

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location or a nonzero error code leaves every stored location value unchanged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
               lat = amapLocation.getLatitude();//获取纬度
               lng = amapLocation.getLongitude();//获取经度
                // district is stored as given. city1 and province1 have every occurrence of the
                // characters 市 and 省 removed, and getCity and getProvince compare them against the
                // picked names.
                district = amapLocation.getDistrict();//获取区县
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                city1 = city.replace("市", "");
                province1 = province.replaceAll("省", "");
                longitude = lng + "";
                latitude = lat + "";
                address = amapLocation.getAddress();
                // Removes the city name and then the district from the full address, leaving the
                // detailed part. Example with letters: address "A市B区C路", city1 "A" and district
                // "B区" give s2 "B区C路" and s "C路". replaceAll treats city1 and district as regular
                // expressions.
                String s2 = address.replaceAll(city1, "").replaceAll("市", "");
                String s = s2.replaceAll(district, "");
                // The address line shows city and district only; the province is left out.
                tvAddress.setText(city1 + district);
                etAddress.setText(s);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                        /*
                            errCode等于0代表定位成功，其他的为定位失败
			                */
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client so that no location callback arrives after the activity is
        // destroyed.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
