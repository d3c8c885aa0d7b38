/*
 * Lists a user's orders and deletes an order through two GET endpoints, each reporting to its own
 * listener. Both replies parse into MyOrderResult, so a delete reply is read with the same shape
 * as an order list. MyOrder and DeleteOrder differ only in their log label. The anonymous
 * subclasses in myOrder and deleteOrder route success and failure to OnMyOrder and OnDeleteOrder.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.model.IMyOrderModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderModelImpl implements IMyOrderModel {
    @Override
    public void myOrder(String userId,String type, final OnMyOrder onMyOrder) {
        // The id goes out under the key userId and the type under type, both as query parameters.
        OkHttpUtils.get().url(Contants.MY_ORDER).addParams("userId",userId)
                .addParams("type",type).build().execute(new MyOrder() {
            @Override
            public void onError(Call call, Exception e) {
                onMyOrder.onMyOrderFailed(e);
            }

            @Override
            public void onResponse(MyOrderResult response) {
                onMyOrder.onMyOrderSuccess(response);
            }
        });
    }

    @Override
    public void deleteOrder(String taskId, final OnDeleteOrder onDeleteOrder) {
        // Only taskId is sent, and the reply reaches onDeleteOrderSuccess as a MyOrderResult.
        OkHttpUtils.get().url(Contants.DELETE_ORDER).addParams("taskId",taskId)
                .build().execute(new DeleteOrder() {
            @Override
            public void onError(Call call, Exception e) {
                onDeleteOrder.onDeleteOrderFailed(e);
            }

            @Override
            public void onResponse(MyOrderResult response) {
                onDeleteOrder.onDeleteOrderSuccess(response);
            }
        });
    }

    abstract class MyOrder extends Callback<MyOrderResult>{

        @Override
        public MyOrderResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","MyOrder="+json);
            Gson gson = new Gson();
            MyOrderResult myOrderResult = gson.fromJson(json,MyOrderResult.class);
            return myOrderResult;
        }
    }
    /**
     * Parses exactly as MyOrder does; only the DeleteOrder= log label tells the two replies apart.
     */
    abstract class DeleteOrder extends Callback<MyOrderResult>{

        @Override
        public MyOrderResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_a","DeleteOrder="+json);
            Gson gson = new Gson();
            MyOrderResult deleteOrderResult = gson.fromJson(json,MyOrderResult.class);
            return deleteOrderResult;
        }
    }
}
