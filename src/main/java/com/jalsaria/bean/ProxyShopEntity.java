/*
 * One application row for NewApplyAdapter, fixed at construction: name and tel are shown, and uid
 * and shopId are carried along as Strings.
 */
package com.jalsaria.bean;

public class ProxyShopEntity {

    private String name;
    private String tel;
    private String uid;
    private String shopId;

    public ProxyShopEntity(String name, String tel, String uid, String shopId) {
        this.name = name;
        this.tel = tel;
        this.uid = uid;
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getUid() {
        return uid;
    }

    public String getShopId() {
        return shopId;
    }
}
