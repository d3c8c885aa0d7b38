/*
 * Result code and message plus sid, which stays 0 if never set.
 */
package com.jalsaria.bean;

public class OpenShopResult {

    public String code;
    public String msg;
    public int sid;

}
