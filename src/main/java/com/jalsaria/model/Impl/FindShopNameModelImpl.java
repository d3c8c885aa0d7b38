/*
 * Posts a user id and a shop name as form fields to the shop-name lookup endpoint and reports the
 * outcome to an OnFindShopName listener. FindShopName turns the raw body into a Result with Gson.
 * The anonymous subclass then passes that Result, or any exception, to the listener.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IFindShopNameModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class FindShopNameModelImpl implements IFindShopNameModel {
    @Override
    public void findShopName(String uid, String shopname, final OnFindShopName onFindShopName) {
        // Both inputs are logged before sending, and a null argument shows up as the text "null"
        // in these lines.
        L.i("dev_a","uid="+uid);
        L.i("dev_a","shopname="+shopname);
        OkHttpUtils.post().url(Contants.FIND_SHOP_NAME).addParams("uid",uid)
                .addParams("shopname",shopname).build().execute(new FindShopName() {
            @Override
            public void onError(Call call, Exception e) {
                onFindShopName.onFindShopNameFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onFindShopName.onFindShopNameSuccess(response);
            }
        });
    }
    /**
     * Left abstract so each call site supplies onError and onResponse, while the body-to-Result
     * parsing is shared; an empty body gives Gson no content, so onResponse then receives null.
     */
    abstract class FindShopName extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","FindShopName="+json);
            Gson gson = new Gson();
            Result findShopNameResult = gson.fromJson(json,Result.class);
            return findShopNameResult;
        }
    }
}
