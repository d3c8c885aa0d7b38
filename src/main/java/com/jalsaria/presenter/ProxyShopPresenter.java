/*
 * Runs four agent-related requests against ProxyShopModelImpl: applyAgent, agreeProxy, cancerProxy
 * and MyProxy. Each request is fed with ids read from the attached view. Each reports its typed
 * result, or a fixed failure message plus the exception text, back to the view. The view is still
 * dereferenced when a request starts, so each public method needs an attached view at the moment
 * it is called.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IProxyShopView;
import com.jalsaria.model.IProxyShopModel;
import com.jalsaria.model.Impl.ProxyShopModelImpl;

/**
 * A reply that arrives after detachView, when the screen's views are gone, reaches no view.
 */
public class ProxyShopPresenter extends BasePresenter<IProxyShopView> {
    private ProxyShopModelImpl mProxyShopModel = new ProxyShopModelImpl();
    private Context context;
    private Handler mHandler;

    public ProxyShopPresenter(Context context) {
        this.context = context;
        // new Handler() binds to the constructing thread's Looper, so this constructor needs a
        // thread that has one.
        mHandler = new Handler();
    }
    public void ProxyShop(){
        mProxyShopModel.applyAgent(mMvpView.getUid(), new IProxyShopModel.OnProxyShopListener() {
            @Override
            public void proxyShopSuccess(NewApply newApply) {
                if (mMvpView != null) {
                    mMvpView.proxyShopSuccess(newApply);
                }
            }

            @Override
            public void proxyShopFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("查找代理失败"+e.toString());
                }
            }
        });
    }
    public void AgreeProxy(){
        // AgreeProxy and CancerProxy pass the same three values in the same order (getVuid, then
        // getUid, then getShopId). They differ only in the model method and the listener.
        mProxyShopModel.agreeProxy(mMvpView.getVuid(), mMvpView.getUid(), mMvpView.getShopId(), new IProxyShopModel.OnAgreeProxyListener() {
            @Override
            public void agreeProxySuccess(ProxyEntity agreeProxyEntity) {
                if (mMvpView != null) {
                    mMvpView.agreeProxySuccess(agreeProxyEntity);
                }
            }

            @Override
            public void agreeProxyFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("同意失败"+e.toString());
                }
            }
        });
    }
    public void CancerProxy(){
        mProxyShopModel.cancerProxy(mMvpView.getVuid(), mMvpView.getUid(), mMvpView.getShopId(), new IProxyShopModel.OnCancerProxyListener() {
            @Override
            public void cancerProxySuccess(ProxyEntity agreeProxyEntity) {
                if (mMvpView != null) {
                    mMvpView.cancerProxySuccess(agreeProxyEntity);
                }
            }

            @Override
            public void cancerProxyFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("驳回失败"+e.toString());
                }
            }
        });
    }
    public void MyProxy(){
        // The success types differ per request: NewApply for ProxyShop, ProxyEntity for both
        // AgreeProxy and CancerProxy, and MyAgentResult here.
        mProxyShopModel.MyProxy(mMvpView.getUid(), new IProxyShopModel.OnMyProxyListener() {
            @Override
            public void myProxySuccess(MyAgentResult myAgentResult) {
                if (mMvpView != null) {
                    mMvpView.myProxySuccess(myAgentResult);
                }
            }

            @Override
            public void myProxyFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("查询我的代理人失败"+e.toString());
                }
            }
        });
    }
}
