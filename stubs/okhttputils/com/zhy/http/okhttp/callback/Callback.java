// Stand-in for okhttputils' callback (com.zhy.http.okhttp.callback, not served by any registry):
// the three hooks the app's request callbacks implement.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Runs on OkHttp's thread; an exception it throws goes to onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Runs on the main thread. */
    public abstract void onError(Call call, Exception e);

    /** Runs on the main thread with what parseNetworkResponse returned. */
    public abstract void onResponse(T response);
}
