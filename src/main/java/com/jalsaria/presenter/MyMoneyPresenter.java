/*
 * Loads wallet data for the user id the view supplies. It passes the MyMoneyResult, or a failure
 * message followed by the exception text, back to the view.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.MyMoneyResult;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IMyMoneyView;
import com.jalsaria.model.IMyMoneyModel;
import com.jalsaria.model.Impl.MyMoneyModelImpl;

public class MyMoneyPresenter extends BasePresenter<IMyMoneyView> {
    private MyMoneyModelImpl mMyMoneyModel = new MyMoneyModelImpl();
    private Context context;
    private Handler mHandler;

    public MyMoneyPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    public void myMoney(){
        // Neither callback checks mMvpView for null, so the view is expected to stay attached
        // until the reply arrives.
        mMyMoneyModel.myMoney(mMvpView.getUid(), new IMyMoneyModel.OnMyMoney() {
            @Override
            public void onMyMoneySuccess(MyMoneyResult myMoneyResult) {
                mMvpView.myMoneySuccess(myMoneyResult);
            }

            @Override
            public void onMyMoneyFailed(Exception e) {
                mMvpView.onFailure("查找我的钱包失败"+e.toString());
            }
        });
    }
}
