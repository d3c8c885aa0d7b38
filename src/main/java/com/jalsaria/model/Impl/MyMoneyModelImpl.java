/*
 * Fetches a user's money record by posting the uid as a form field, then delivers a MyMoneyResult
 * or the error to an OnMyMoney listener. MyMoney runs the Gson parsing on the raw body before the
 * anonymous subclass forwards the object.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.MyMoneyResult;
import com.jalsaria.model.IMyMoneyModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyMoneyModelImpl implements IMyMoneyModel {
    @Override
    public void myMoney(String uid, final OnMyMoney onMyMoney) {
        // MyMoneyModelImpl.MyMoney names the inner abstract class declared below, the same as
        // writing MyMoney.
        OkHttpUtils.post().url(Contants.MY_MONEY).addParams("uid",uid).build().execute(new MyMoneyModelImpl.MyMoney() {
            @Override
            public void onError(Call call, Exception e) {
                onMyMoney.onMyMoneyFailed(e);
            }

            @Override
            public void onResponse(MyMoneyResult response) {
                onMyMoney.onMyMoneySuccess(response);
            }
        });
    }
    /**
     * A malformed body makes Gson throw here, and the library reports that through onError, so
     * onMyMoneyFailed covers parse failures too.
     */
    abstract class MyMoney extends Callback<MyMoneyResult> {

        @Override
        public MyMoneyResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("dev_b","MyMoney="+json);
            Gson gson = new Gson();
            MyMoneyResult result = gson.fromJson(json,MyMoneyResult.class);
            return result;
        }
    }
}
