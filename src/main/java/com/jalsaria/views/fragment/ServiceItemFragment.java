/*
 * Shows a shop's services in a list and lets the user open, add or delete them. initData takes the
 * service list and shop id from the arguments, builds the adapter and attaches a ShopPresenter.
 * initListener then reacts to clicks inside rows, either opening a detail screen or asking the
 * presenter to delete. A delete stores the row's id and bean in fields that getIds and
 * deleteServiceSuccess read later, so only one pending delete is tracked at a time.
 */
package com.jalsaria.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.adapter.ServerInfoAdapter;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.customview.SwipeLayoutManager;
import com.jalsaria.iviews.IShopView;
import com.jalsaria.presenter.ShopPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.views.activity.AddServiceActivity;
import com.jalsaria.views.activity.ServiceDetailActivity;

import java.util.List;

public class ServiceItemFragment extends BaseFragment implements IShopView {


    @Bind(R.id.lv_service_item)
    ListView lvServiceItem;
    @Bind(R.id.btn_add_item)
    Button btnAddItem;
    private ServerInfoAdapter mServerInfoAdapter;
    private ShopPresenter mPresenter;
    /**
     * Row clicks index this list by position, so it must stay in step with what the adapter shows.
     */
    private List<FindShopResult.ShopsBean.ShopServicesBean> services;
    /**
     * Text form of the service id last clicked, whether for detail or delete; getIds returns it.
     */
    private String id;
    /**
     * Kept for deleteServiceSuccess; List.remove drops the first element equal to it, and if none
     * matches the list is left unchanged.
     */
    private FindShopResult.ShopsBean.ShopServicesBean deletedService;
    /**
     * Shop id from the arguments' "id" key, passed on to the detail and add screens as "sid".
     */
    private String sid;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_service_item);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {


    }

    @Override
    protected void initListener() {
        // mServerInfoAdapter is created in initData, so this must run after it or it throws a
        // NullPointerException.
        mServerInfoAdapter.setListener(new ServerInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // One listener serves both the row content and its delete button, which are told
                // apart by the clicked view's id.
                if (v.getId() == R.id.include_server_content) {

                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                    // The id becomes text by string concatenation; for example, 42 becomes "42".
                    id = services.get(position).getId() + "";
                    intent.putExtra("id", id);
                    intent.putExtra("sid", sid);
                    Bundle bundle = new Bundle();
                    // The whole bean travels as a Serializable under "shopservice", alongside id
                    // and sid as plain string extras.
                    bundle.putSerializable("shopservice", services.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (v.getId() == R.id.tv_delete_service) {
                    // The open swipe row is closed and forgotten before deleting, so no row is
                    // left open while the list positions shift.
                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                    SwipeLayoutManager.getInstance().clearCurrentLayout();
                    id = services.get(position).getId() + "";
                    deletedService = services.get(position);
                    L.e("alex", "id = " + id);
                    mPresenter.deleteService();
                    // The row leaves the list in deleteServiceSuccess, once the server accepts.
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ShopPresenter(getActivity());
        mPresenter.attachView(this);
        // This is an unchecked cast: the arguments must hold a serializable list under
        // "shopService", and if it is missing, services.size() below throws.
        services = (List<FindShopResult.ShopsBean.ShopServicesBean>) getArguments().getSerializable("shopService");
        sid = getArguments().getString("id");
        L.i("alex", "img size=" + services.size());
        mServerInfoAdapter = new ServerInfoAdapter(getActivity(), services, R.layout.service_item);
        lvServiceItem.setAdapter(mServerInfoAdapter);
        // Whole-row clicks only toast the position; opening and deleting go through the adapter's
        // own listener.
        lvServiceItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "position=" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.btn_add_item)
    public void onBtnAddItem() {
        Intent intent = new Intent(getActivity(), AddServiceActivity.class);
        intent.putExtra("sid", sid);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvServiceItem and btnAddItem, so nothing may use them after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public String getServiceName() {
        return null;
    }

    @Override
    public String getServiceIntroduce() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getCommission() {
        return null;
    }

    @Override
    public String getSid() {
        return null;
    }

    /**
     * Each row click sets id, so when deleteService runs this holds the row chosen for deletion.
     */
    @Override
    public String getIds() {
        return id;
    }

    @Override
    public void addServiceSuccess(Result result) {

    }

    @Override
    public void deleteServiceSuccess(Result result) {
        // Code "0" means success: the row leaves the adapter's data and the list redraws. Any
        // other code shows the server's message and keeps the row.
        if (result.getCode().equals("0")) {
            mServerInfoAdapter.getDatas().remove(deletedService);
            mServerInfoAdapter.notifyDataSetChanged();
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void updateServiceSuccess(Result result) {

    }

    @Override
    public void findServiceSuccess(ShopServiceResult result) {
        // Only the message is shown; the rest of the result is not used here.
        toast(result.msg);
    }


    @Override
    public void addBaseImgSuccess(ImageUploadResult result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        toast(failedMessage);
    }
}
