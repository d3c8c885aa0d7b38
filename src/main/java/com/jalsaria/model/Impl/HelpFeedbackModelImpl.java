/*
 * Sends a phone number and feedback text to the help endpoint and passes the outcome to an OnHelp
 * listener. Help parses the reply into a generic Result. onHelpFailed receives transport and parse
 * errors, and onHelpSuccess receives the parsed object.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IHelpFeedbackModel;
import com.jalsaria.utils.L;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HelpFeedbackModelImpl implements IHelpFeedbackModel {
    @Override
    public void help(String phone, String feedback, final OnHelp onHelp) {
        // This is a GET, so the phone and feedback become query parameters and long feedback text
        // makes the URL long as well.
        OkHttpUtils.get().url(Contants.HELP_FEEDBACK).addParams("phone",phone)
                .addParams("feedback",feedback).build().execute(new Help() {
            @Override
            public void onError(Call call, Exception e) {
                onHelp.onHelpFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onHelp.onHelpSuccess(response);
            }
        });
    }
    abstract class Help extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            // Only the raw JSON is logged here, with no label in front of it.
            L.i("dev_a",json);
            Gson gson = new Gson();
            Result helpResult = gson.fromJson(json, Result.class);
            return helpResult;
        }
    }
}
