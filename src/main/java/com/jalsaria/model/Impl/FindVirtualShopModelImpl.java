/*
 * Looks up a virtual shop by id with a GET request that carries the id in the query string. The
 * parsed FindVirtualShopResult, or the failure, goes to an OnFindVirtualShop listener.
 * FindVirtualShop holds the parsing, and the anonymous subclass in findVirtualShop routes the
 * results.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.FindVirtualShopResult;
import com.jalsaria.model.IFindVirtualShopModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class FindVirtualShopModelImpl implements IFindVirtualShopModel {
    @Override
    public void findVirtualShop(String id, final OnFindVirtualShop onFindVirtualShop) {
        OkHttpUtils.get().url(Contants.FIND_VIRTUAL_SHOP).addParams("id",id).build().execute(new FindVirtualShop() {
            @Override
            public void onError(Call call, Exception e) {
                onFindVirtualShop.onFindVirtualShopFailed(e);
            }

            @Override
            public void onResponse(FindVirtualShopResult response) {
                onFindVirtualShop.onFindVirtualShopSuccess(response);
            }
        });
    }
    abstract class FindVirtualShop extends Callback<FindVirtualShopResult> {

        @Override
        public FindVirtualShopResult parseNetworkResponse(Response response) throws Exception {
            // A response body can be consumed only once, so it is kept as a string that feeds both
            // the log line and Gson.
            String json = response.body().string();
            L.i("dev_a","FindVirtualShop="+json);
            Gson gson = new Gson();
            FindVirtualShopResult findVirtualShop = gson.fromJson(json,FindVirtualShopResult.class);
            return findVirtualShop;
        }
    }
}
