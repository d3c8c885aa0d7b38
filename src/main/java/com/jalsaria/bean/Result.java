/*
 * Base reply holding code and msg; ProxyEntity extends it unchanged.
 */
package com.jalsaria.bean;

public class Result {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
