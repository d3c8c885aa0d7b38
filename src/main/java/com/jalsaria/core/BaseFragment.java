package com.jalsaria.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of every fragment. The subclass names its layout with setRootView; onCreateView inflates it
 * once per view cycle and hands back the same root on every call of that cycle. The hooks run in
 * onViewCreated, after the subclass has bound its views: initView, initData, initListener.
 */
public abstract class BaseFragment extends Fragment {

    private int mLayoutResId;
    private View mRootView;

    protected void setRootView(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(mLayoutResId, container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData comes before initListener: ServiceItemFragment's listener uses the adapter
        // made in its initData.
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView inflates a fresh root.
        mRootView = null;
    }

    protected abstract void initView(View rootView);

    protected abstract void initListener();

    protected abstract void initData();

    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
