/*
 * Shows the current user's agents in a list and lets each one be opened or removed. initData
 * attaches a ProxyShopPresenter, reads the user id from preferences and asks for the agent list.
 * The presenter reads uid, vuid and shopId back through the getters, and the responses are handled
 * in the IProxyShopView callbacks below. myProxySuccess builds the adapter, whose row clicks
 * either open ProxyDetailActivity or store the chosen agent and request its removal, which
 * cancerProxySuccess completes.
 */
package com.jalsaria.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.adapter.MyAgentAdapter;
import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.customview.SwipeLayoutManager;
import com.jalsaria.iviews.IProxyShopView;
import com.jalsaria.presenter.ProxyShopPresenter;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.ProxyDetailActivity;

import java.util.List;

/**
 * 我的代理商Fragment
 */
public class MyAgentFragment extends BaseFragment implements IProxyShopView {

    @Bind(R.id.lv_my_agent)
    ListView lvMyAgent;
    private ProxyShopPresenter mPresenter;
    private String uid;
    private String vuid;
    private String shopId;
    private MyAgentAdapter mMyAgentAdapter;
    private List<MyAgentResult.ResultBean> resultBeanList;
    /**
     * The agent row chosen for removal, kept so cancerProxySuccess can drop that exact object from
     * the adapter's list.
     */
    private MyAgentResult.ResultBean removedBean;
    /**
     * Id of the agent last opened, sent to ProxyDetailActivity as the int extra "id".
     */
    private int id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before the base onCreateView is called, and the bound fields come from
        // the view it returns.
        setRootView(R.layout.fragment_my_agent);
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
        // An empty string is used when no user id has been saved, and getUid returns it as is.
        uid = PrefUtils.getString(getActivity(), "u_userId", "");
        mPresenter.MyProxy();
        // This ListView listener does nothing; row taps reach the fragment through the adapter's
        // listener set in myProxySuccess.
        lvMyAgent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls lvMyAgent, and the presenter is detached from this view.
        ButterKnife.unbind(this);
        mPresenter.detachView();
    }

    @Override
    public String getUid() {
        return uid;
    }

    /**
     * vuid and shopId hold the agent last removed, set before the presenter reads them; removedBean
     * is its row, which leaves the list once the server accepts.
     */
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

    }

    @Override
    public void agreeProxySuccess(ProxyEntity proxyEntity) {

    }

    @Override
    public void cancerProxySuccess(ProxyEntity proxyEntity) {
        // Code "0" means the server accepted the removal: removedBean is removed from the
        // adapter's own list by equality and the list is redrawn. Any other code only shows the
        // server's message.
        if (proxyEntity.getCode().equals("0")) {
            mMyAgentAdapter.getDatas().remove(removedBean);
            mMyAgentAdapter.notifyDataSetChanged();
        } else {
            toast(proxyEntity.getMsg());
        }
    }

    @Override
    public void myProxySuccess(MyAgentResult myAgentResult) {
        // Only code "0" with a non-empty result builds a new adapter; an empty or null result, or
        // any other code, leaves the list as it was.
        if (myAgentResult.getCode().equals("0")) {
            resultBeanList = myAgentResult.getResult();
            if (resultBeanList != null && resultBeanList.size() > 0) {
                mMyAgentAdapter = new MyAgentAdapter(getActivity(), resultBeanList, R.layout.my_agent_item);
                lvMyAgent.setAdapter(mMyAgentAdapter);
                mMyAgentAdapter.setListener(new MyAgentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // position indexes resultBeanList, the same list the adapter was built
                        // with.
                        MyAgentResult.ResultBean bean = resultBeanList.get(position);

                        if (v.getId() == R.id.include_agent_content) {
                            id = bean.getId();
                            Intent intent = new Intent(getActivity(), ProxyDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);

                        } else if (v.getId() == R.id.tv_delete) {
                            SwipeLayoutManager.getInstance().closeCurrentLayout();
                            SwipeLayoutManager.getInstance().clearCurrentLayout();
                            // The row is dropped in cancerProxySuccess, once the server accepts.
                            vuid = bean.getUid() + "";
                            // Ids become strings by concatenation, so a numeric shop id of 12
                            // becomes "12".
                            shopId = bean.getShopId() + "";
                            removedBean = bean;
                            mPresenter.CancerProxy();
                        }

                    }
                });
            }

        }

    }

    @Override
    public void onFailure(String failedMessage) {

    }
}
