/*
 * Sends a withdrawal request (uid, flag, amount and account) as a form POST. It reports the
 * Gson-parsed Result to the caller's OnWithdraw listener, or the failure to onWithdrawFailed. The
 * Withdraw callback class does the parsing, and the anonymous subclass in withdraw() only forwards
 * the outcome.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IWithdrawModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawModelImpl implements IWithdrawModel {
    @Override
    public void withdraw(String uid, String flag, String amount, String account, final OnWithdraw onWithdraw) {
        // The amount goes out as the caller's string, unchanged. No format or range check happens
        // in this method.
        OkHttpUtils.post().
                url(Contants.WITHDRAW_MONEY)
                .addParams("uid",uid)
                .addParams("flag",flag)
                .addParams("amount",amount)
                .addParams("account",account)
                .build()
                .execute(new Withdraw() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onWithdraw.onWithdrawFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onWithdraw.onWithdrawSuccess(response);
                    }
                });


    }

    abstract class Withdraw extends Callback<Result> {
        @Override
            public Result parseNetworkResponse(Response response) throws Exception {
            // The body is read once into json, logged under tag "qiyue", and then parsed.
            String json = response.body().string();
            L.i("qiyue", "Withdraw=" + json);
            //解析json对象
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
            }
        }
    }
