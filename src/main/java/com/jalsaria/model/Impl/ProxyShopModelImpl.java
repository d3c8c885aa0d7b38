/*
 * Sends four proxy requests as GETs: applying, agreeing to and cancelling a proxy for a shop, and
 * listing a user's proxies. Each call puts its ids in the query string and parses the reply with
 * Gson into NewApply, ProxyEntity or MyAgentResult. Agree and cancel share ProxyEntity as their
 * reply type. None of the parsers here write to the log. Each result or exception goes to the
 * listener passed into the call.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;
import com.jalsaria.model.IProxyShopModel;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ProxyShopModelImpl implements IProxyShopModel {
    @Override
    public void applyAgent(String uid, final OnProxyShopListener onProxyShopListener) {
        OkHttpUtils.get().url(Contants.PROXY_SHOP)
                .addParams("uId",uid).build().execute(new ProxyShop() {
            @Override
            public void onError(Call call, Exception e) {
                onProxyShopListener.proxyShopFailed(e);
            }

            @Override
            public void onResponse(NewApply response) {
                onProxyShopListener.proxyShopSuccess(response);
            }
        });
    }

    @Override
    public void agreeProxy(String vuId, String uId, String shopId, final OnAgreeProxyListener onAgreeProxyListener) {
        // agreeProxy and cancerProxy send the same three keys, vuId, uId and shopId, and differ
        // only in the endpoint constant, which alone selects the action.
        OkHttpUtils.get().url(Contants.PROXY_SHOP_AGREE)
                .addParams("vuId",vuId)
                .addParams("uId",uId)
                .addParams("shopId",shopId)
                .build()
                .execute(new AgreeProxy() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onAgreeProxyListener.agreeProxyFailed(e);
                    }
                    @Override
                    public void onResponse(ProxyEntity response) {
                        onAgreeProxyListener.agreeProxySuccess(response);
                    }
                });
    }

    @Override
    public void cancerProxy(String vuId, String uId, String shopId, final OnCancerProxyListener onCancerProxyListener) {
        // Same parameters as agreeProxy; the ProxyEntity reply goes to cancerProxySuccess.
        OkHttpUtils.get().url(Contants.PROXY_SHOP_CANCER)
                .addParams("vuId",vuId)
                .addParams("uId",uId)
                .addParams("shopId",shopId)
                .build()
                .execute(new CancerProxy() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onCancerProxyListener.cancerProxyFailed(e);
                    }

                    @Override
                    public void onResponse(ProxyEntity response) {
                        onCancerProxyListener.cancerProxySuccess(response);
                    }
                });
    }

    @Override
    public void MyProxy(String uId, final OnMyProxyListener onMyProxyListener) {
        // Sends only uId and receives a MyAgentResult.
        OkHttpUtils.get().url(Contants.MY_PROXY)
                .addParams("uId",uId)
                .build()
                .execute(new MyProxy() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onMyProxyListener.myProxyFailed(e);
                    }

                    @Override
                    public void onResponse(MyAgentResult response) {
                        onMyProxyListener.myProxySuccess(response);
                    }
                });
    }

    /**
     * This runs on OkHttp's background thread before onResponse. If the body is malformed JSON,
     * Gson throws here and the library reports it through onError, so proxyShopFailed covers both
     * transport and parse failures.
     */
    abstract class ProxyShop extends Callback<NewApply>{

        @Override
        public NewApply parseNetworkResponse(Response response) throws Exception {
            String json=response.body().string();
            Gson gson=new Gson();
            NewApply result=gson.fromJson(json,NewApply.class);
            return result;
        }
    }
    /**
     * AgreeProxy and CancerProxy parse identically into ProxyEntity and differ only by class name.
     */
    abstract class AgreeProxy extends Callback<ProxyEntity>{

        @Override
        public ProxyEntity parseNetworkResponse(Response response) throws Exception {
            String json=response.body().string();
            Gson gson=new Gson();
            ProxyEntity result=gson.fromJson(json,ProxyEntity.class);
            return result;
        }
    }
    abstract class CancerProxy extends Callback<ProxyEntity>{

        @Override
        public ProxyEntity parseNetworkResponse(Response response) throws Exception {
            String json=response.body().string();
            Gson gson=new Gson();
            ProxyEntity result=gson.fromJson(json,ProxyEntity.class);
            return result;
        }
    }
    /**
     * With an empty body Gson yields null, and myProxySuccess then receives that null.
     */
    abstract class MyProxy extends Callback<MyAgentResult>{

        @Override
        public MyAgentResult parseNetworkResponse(Response response) throws Exception {
            String json=response.body().string();
            Gson gson=new Gson();
            MyAgentResult result=gson.fromJson(json,MyAgentResult.class);
            return result;
        }
    }
}
