/*
 * Manages a shop's services and one image upload through five form POSTs: add, delete, update and
 * find a service, and upload one base64 image. Each request has its own abstract Callback subclass
 * that reads the body into Result, ShopServiceResult or ImageUploadResult with Gson. The anonymous
 * subclass at the call site passes the parsed object or the exception to the listener's success or
 * failure method. addService and updateService send the same fields, and update adds the service
 * id.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.model.IShopModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ShopModelImpl implements IShopModel {

    /**
     * serviceName is sent under the form key name, as in updateService; price and commission are
     * strings, so a value such as "12.50" is sent exactly as the caller formatted it.
     */
    @Override
    public void addService(String serviceName, String introduce, String price, String imgUrl, String commission, String sid, final OnAddService onAddService) {
        OkHttpUtils.post().url(Contants.ADD_SHOP_SERVICE)
                .addParams("name", serviceName)
                .addParams("introduce", introduce)
                .addParams("price", price)
                .addParams("imgUrl", imgUrl)
                .addParams("commission", commission)
                .addParams("sid", sid)
                .build()
                .execute(new AddShopService() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onAddService.onAddServiceFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onAddService.onAddServiceSuccess(response);
                    }
                });
    }

    @Override
    public void deleteService(String id, final OnDeleteService onDeleteService) {
        // Only the service id is sent, and the reply is a plain Result read by DeleteShopService.
        OkHttpUtils.post().url(Contants.DELETE_SHOP_SERVICE)
                .addParams("id", id)
                .build()
                .execute(new DeleteShopService() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onDeleteService.onDeleteServiceFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onDeleteService.onDeleteServiceSuccess(response);
                    }
                });
    }

    @Override
    public void updateService(String id, String serviceName, String introduce, String price, String imgUrl, String commission, String sid, final OnUpdateService onUpdateService) {
        // Logs the outgoing fields except sid, so they can be matched against the
        // UpdateShopService reply line.
        L.i("dev_a", "id = " + id + "serviceName = " + serviceName + "introduce = " + introduce + "price =" + price + "imgUrl" + imgUrl + "commission" + commission);
        // Same keys as addService plus id, which selects the service to change.
        OkHttpUtils.post().url(Contants.UPDATE_SHOP_SERVICE)
                .addParams("id", id)
                .addParams("introduce", introduce)
                .addParams("name", serviceName)
                .addParams("price", price)
                .addParams("imgUrl", imgUrl)
                .addParams("commission", commission)
                .addParams("sid", sid)
                .build()
                .execute(new UpdateShopService() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onUpdateService.onUpdateServiceFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onUpdateService.onUpdateServiceSuccess(response);
                    }
                });
    }

    @Override
    public void findService(String id, final OnFindService onFindService) {
        // A POST that carries only id; the reply parses into ShopServiceResult.
        OkHttpUtils.post().url(Contants.FIND_SHOP_SERVICE)
                .addParams("id", id)
                .build()
                .execute(new FindShopService() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onFindService.onFindServiceFailed(e);
                    }

                    @Override
                    public void onResponse(ShopServiceResult response) {
                        onFindService.onFindServiceSuccess(response);
                    }
                });
    }

    @Override
    public void addBaseShopImgs(String base64img, final OnAddBaseImg onAddBaseImg) {
        // The single image goes out under the key base64img1. Base64 text takes about four bytes
        // per three image bytes, so a 300 KB image sends roughly 400 KB.
        OkHttpUtils.post().url(Contants.ADD_BASE_IMG)
                .addParams("base64img1", base64img)
                .build()
                .execute(new AddBaseImage() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onAddBaseImg.onAddBaseImgFailed(e);
                    }

                    @Override
                    public void onResponse(ImageUploadResult response) {
                        onAddBaseImg.onAddBaseImgSuccess(response);
                    }
                });
    }

    /**
     * Logs through L.e, while the other parsers in this file use L.i, so find replies appear at a
     * different log level.
     */
    abstract class FindShopService extends Callback<ShopServiceResult> {

        @Override
        public ShopServiceResult parseNetworkResponse(Response response) throws Exception {
            // Read once into a string, since OkHttp lets a response body be consumed only once.
            String json = response.body().string();
            L.e("dev_a", "FindShopService=" + json);
            Gson gson = new Gson();
            ShopServiceResult result = gson.fromJson(json, ShopServiceResult.class);
            return result;
        }
    }

    abstract class UpdateShopService extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a", "UpdateShopService==" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    abstract class DeleteShopService extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a", "DeleteShopService==" + json);
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }

    /**
     * An empty body makes Gson return null, so onAddBaseImgSuccess can receive null instead of an
     * ImageUploadResult.
     */
    abstract class AddBaseImage extends Callback<ImageUploadResult> {

        @Override
        public ImageUploadResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a", "AddBaseImage==" + json);
            Gson gson = new Gson();
            ImageUploadResult result = gson.fromJson(json, ImageUploadResult.class);
            return result;
        }
    }

    /**
     * Unlike the other four parsers here, this one writes nothing to the log. A malformed body
     * makes Gson throw, which the library passes to onError, so onAddServiceFailed also covers
     * parse failures.
     */
    abstract class AddShopService extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            Result result = gson.fromJson(json,Result.class);
            return result;
        }
    }
}
