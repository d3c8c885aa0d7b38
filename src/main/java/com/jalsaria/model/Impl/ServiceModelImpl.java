/*
 * Starts and stops a user's service with two GET requests that send only the uid and parse the
 * reply into a Result. startService reports to an OnStratService listener and stopService to an
 * OnStopService listener, each through the anonymous subclass built at the call. StartService and
 * StopService parse the same way and write nothing to the log.
 */
package com.jalsaria.model.Impl;

import com.google.gson.Gson;
import com.jalsaria.bean.Result;
import com.jalsaria.model.IServiceModel;
import com.jalsaria.utils.Contants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ServiceModelImpl implements IServiceModel {
    @Override
    public void startService(String uid, final OnStratService onStratService) {
        // A start and a stop for the same uid are independent requests; nothing here stops both
        // from being in flight at once, and their replies can arrive in either order.
        OkHttpUtils.get().url(Contants.START_SERVICE).addParams("uid",uid).build().execute(new StartService() {
            @Override
            public void onError(Call call, Exception e) {
                onStratService.onStratServiceFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onStratService.onStratServiceSuccess(response);
            }
        });
    }

    @Override
    public void stopService(String uid, final OnStopService onStopService) {
        OkHttpUtils.get().url(Contants.STOP_SERVICE).addParams("uid",uid).build().execute(new StopService() {
            @Override
            public void onError(Call call, Exception e) {
                onStopService.onStopServiceFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                onStopService.onStopServiceSuccess(response);
            }
        });
    }
    abstract class StopService extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            Result result = gson.fromJson(json,Result.class);
            return result;
        }
    }

    /**
     * A malformed body makes Gson throw, and the library passes that to onError, so
     * onStratServiceFailed also receives parse failures.
     */
    abstract class StartService extends Callback<Result>{

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            Gson gson = new Gson();
            Result result = gson.fromJson(json,Result.class);
            return result;
        }
    }
}
