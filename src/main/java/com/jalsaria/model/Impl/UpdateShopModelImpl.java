/*
 * Sends every editable field of a shop, including six base64 image strings and a team JSON string,
 * as one form POST to the update-shop endpoint. It hands the parsed reply to the caller's
 * listener. The inner UpdateShop callback turns the raw HTTP body into a Result. The anonymous
 * subclass created in UpdateShop() then routes that Result to updateShopSuccess, or the exception
 * to updateShopFailed.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IUpdateShopModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateShopModelImpl implements IUpdateShopModel {
    @Override
    public void UpdateShop(String name, String type, String province, String city, String area, String detailed_address, String tel, String wifi, String stopCard, String base64img1, String base64img2, String base64img3, String base64img4, String base64img5, String base64img6,
                           String uid, String introduce, String jsonTeams,
                           String address, String status, String id, String longitude, String latitude, final OnUpdateShopListener onUpdateShopListener) {
        // Each argument becomes a form field of the same name. The call is asynchronous, so this
        // method returns before either listener method runs. The connect, read and write limits of
        // 50000 ms (50 s each) apply to this request only, because the body can carry six image
        // strings.
        OkHttpUtils.post().
                url(Contants.UPDATE_SHOP)
                .addParams("name", name)
                .addParams("type", type)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("area", area)
                .addParams("detailed_address", detailed_address)
                .addParams("tel", tel)
                .addParams("wifi", wifi)
                .addParams("stopCard", stopCard)
                .addParams("base64img1", base64img1)
                .addParams("base64img2", base64img2)
                .addParams("base64img3", base64img3)
                .addParams("base64img4", base64img4)
                .addParams("base64img5", base64img5)
                .addParams("base64img6", base64img6)
                .addParams("uid", uid)
                .addParams("introduce", introduce)
                .addParams("jsonTeams", jsonTeams)
                .addParams("address", address)
                .addParams("status", status)
                .addParams("id", id)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .build()
                .connTimeOut(50000)
                .readTimeOut(50000)
                .writeTimeOut(50000)
                .execute(new UpdateShop() {
                    // The listener receives the exception unchanged, with no message added at this
                    // layer.
                    @Override
                    public void onError(Call call, Exception e) {
                        onUpdateShopListener.updateShopFailed(e);
                    }
                    @Override
                    public void onResponse(Result response) {
                        onUpdateShopListener.updateShopSuccess(response);
                    }
                });

    }
    //更新店铺
    abstract class UpdateShop extends Callback<Result> {
        /**
         * Reads the body as text, logs it, and maps it onto Result with a new Gson instance. Text
         * that is not valid JSON makes Gson throw, and that exception leaves this method.
         */
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            // An OkHttp response body can be read only once, so the text is kept in json for both
            // the log line and the parse.
            String json = response.body().string();
            L.i("UpdateShop=" + json);
            //解析json对象
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }
}
