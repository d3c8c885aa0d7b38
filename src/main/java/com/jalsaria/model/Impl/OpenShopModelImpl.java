/*
 * Wraps four shop requests: creating a shop from its details, sending team data and six base64
 * image fields for a shop id, finding a user's shops, and deleting a shop by id. Each request is a
 * form POST sent asynchronously, with its own abstract Callback subclass that reads the body as
 * JSON into the expected bean. The anonymous subclass at each call site forwards the bean to the
 * matching listener's success method, or the exception to its failure method. The first three
 * requests set their own 20-second timeouts; DeleteShop does not.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IOpenShopModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OpenShopModelImpl implements IOpenShopModel {
    @Override
    public void OpenShop(String name, String type, String province, String city, String area, String detailed_address, String tel, String wifi, String stopCart, String shopusername, String liAimg, String idAimg, String idBimg, String uid, String longitude, String latitude, final OnOpenShopListener onOpenShopListener) {
        // Sixteen form fields are sent under the same names as the parameters; liAimg, idAimg and
        // idBimg are plain string fields, not file parts.
        OkHttpUtils.post().url(Contants.OPEN_SHOP)
                .addParams("name",name)
                .addParams("type",type)
                .addParams("province",province)
                .addParams("city",city)
                .addParams("area",area)
                .addParams("detailed_address",detailed_address)
                .addParams("tel",tel)
                .addParams("wifi",wifi)
                .addParams("stopCart",stopCart)
                .addParams("shopusername",shopusername)
                .addParams("liAimg",liAimg)
                .addParams("idAimg",idAimg)
                .addParams("idBimg",idBimg)
                .addParams("uid",uid)
                .addParams("longitude",longitude)
                .addParams("latitude",latitude)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new OpenShop() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onOpenShopListener.openShopFailed(e);
                    }

                    @Override
                    public void onResponse(OpenShopResult response) {
                        onOpenShopListener.openShopSuccess(response);
                    }
                });
    }

    @Override
    public void OpenShopImg(String jsonTeams, String id, String introduce, String base64img1, String base64img2, String base64img3, String base64img4, String base64img5, String base64img6, final OnOpenShopImgListener onOpenShopImgListener) {
        // jsonTeams is sent as one string field. The six image fields carry base64 text inside the
        // form body, which takes about four bytes per three image bytes, so a 300 KB image adds
        // roughly 400 KB.
        OkHttpUtils.post().url(Contants.OPEN_SHOP_TEAM_IMG)
                .addParams("jsonTeams",jsonTeams)
                .addParams("id",id)
                .addParams("introduce",introduce)
                .addParams("base64img1",base64img1)
                .addParams("base64img2",base64img2)
                .addParams("base64img3",base64img3)
                .addParams("base64img4",base64img4)
                .addParams("base64img5",base64img5)
                .addParams("base64img6",base64img6)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new OpenShopImg() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onOpenShopImgListener.openShopImgFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onOpenShopImgListener.openShopImgSuccess(response);
                    }
                });
    }

    @Override
    public void FindMyShop(String uid, final OnFindMyShopListener onFindMyShopListener) {
        // Sends only the uid and expects a FindShopResult, yet it uses the same 20-second timeouts
        // as the two upload calls.
        OkHttpUtils.post().url(Contants.FIND_MY_SHOP)
                .addParams("uid",uid)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new FindMyShop() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindMyShopListener.findMyShopFailed(e);
                    }

                    @Override
                    public void onResponse(FindShopResult response) {
                        onFindMyShopListener.findMyShopSuccess(response);
                    }
                });
    }

    @Override
    public void DeleteShop(String id, final OnDeleteShopListener onDeleteShopListener) {
        // No timeouts are set here, so this request runs under the shared client's own limits.
        OkHttpUtils.post().url(Contants.DELETE_SHOP)
                .addParams("id",id)
                .build()
                .execute(new DeleteShop() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onDeleteShopListener.deleteShopFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onDeleteShopListener.deleteShopSuccess(response);
                    }
                });
    }

    /**
     * Parses the create-shop reply into OpenShopResult; an empty body gives Gson no content, so
     * openShopSuccess can receive null instead of an error.
     */
    abstract class OpenShop extends Callback<OpenShopResult>{

        @Override
        public OpenShopResult parseNetworkResponse(Response response) throws Exception {
            // OkHttp lets a response body be consumed only once, so the text is read into a string
            // that serves both the log and Gson.
            String json = response.body().string();
            L.i("dev_a","OpenShop="+json);
            Gson gson = new Gson();
            OpenShopResult openShopResult = gson.fromJson(json,OpenShopResult.class);
            return openShopResult;
        }
    }
    abstract class OpenShopImg extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","OpenShopImg="+json);
            Gson gson = new Gson();
            Result openShopResult = gson.fromJson(json,Result.class);
            return openShopResult;
        }
    }
    abstract class FindMyShop extends Callback<FindShopResult>{

        @Override
        public FindShopResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","FindMyShop="+json);
            Gson gson = new Gson();
            FindShopResult findShopResult = gson.fromJson(json,FindShopResult.class);
            return findShopResult;
        }
    }
    /**
     * Same Result parsing as OpenShopImg, kept as a separate class so the log line names the
     * delete request.
     */
    abstract class DeleteShop extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","DeleteShop="+json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json,Result.class);
            return result;
        }
    }
}
