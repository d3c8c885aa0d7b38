/*
 * Lists the current user's shops and lets each row either open that shop's management screen or
 * request its deletion. initData creates an OpenShopPresenter with this activity as its view,
 * reads the user id from preferences and calls findMyShop. The presenter answers through
 * findMyShopSuccess, deleteShopSuccess or onFailure. As an IOpenShopView the activity supplies
 * request fields through getters; only getUid and getIds return data here, and the rest return
 * null. Between a delete request and its reply, the chosen shop is held in id and deletedShop.
 */
package com.jalsaria.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.adapter.ManagerStatueAdapter;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.customview.SwipeLayoutManager;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.presenter.OpenShopPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;

import java.util.List;

public class MyManageActivity extends BaseAppCompatActivity implements  IOpenShopView{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lv_my_manage)
    ListView lvMyManage;

    /**
     * Created only when a successful, non-empty shop list arrives, so it is null until then.
     */
    private ManagerStatueAdapter mManagerStatueAdapter;


    /**
     * The list passed to the adapter; the row positions reported by the adapter index into it.
     */
    private List<FindShopResult.ShopsBean>shopEnt;
    private OpenShopPresenter mPresenter;
    private String uid;
    /**
     * Id of the shop awaiting deletion, returned as text by getIds; it is 0 until a delete is
     * tapped.
     */
    private int id;
    /**
     * Kept so that deleteShopSuccess can remove this same object from the adapter's data.
     */
    private FindShopResult.ShopsBean deletedShop;
    private String name;
    private String status;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_manage;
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
        // The presenter receives this activity both in its constructor and through attachView,
        // before findMyShop below makes the first request through it.
        mPresenter=new OpenShopPresenter(this);
        mPresenter.attachView(this);
        tvTitle.setText("我的店铺");
        tvHelp.setVisibility(View.GONE);
        tvPreview.setVisibility(View.GONE);
        // Read once here; getUid returns this value for every request.
        uid= PrefUtils.getString(this,"u_userId","");
        mPresenter.findMyShop();
        lvMyManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }
    @OnClick(R.id.back)
    public void onBack(){finish();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getArea() {
        return null;
    }

    @Override
    public String getDetailed_address() {
        return null;
    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getWifi() {
        return null;
    }

    @Override
    public String getStopCart() {
        return null;
    }

    @Override
    public String getShopUserName() {
        return null;
    }

    @Override
    public String getLiAimg() {
        return null;
    }

    @Override
    public String getIdAimg() {
        return null;
    }

    @Override
    public String getIdBimg() {
        return null;
    }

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
        L.i("uid="+uid);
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

    @Override
    public String getLongitude() {
        return null;
    }

    @Override
    public String getLatitude() {
        return null;
    }

    @Override
    public void findMyShopSuccess(FindShopResult findShopResult) {
        // Code "0" marks success. Any other code, or a null or empty shop list, leaves the list
        // view without an adapter, so nothing is shown.
        if(findShopResult.getCode().equals("0")){
            shopEnt=findShopResult.getShops();
            if(shopEnt != null && shopEnt.size()>0){
               // Each successful reply builds a new adapter over shopEnt, with rows inflated from
               // apply_record_item.
               mManagerStatueAdapter=new ManagerStatueAdapter(MyManageActivity.this,shopEnt,R.layout.apply_record_item);
               lvMyManage.setAdapter(mManagerStatueAdapter);
               mManagerStatueAdapter.setListener(new ManagerStatueAdapter.OnItemClickListener() {
                   @Override
                   public void onItemClick(View v, int position) {
                       FindShopResult.ShopsBean entity=shopEnt.get(position);
                       switch (v.getId()){
                           case R.id.include_shop_content:
                               // Only shops with status 1 open the management screen; a tap on a
                               // row with any other status does nothing.
                               if(entity.getStatus()==1){
                                   Intent intent = new Intent(MyManageActivity.this,StoreManagementActivity.class);
                                   Bundle bundle = new Bundle();
                                   // The receiver reads the shop under key "shop".
                                   bundle.putSerializable("shop", shopEnt.get(position));
                                   intent.putExtras(bundle);
                                   startActivity(intent);

                               }
                               break;
                           case R.id.tv_deletes:
                               // getIds() reports this field, so it is set before deleteShop() is
                               // requested. The row goes in deleteShopSuccess, once the server
                               // accepts.
                               id=entity.getId();
                               deletedShop=entity;
                               //按删除按钮 还原界面
                               SwipeLayoutManager.getInstance().closeCurrentLayout();
                               SwipeLayoutManager.getInstance().clearCurrentLayout();

                               mPresenter.deleteShop();
                               break;
                       }
                   }
               });
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Shows the failure text to the user and logs it; the list and the pending delete fields
        // are left unchanged.
        toast(failedMessage);
        L.i(failedMessage);
    }

    @Override
    public String getIds() {
        // Concatenating with an empty string turns the int into decimal text, e.g. id 42 gives
        // "42".
        return id+"";
    }

    @Override
    public void deleteShopSuccess(Result result) {
        // On code "0", List.remove(Object) drops the first element of the adapter's data that
        // equals deletedShop, and notifyDataSetChanged redraws the list. Any other code keeps the
        // row and shows the server's message.
        if(result.getCode().equals("0")){
            //删除条目
            mManagerStatueAdapter.getDatas().remove(deletedShop);
            //刷新界面
            mManagerStatueAdapter.notifyDataSetChanged();
        }else{
            toast(result.getMsg());
        }
    }

    @Override
    public void openShopSuccess(OpenShopResult result) {

    }

    @Override
    public void openShopImgSuccess(Result result) {

    }

}
