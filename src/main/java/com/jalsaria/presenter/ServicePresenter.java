/*
 * Starts or stops a service for the user id read from the attached view. Each Result goes to
 * startServiceSuccess or stopServiceSuccess, and any failure goes to onFailure as a fixed message
 * plus the exception text. The two requests are independent, and this class keeps no record of
 * which one was called last.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IServiceView;
import com.jalsaria.model.IServiceModel;
import com.jalsaria.model.Impl.ServiceModelImpl;

/**
 * A reply that arrives after detachView, when the screen's views are gone, reaches no view.
 */
public class ServicePresenter extends BasePresenter<IServiceView> {
    private ServiceModelImpl mServiceModel = new ServiceModelImpl();
    private Context context;
    private Handler mHandler;

    public ServicePresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    public void StartService() {
        // The uid is read before the request is sent, so the view must be attached here. Only the
        // callbacks guard against a detached view.
        mServiceModel.startService(mMvpView.getUid(), new IServiceModel.OnStratService() {
            @Override
            public void onStratServiceSuccess(Result result) {
                if (mMvpView != null) {
                    mMvpView.startServiceSuccess(result);
                }
            }

            @Override
            public void onStratServiceFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("开启服务失败"+e.toString());
                }
            }
        });
    }
    public void StopService(){
        // Uses the same uid getter as StartService, so when both are called from one view they act
        // on the same user.
        mServiceModel.stopService(mMvpView.getUid(), new IServiceModel.OnStopService() {
            @Override
            public void onStopServiceSuccess(Result result) {
                if (mMvpView != null) {
                    mMvpView.stopServiceSuccess(result);
                }
            }

            @Override
            public void onStopServiceFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("关闭服务失败"+e.toString());
                }
            }
        });
    }


}
