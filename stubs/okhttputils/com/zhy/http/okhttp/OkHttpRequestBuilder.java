// Stand-in for okhttputils (not served by any registry): the part GetBuilder and PostFormBuilder
// share, url and form parameters.
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    /** A null value is left out of the request. */
    @SuppressWarnings("unchecked")
    public B addParams(String key, String val) {
        if (val != null) {
            params.put(key, val);
        }
        return (B) this;
    }

    public abstract RequestCall build();
}
