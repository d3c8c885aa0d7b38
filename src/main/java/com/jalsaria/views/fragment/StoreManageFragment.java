/*
 * Presents the store management page: a switch that starts or stops all services through a
 * ServicePresenter, and three rows that open the store registration, store management and agent
 * screens. initData sets up the header, attaches the presenter, reads the user id from
 * preferences, checks the switch and sends a start request at once. The presenter reports back
 * through the IServiceView callbacks, which toast the outcome, and getUid supplies the stored user
 * id.
 */
package com.jalsaria.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.bean.Result;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.iviews.IServiceView;
import com.jalsaria.presenter.ServicePresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.MyAgentActivity;
import com.jalsaria.views.activity.MyManageActivity;
import com.jalsaria.views.activity.RegisterStoreActivity;

public class StoreManageFragment extends BaseFragment implements IServiceView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.switch_open_or_close)
    Switch switchOpenOrClose;
    @Bind(R.id.tv_open_or_colse_service)
    TextView tvOpenOrColseService;
    private ServicePresenter mPresenter;
    /**
     * User id read from preferences under "u_userId"; it is an empty string if none is stored.
     */
    private String uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_store_manage);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {


    }

    @Override
    protected void initListener() {
        // Each toggle updates the label text and sends the matching start or stop request.
        switchOpenOrClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvOpenOrColseService.setText("打开所有服务");
                    mPresenter.StartService();
                } else {
                    tvOpenOrColseService.setText("关闭所有服务");
                    mPresenter.StopService();
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("管理");
        tvPreview.setVisibility(View.GONE);
        // This page hides the back and preview controls of the shared header.
        back.setVisibility(View.GONE);
        mPresenter = new ServicePresenter(getActivity());
        mPresenter.attachView(this);
        uid = PrefUtils.getString(getActivity(),"u_userId","");
        tvOpenOrColseService.setText("打开所有服务");
        // Each initData call checks the switch and sends a start request, so services are switched
        // on whenever this page is set up.
        switchOpenOrClose.setChecked(true);
        mPresenter.StartService();
    }

    @OnClick(R.id.lly_open_store)
    public void openStore() {
        Intent intent = new Intent(getActivity(), RegisterStoreActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lly_my_store)
    public void myStore() {
        Intent intent = new Intent(getActivity(), MyManageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lly_my_proxy)
    public void myProxy() {
        Intent intent = new Intent(getActivity(), MyAgentActivity.class);
        startActivity(intent);
    }


    /**
     * Failures are shown, and the switch keeps the state the user chose.
     */
    @Override
    public void onFailure(String failedMessage) {
        toast(failedMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // detachView pairs with the attachView call in initData and runs after the views are
        // unbound.
        mPresenter.detachView();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void startServiceSuccess(Result result) {
        // Code "0" shows a fixed success text; any other code shows the server's message.
        toast(result.getCode().equals("0") ? "打开所有服务成功" : result.getMsg());
    }

    @Override
    public void stopServiceSuccess(Result result) {
        toast(result.getCode().equals("0") ? "关闭所有服务成功" : result.getMsg());
        // The server message is logged here too, even when the request succeeded.
        L.i(result.getMsg());
    }
}
