/*
 * Edits an existing shop record taken from the static StoreManagementActivity.shop and hands it to
 * UpdateShopPresenter for saving. initData copies the shop's values into the form and into
 * province, City, Area, longitude and latitude. The three-level address picker and the location
 * client can then overwrite these values, and the IUpdateShopView getters decide which source wins
 * when they are read. A save starts only after the checks in onBtnSave pass, and presenter replies
 * come back as toasts through updateShopSuccess or onFailure. A location client is created on each
 * click of the location button and stopped in onDestroy.
 */
package com.jalsaria.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lidroid.xutils.BitmapUtils;
import com.jalsaria.R;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.GasAddressBean;
import com.jalsaria.bean.ProvinceBean;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.iviews.IUpdateShopView;
import com.jalsaria.presenter.UpdateShopPresenter;
import com.jalsaria.utils.JsonUtils;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.ManageTypeActivity;
import com.jalsaria.views.activity.StoreManagementActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for editing the basic data of the shop held in StoreManagementActivity.shop, and the view
 * the presenter reads from when saving. Location values take precedence over picker or stored
 * values once a fix has arrived, until the picker is used again.
 */
public class BasicMessageFragment extends BaseFragment implements IUpdateShopView, AMapLocationListener {


    /**
     * This request code goes out with the category screen in onRlStoreCategory and is matched in
     * onActivityResult; a result under any other code is ignored there.
     */
    public static final int REQUSET = 110;
    @Bind(R.id.vMasker)
    View vMasker;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.tv_manager_type)
    TextView tvManagerType;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.rl_store_category)
    RelativeLayout rlStoreCategory;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_phonenumber)
    EditText etPhonenumber;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.cb_wifi)
    CheckBox cbWifi;
    @Bind(R.id.cb_park)
    CheckBox cbPark;
    @Bind(R.id.rl_service_support)
    RelativeLayout rlServiceSupport;
    @Bind(R.id.tv_owner_name)
    TextView tvOwnerName;
    @Bind(R.id.rl_owner_name)
    RelativeLayout rlOwnerName;
    @Bind(R.id.iv_phone_positive)
    ImageView ivPhonePositive;
    @Bind(R.id.iv_phone_back)
    ImageView ivPhoneBack;
    @Bind(R.id.ll_upload_idcard)
    LinearLayout llUploadIdcard;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @Bind(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @Bind(R.id.btn_save_shop)
    Button btnSave;
    /**
     * These are the names from the last location fix. They stay null until a fix arrives and are
     * reset to null when a picker choice is confirmed, and that null check is how the getters tell
     * which source is current.
     */
    private String province1;
    private String city1;
    private String district;
    OptionsPickerView pvOptions;
    private ArrayList<ProvinceBean> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
    private String id;
    /**
     * Area, City and province hold the stored or picked address. They start from the shop in
     * initData, and the picker overwrites them.
     */
    private String Area;
    private String City;
    private String province;
    /**
     * This is only a default. getWifi and getStopCart recompute wifi and park from the checkboxes
     * on each call, so these fields never decide what they return.
     */
    private String wifi = "0";
    private String park;
    private UpdateShopPresenter mPresenter;
    private double lat;
    private double lng;
    /**
     * longitude and latitude are the shop's stored coordinates as text. longitude1 and latitude1
     * are set by a location fix and, unlike the names, are not cleared by the picker.
     */
    private String longitude;
    private String latitude;
    private String longitude1;
    private String latitude1;
    private String idAimg;
    private String idBimg;
    private String liAimg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_basic_message);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }



    @Override
    protected void initListener() {
        // Each toggle updates the flag string and shows a toast, but the value returned at save
        // time still comes from the box state read in getWifi.
        cbWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    wifi = "1";
                    toast("提供WIFI");
                } else {
                    wifi = "0";
                    toast("不提供WIFI");
                }
            }
        });
        cbPark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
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

    @Override
    protected void initData() {
        // The presenter is attached to this fragment as its view before anything can start a save.
        mPresenter = new UpdateShopPresenter(getActivity());
        mPresenter.attachView(this);
        // The picker is built before the form is filled. It only fills its own lists and leaves
        // tvAddress alone until an option is confirmed.
        initAddressPicker();
        etStoreName.setText(StoreManagementActivity.shop.getName());
        tvManagerType.setText(StoreManagementActivity.shop.getType());
        // The three parts are shown joined with no separator, and they are also kept separately
        // below for the getters.
        tvAddress.setText(StoreManagementActivity.shop.getProvince() + StoreManagementActivity.shop.getCity() + StoreManagementActivity.shop.getArea());
        province = StoreManagementActivity.shop.getProvince();
        City = StoreManagementActivity.shop.getCity();
        Area = StoreManagementActivity.shop.getArea();
        // Appending an empty string stores the text form of the stored coordinates, which
        // getLongItude and getLatitude compare against a fix.
        longitude = StoreManagementActivity.shop.getLongitude() + "";
        latitude = StoreManagementActivity.shop.getLatitude() + "";
        etAddress.setText(StoreManagementActivity.shop.getDetailed_address());
        etPhonenumber.setText(StoreManagementActivity.shop.getTel());
        // Boxes are only ever checked here, never unchecked, so a value other than 1 leaves a box
        // in its layout state.
        if (StoreManagementActivity.shop.getWifi() == 1) {
            cbWifi.setChecked(true);
        }
        if (StoreManagementActivity.shop.getStopCart() == 1) {
            cbPark.setChecked(true);
        }
        tvOwnerName.setText(StoreManagementActivity.shop.getShopusername());
        idAimg = StoreManagementActivity.shop.getIdA();
        // BitmapUtils loads each image from the address the shop holds into its ImageView. The id
        // card front and back and the licence are only displayed on this screen.
        BitmapUtils bitmapUtils = new BitmapUtils(getActivity());

        idBimg = StoreManagementActivity.shop.getIdB();
        liAimg = StoreManagementActivity.shop.getLicenseA();

        L.i("shopdev", "idAimg====" + idAimg);
        L.i("shopdev", "idBimg====" + idBimg);
        L.i("shopdev", "liAimg====" + liAimg);
        bitmapUtils.display(ivPhonePositive, StoreManagementActivity.shop.getIdA());
        bitmapUtils.display(ivPhoneBack, StoreManagementActivity.shop.getIdB());
        bitmapUtils.display(ivBusinessLicense, StoreManagementActivity.shop.getLicenseA());
        id = StoreManagementActivity.shop.getId() + "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated binder sets every bound field to null, so a callback that outlives the
        // view, such as a location fix, must check for null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rl_store_category)
    public void onRlStoreCategory() {
        // The chosen category comes back in onActivityResult under this request code.
        startActivityForResult(new Intent(getActivity(), ManageTypeActivity.class), REQUSET);
    }

    @OnClick(R.id.ll_address)
    public void onRlAddress() {
        // The picker was built once in initData, so it reopens with the lists already loaded from
        // the asset.
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from the category screen is used. The type text it carries
        // becomes what getType reports on save.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUSET) {
            //归还数据
            if (resultCode == getActivity().RESULT_OK) {
                String serviceType = data.getStringExtra("server_type");
                tvManagerType.setText(serviceType);
            }
        }
    }


    /**
     * Returns the path of the external storage directory when storage is mounted.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    @OnClick(R.id.btn_save_shop)
    public void onBtnSave() {
        // The checks run in this order and stop at the first empty field, each with its own toast.
        // tvAddress is filled only by initData, the picker or a fix, so a shop with no stored
        // address must be picked or located first.
        if (TextUtils.isEmpty(etStoreName.getText().toString().trim())) {
            toast("请输入店铺名称");
        } else if (TextUtils.isEmpty(tvManagerType.getText().toString().trim())) {
            toast("请选择店铺类型");
        } else if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            toast("请选择店铺地址");
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            toast("请输入店铺详细地址");
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            toast("请输入店铺详细地址");
        } else if (TextUtils.isEmpty(etPhonenumber.getText().toString().trim())) {
            toast("请输入电话号码");
        } else if (TextUtils.isEmpty(tvOwnerName.getText().toString().trim())) {
            toast("请输入店主姓名");
        } else {
            // updateShop takes no arguments; the presenter attached in initData has this
            // fragment's getters to read the values from.
            mPresenter.updateShop();
        }
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect on the bytes.
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 展示店铺地址三级联动
     */
    private void initAddressPicker() {
        // The asset holds a JSON list of provinces; each province has its cities, and each city
        // has its area names.
        String json = getJson("Address.txt");
        Gson gson = new Gson();
        TypeToken<List<GasAddressBean>> typeToken = new TypeToken<List<GasAddressBean>>() {
        };
        List<GasAddressBean> provinceList = JsonUtils.jsonToObject(json, typeToken);

        //选项选择器
        pvOptions = new OptionsPickerView(getActivity());
        // Ids given to ProvinceBean start at 1, because i_1 is incremented before use, while
        // picker indices start at 0.
        int i_1 = 0;
        // The three lists grow in step. For province index i, cityItems.get(i) holds its city
        // names and areaItems.get(i).get(j) holds the areas of city j, so the three indices the
        // picker returns address them directly.
        for (GasAddressBean gasAddressBean : provinceList) {
            String province = gasAddressBean.name;
            i_1++;
            provinceItems.add(new ProvinceBean(i_1, province, "", ""));

            List<GasAddressBean.CityBean> citys = gasAddressBean.city;
            //该省的城市列表（第二级）
            ArrayList<String> options2Items_01 = new ArrayList<>();
            //该城市的所有地区列表
            ArrayList<ArrayList<String>> areaOption = new ArrayList<>();

            // 遍历该省份的所有城市
            for (GasAddressBean.CityBean city : citys) {
                options2Items_01.add(city.name);
                //该城市对应地区所有数据
                ArrayList<String> options3Items_01 = new ArrayList<>();
                List<String> area = city.area;
                for (String s : area) {
                    options3Items_01.add(s);
                }
                areaOption.add(options3Items_01);
            }

            areaItems.add(areaOption);
            cityItems.add(options2Items_01);
        }


        //设置可以连动
        pvOptions.setPicker(provinceItems, cityItems, areaItems, true);
        pvOptions.setLabels("", "", "");
        //设置标题
        pvOptions.setTitle("选择店铺地址");
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                province = provinceItems.get(options1).getName();
                String city = null;
                String area = null;
                // For the four names listed, the shown text is the province followed by the area
                // as stored. For any other province it is province, city and area followed by 区;
                // for example province P, city C and area A shows PCA区.
                if ("北京".equals(province) || "上海".equals(province) || "天津".equals(province) || "重庆".equals(province)) {
                    city = provinceItems.get(options1).getName();
                    area = areaItems.get(options1).get(options2).get(options3);
                } else {
                    city = provinceItems.get(options1).getName() + cityItems.get(options1).get(options2);
                    area = areaItems.get(options1).get(options2).get(options3) + "区";
                }
                tvAddress.setText(city + area);
                province = provinceItems.get(options1).getName();
                City = cityItems.get(options1).get(options2);
                // When the selected city's name equals its province's name, province is set to
                // empty and City carries the name. For example, a province P whose chosen city is
                // also named P gives an empty province and City P.
                if (provinceItems.get(options1).getName().equals(cityItems.get(options1).get(options2))) {
                    province = "";
                }
                Area = areaItems.get(options1).get(options2).get(options3);
                // The picked address replaces a located one, until the next location fix.
                province1 = city1 = district = null;
                //遮罩消除
                vMasker.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads a file from the app's assets line by line and joins the lines without line breaks,
     * which leaves JSON intact. On an IOException the text read so far, possibly none, is
     * returned.
     */
    public String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getActivity().getAssets();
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

    /**
     * Values are trimmed, so text made only of spaces comes back empty, matching the checks in
     * onBtnSave.
     */
    @Override
    public String getName() {
        return etStoreName.getText().toString().trim();
    }

    @Override
    public String getType() {
        return tvManagerType.getText().toString().trim();
    }

    @Override
    public String getProvince() {
        // A non-null province1 means a location fix has arrived since the last pick, and the located
        // name is returned. Both branches then yield the same text. Otherwise the stored or picked
        // province is returned.
        if (province1 != null) {
            if (province.equals(province1)) {
                return province;
            } else {
                return province1;
            }

        } else {
            return province;
        }

    }

    @Override
    public String getCity() {
        // Same rule as getProvince: the located city wins while set.
        if (city1 != null) {
            if (city1.equals(City)) {
                return City;
            } else {
                return city1;
            }
        } else {
            return City;
        }
    }

    @Override
    public String getArea() {
        // Same rule: the located district wins while set.
        if (district != null) {
            if (district.equals(Area)) {
                return Area;
            } else {
                return district;
            }
        } else {
            return Area;
        }
    }

    @Override
    public String getDetailed_address() {

        return etAddress.getText().toString().trim();
    }

    @Override
    public String getTel() {
        return etPhonenumber.getText().toString().trim();
    }

    /**
     * This reads the checkbox at call time, so the result is "1" or "0" even before the box has
     * been toggled.
     */
    @Override
    public String getWifi() {
        if (cbWifi.isChecked()) {
            wifi = "1";
        } else {
            wifi = "0";
        }
        return wifi;
    }

    /**
     * Works the same way as getWifi. park starts null but is always set here before it is
     * returned.
     */
    @Override
    public String getStopCart() {
        if (cbPark.isChecked()) {
            park = "1";
        } else {
            park = "0";
        }
        return park;
    }

    /**
     * Each of the six image getters returns an empty string, so this screen supplies no image
     * data.
     */
    @Override
    public String getBase64img1() {
        return "";
    }

    @Override
    public String getBase64img2() {
        return "";
    }

    @Override
    public String getBase64img3() {
        return "";
    }

    @Override
    public String getBase64img4() {
        return "";
    }

    @Override
    public String getBase64img5() {
        return "";
    }

    @Override
    public String getBase64img6() {
        return "";
    }

    /**
     * Returns the user id saved in preferences under u_userId, or an empty string when none is
     * stored.
     */
    @Override
    public String getUid() {
        return PrefUtils.getString(getActivity(), "u_userId", "");
    }

    /**
     * Introduction, teams and address are left empty on this screen.
     */
    @Override
    public String getIntroduce() {
        return "";
    }

    @Override
    public String getJsonTeams() {
        return "";
    }

    @Override
    public String getAddress() {
        return "";
    }

    /**
     * Status is passed through unchanged from the loaded shop, as text.
     */
    @Override
    public String getStatus() {
        return StoreManagementActivity.shop.getStatus() + "";
    }

    @Override
    public String getsId() {
        return id;
    }

    /**
     * Uses the same precedence as the names, but longitude1 is never reset by the picker, so after
     * any fix the located value wins even if another address is picked later. For example, stored
     * 116.3 and located 116.4 returns 116.4.
     */
    @Override
    public String getLongItude() {
        if (longitude1 != null) {
            if (longitude.equals(longitude1)) {
                return longitude;
            } else {
                return longitude1;
            }
        } else {
            return longitude;
        }
    }

    /**
     * Follows the same rule as getLongItude, with latitude1 likewise kept across later picks.
     */
    @Override
    public String getLatitude() {
        if (latitude1 != null) {
            if (latitude.equals(latitude1)) {
                return latitude;
            } else {
                return latitude1;
            }
        } else {
            return latitude;
        }
    }

    /**
     * Both presenter callbacks show the message as a toast and log it; findShopSuccess below does
     * nothing on this screen.
     */
    @Override
    public void updateShopSuccess(Result result) {
        toast(result.getMsg());
        L.i(result.getMsg());
    }

    @Override
    public void findShopSuccess(FindShopResult findShopResult) {

    }

    @Override
    public void onFailure(String failedMessage) {
        toast(failedMessage);
        L.i(failedMessage);
    }

    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;

    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * A new client is created on each click, after the one before it is stopped. The last one is
     * stopped in onDestroy.
     */
    @OnClick(R.id.btn_loc)
    public void getLocation() {
        // Stopping and destroying the previous client first leaves one client delivering fixes to
        // this fragment. The new client below asks for high-accuracy fixes with an interval of
        // 1,000,000 ms between them, about 16.7 minutes.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix that comes after the view was destroyed and unbound is dropped.
        if (amapLocation != null && tvAddress != null) {
            // Error code 0 takes the success branch; any other code is only logged. On success the
            // province name loses each 省 and the city loses each 市 before they are stored, so a
            // located city C市 is stored as C. tvAddress then shows city and district, and
            // etAddress gets the full address with the city name, every 市 and the district
            // removed.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //获取经纬度
                lat = amapLocation.getLatitude();
                lng = amapLocation.getLongitude();
                district = amapLocation.getDistrict();
                String province2 = amapLocation.getProvince();
                String city2 = amapLocation.getCity();
                province1 = province2.replaceAll("省", "");
                city1 = city2.replace("市", "");
                longitude1 = lng + "";
                latitude1 = lat + "";

                address = amapLocation.getAddress();
                String detailAddress = address.replaceAll(city1, "");
                detailAddress = detailAddress.replaceAll("市", "");
                detailAddress = detailAddress.replaceAll(district, "");
                tvAddress.setText(city1 + district);
                etAddress.setText(detailAddress);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }

    }

    /**
     * Holds the last full address text from a fix; it is used only to build the detailed address.
     */
    private String address;


    /**
     * 销毁定位
     */

    @Override
    public void onDestroy() {
        // super runs first. The last client started by getLocation is then stopped and released,
        // so it sends no further fixes to this fragment.
        super.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
}
