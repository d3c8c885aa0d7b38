/*
 * Looks up a shop name for the attached view. findShopName reads the user id and the name from the
 * view, passes them to the model, and reports the Result back through findShopNameSuccess. A
 * failure is reported through onFailure as a fixed message with the exception text appended. The
 * view must be attached when findShopName runs, because its getters are called before the request
 * starts.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IFindShopNameView;
import com.jalsaria.model.IFindShopNameModel;
import com.jalsaria.model.Impl.FindShopNameModelImpl;

public class FindShopNamePresenter extends BasePresenter<IFindShopNameView> {
    private FindShopNameModelImpl mFindShopNameModel = new FindShopNameModelImpl();
    private Context context;
    private Handler mHandler;

    public FindShopNamePresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    public void findShopName() {
        mFindShopNameModel.findShopName(mMvpView.getUid(), mMvpView.getShopname(), new IFindShopNameModel.OnFindShopName() {
            @Override
            public void onFindShopNameSuccess(Result result) {
                mMvpView.findShopNameSuccess(result);
            }

            @Override
            public void onFindShopNameFailed(Exception e) {
                mMvpView.onFailure("查找名字失败"+e.toString());
            }
        });
    }
}
