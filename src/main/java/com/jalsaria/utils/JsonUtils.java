package com.jalsaria.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson parsing into the type named by a TypeToken, e.g. a List of beans.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T jsonToObject(String json, TypeToken<T> token) {
        return new Gson().fromJson(json, token.getType());
    }
}
