/*
 * Shows the merchant centre screen: it sets the title, hides the preview and back controls and
 * shows the saved phone number. Its rows open the wallet, call-centre and about screens. Logging
 * out asks for confirmation, clears the saved "u_phone" preferences, opens the login screen and
 * closes the current activity. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.jalsaria.views.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsaria.R;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.AboutWDDJActivity;
import com.jalsaria.views.activity.CallCenterActivity;
import com.jalsaria.views.activity.LoginActivity;
import com.jalsaria.views.activity.MyWalletActivity;

public class MineFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tx_user)
    TextView txUser;
    @Bind(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @Bind(R.id.ll_call_center)
    LinearLayout llCallCenter;
    @Bind(R.id.ll_about_wddj)
    LinearLayout llAboutWddj;
    @Bind(R.id.ll_exit_login)
    LinearLayout llExitLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_mine);
        // Binds the fields and click handlers to the root view from the base class; fields are
        // null until this runs.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        // Shows the saved phone number, or an empty text if none was saved.
        txUser.setText(PrefUtils.getString(getActivity(), "u_phone", ""));
    }

    @Override
    protected void initData() {
        tvTitle.setText("商家中心");
        tvPreview.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_my_wallet)
    public void onMyWalletClick() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.ll_call_center)
    public void onCallCenter() {
        startActivity(new Intent(getActivity(), CallCenterActivity.class));
    }

    @OnClick(R.id.ll_about_wddj)
    public void onAboutWDDJ() {
        startActivity(new Intent(getActivity(), AboutWDDJActivity.class));
    }

    @OnClick(R.id.ll_exit_login)
    public void onExitLogin() {
        // The negative button has an empty handler, so pressing it just closes the dialog and
        // changes nothing.
        new AlertDialog.Builder(getActivity())
                .setMessage("请问您是否退出？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears every entry in the preferences file named "u_phone"; commit
                        // writes synchronously, so the data is cleared before LoginActivity
                        // starts.
                        SharedPreferences sp = getActivity().getSharedPreferences("u_phone", Context.MODE_PRIVATE);
                        sp.edit().clear().commit();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        // Finishing the host activity means Back from the login screen does not
                        // return to this logged-in screen.
                        getActivity().finish();
                    }
                })
                .show();

    }
}
