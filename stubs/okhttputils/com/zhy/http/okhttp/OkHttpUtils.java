// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): the entry points
// the app calls, handing on to OkHttp 3.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /** One client for every request; per-call timeouts derive from it with newBuilder(). */
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
