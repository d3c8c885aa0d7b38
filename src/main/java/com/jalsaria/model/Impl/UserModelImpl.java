/*
 * Wraps the account endpoints (login, register, password reset and SMS request) as asynchronous
 * HTTP calls. Small Callback subclasses parse the JSON replies with Gson and hand the results to
 * per-operation listeners. Login, register and reset post the phone and password as form fields
 * with roleType fixed at "2"; the SMS request is a GET that carries only the phone. Register and
 * password reset share the registerUser parser because both expect a plain Result. A null phone or
 * password makes a method return at once, with no request sent and no listener called, so the
 * caller gets no reply.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IUserModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class UserModelImpl implements IUserModel {
    @Override
    public void login(String username, String password, final String type, String devType, String channelid, final OnLoginListener loginListener) {
        if (username == null || password == null) {
            return;
        }
        // The form carries a fixed devType of "1" and roleType of "2", alongside the phone, the
        // password and channelid.
        OkHttpUtils.post().
                url(Contants.LOGIN_URL)
                .addParams("phone", username)
                .addParams("pwd", password)
                .addParams("devType", "1")
                .addParams("roleType", "2")
                .addParams("channelid", channelid)
                .build()
                .execute(new LoginUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Logs the exception under tag "qiyue" before passing it on, so failed
                        // logins appear in the log.
                        L.i("qiyue", "e=" + e.toString());
                        loginListener.loginFailed(e);
                    }

                    @Override
                    public void onResponse(LoginResult response) {
                        // Logs the server's msg field, then hands the whole LoginResult to the
                        // listener.
                        L.i(response.msg);
                        loginListener.loginSuccess(response);
                    }
                });
    }

    @Override
    public void register(String username, String password, final String vcode, final OnRegisterListener registerListener) {
        if (username == null || password == null) {
            return;
        }
        // Only username and password are null-checked, so vcode is sent exactly as given.
        OkHttpUtils.post().url(Contants.REGISTER_URL)
                .addParams("phone", username)
                .addParams("pwd", password)
                .addParams("vcode", vcode)
                .addParams("roleType", "2")
                .build()
                .execute(new registerUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        registerListener.registerFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        registerListener.registerSuccess(response);
                    }
                });
    }

    @Override
    public void forgetPassword(String username, String password, String vcode, final OnForgetPassword onForgetPassword) {
        if (username == null || password == null) {
            return;
        }
        // Posts the same four fields as register, but to the reset endpoint. It reuses the
        // registerUser parser because this reply is also a plain Result.
        OkHttpUtils.post().url(Contants.FORGET_URL)
                .addParams("phone", username)
                .addParams("pwd", password)
                .addParams("vcode", vcode)
                .addParams("roleType", "2")
                .build()
                .execute(new registerUser() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onForgetPassword.updatePasswordFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onForgetPassword.updatePasswordSuccess(response);
                    }
                });
    }

    @Override
    public void smsService(String username, final OnSmsService onSmsService) {
        if (username == null) {
            return;
        }
        // This is a GET, so the phone goes into the URL query string instead of a form body.
        OkHttpUtils.get().url(Contants.SMS_SERVICE)
                .addParams("phone", username)
                .build()
                .execute(new smsService() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onSmsService.smsServiceFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        onSmsService.smsServiceSuccess(response);
                    }
                });

    }

    //登陆
    abstract class LoginUser extends Callback<LoginResult> {
        /**
         * Reads the body once, logs it under tag "qiyue" with the prefix "FindServer=", and maps
         * it onto LoginResult. Gson throws if the text is not JSON.
         */
        @Override
        public LoginResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.i("qiyue", "FindServer=" + json);
            //解析json对象
            Gson gson = new Gson();
            LoginResult result = gson.fromJson(json, LoginResult.class);
            return result;
        }
    }

    abstract class registerUser extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws IOException {
            String string = response.body().string();
            L.i("resultDate=" + string);
            Gson gson = new Gson();
            Result result = gson.fromJson(string, Result.class);
            return result;
        }
    }

    abstract class smsService extends Callback<Result> {
        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            // Unlike the other three parsers, this one does not log the body before parsing it.
            String json = response.body().string();
            Gson gson = new Gson();
            Result result = gson.fromJson(json, Result.class);
            return result;
        }
    }
}
