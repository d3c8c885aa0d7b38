/*
 * Lists pending agent applications and lets the user agree to or reject each one. initData
 * attaches a ProxyShopPresenter, reads the user id from preferences and requests the applications.
 * proxyShopSuccess turns each result into a ProxyShopEntity and builds a NewApplyAdapter whose
 * agree and reject callbacks store the chosen row and call AgreeProxy or CancerProxy.
 * agreeProxySuccess and cancerProxySuccess then drop that row when the server answers code "0".
 */
package com.jalsaria.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.adapter.NewApplyAdapter;
import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;
import com.jalsaria.bean.ProxyShopEntity;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.iviews.IProxyShopView;
import com.jalsaria.presenter.ProxyShopPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.MyAgentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的Fragment
 */
public class NewApplyFragment extends BaseFragment implements IProxyShopView {


    @Bind(R.id.lv_new_apply)
    ListView lvNewApply;
    private ProxyShopPresenter mPresenter;
    private String uid;
    private NewApplyAdapter mNewApplyAdapter;
    /**
     * Rows shown by the adapter, rebuilt on each non-empty load; the agree, reject and result
     * callbacks all index into or remove from this list.
     */
    private ArrayList<ProxyShopEntity> proxyShopList;
    /**
     * vuid and shopId hold the row last agreed or rejected, and proxyShopEntity the row itself. They
     * are read back through getVuid and getShopId, so they must be set before AgreeProxy or
     * CancerProxy is called.
     */
    private String vuid;
    private String shopId;
    private ProxyShopEntity proxyShopEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_new_apply);
        // The layout is set before the base onCreateView is called, and lvNewApply is bound to the
        // view it returns.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mPresenter = new ProxyShopPresenter(getActivity());
        mPresenter.attachView(this);
        // An empty string is used when no user id has been saved; getUid returns it as is.
        uid = PrefUtils.getString(getActivity(), "u_userId", "");
        mPresenter.ProxyShop();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getVuid() {
        return vuid;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public void proxyShopSuccess(NewApply newApply) {
        // Only code "0" is handled. On an empty or null result, proxyShopList keeps its previous
        // value (null on the first load), yet the adapter is still built with it.
        if (newApply.getCode().equals("0")) {
            List<NewApply.ResultBean> applyList = newApply.getResult();
            if (applyList != null && applyList.size() > 0) {
                proxyShopList = new ArrayList<>();
                for (int i = 0; i < applyList.size(); i++) {
                    // Each application becomes one entity of name, phone, uid and shop id, the
                    // last two turned into strings by concatenation, so a uid of 7 becomes "7".
                    proxyShopList.add(new ProxyShopEntity(applyList.get(i).getName(), applyList.get(i).getTel(), applyList.get(i).getUid() + "", applyList.get(i).getShopId() + ""));
                }
            }
            // The host activity is cast to MyAgentActivity, so this fragment can only be shown
            // inside that activity; any other host throws ClassCastException here.
            mNewApplyAdapter = new NewApplyAdapter((MyAgentActivity) getActivity(), proxyShopList, new NewApplyAdapter.OnAgreeClick() {

                @Override
                public void onClick(final int position) {
                    // position indexes proxyShopList, the list the adapter was built with.
                    vuid = proxyShopList.get(position).getUid();
                    shopId = proxyShopList.get(position).getShopId();
                    proxyShopEntity = proxyShopList.get(position);
                    mPresenter.AgreeProxy();
                    // The row leaves the list only when agreeProxySuccess gets code "0".
                }
            }, new NewApplyAdapter.OnRejectClick() {
                @Override
                public void onClick(int position) {
                    vuid = proxyShopList.get(position).getUid();
                    shopId = proxyShopList.get(position).getShopId();
                    proxyShopEntity = proxyShopList.get(position);
                    // Rejecting goes through CancerProxy, so its reply is handled by
                    // cancerProxySuccess.
                    mPresenter.CancerProxy();


                }
            });
            lvNewApply.setAdapter(mNewApplyAdapter);
            mNewApplyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void agreeProxySuccess(ProxyEntity proxyEntity) {
        // The message is shown whatever the code is. The row leaves the list only on "0".
        toast(proxyEntity.getMsg());
        L.i(proxyEntity.getMsg());
        if (proxyEntity.getCode().equals("0")) {
            // remove(Object) drops the stored entity by equality; it is the same object taken from
            // the list at click time.
            proxyShopList.remove(proxyShopEntity);
            mNewApplyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancerProxySuccess(ProxyEntity proxyEntity) {
        // The message is toasted for any code but, unlike in agreeProxySuccess, not logged; only
        // code "0" removes the row.
        toast(proxyEntity.getMsg());
        if (proxyEntity.getCode().equals("0")) {
            proxyShopList.remove(proxyShopEntity);
            mNewApplyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void myProxySuccess(MyAgentResult myAgentResult) {

    }

    @Override
    public void onFailure(String failedMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvNewApply, and the presenter is detached from this view.
        ButterKnife.unbind(this);
        mPresenter.detachView();
    }
}
