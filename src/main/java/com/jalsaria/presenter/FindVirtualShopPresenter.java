/*
 * Fetches one virtual shop's details by the id the view supplies. It hands back the
 * FindVirtualShopResult, or a failure message with the exception text appended.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.FindVirtualShopResult;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IFindVirtualShopView;
import com.jalsaria.model.IFindVirtualShopModel;
import com.jalsaria.model.Impl.FindVirtualShopModelImpl;

public class FindVirtualShopPresenter extends BasePresenter<IFindVirtualShopView> {
    private FindVirtualShopModelImpl mFindVirtualShopModel = new FindVirtualShopModelImpl();
    private Context context;
    private Handler mHandler;

    public FindVirtualShopPresenter(Context context) {
        this.context = context;
        // new Handler() binds to the Looper of the constructing thread. The presenter must
        // therefore be built on a thread that has a Looper, such as the main thread.
        mHandler = new Handler();
    }

    public void findVirtualShop(){
        mFindVirtualShopModel.findVirtualShop(mMvpView.getId(), new IFindVirtualShopModel.OnFindVirtualShop() {
            @Override
            public void onFindVirtualShopSuccess(FindVirtualShopResult result) {
                mMvpView.findVirtualShopSuccess(result);
            }

            @Override
            public void onFindVirtualShopFailed(Exception e) {
                mMvpView.onFailure("查看虚拟店铺信息失败"+e.toString());
            }
        });
    }
}
