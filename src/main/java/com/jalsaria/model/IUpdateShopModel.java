package com.jalsaria.model;

import com.jalsaria.bean.Result;

/**
 * Saves an edited shop: its base data, up to six Base64 photos, introduction and team (as JSON).
 * Every argument is a String, in the order of the parameters below.
 */
public interface IUpdateShopModel {

    public void UpdateShop(String name, String type, String province, String city, String area,
                           String detailed_address, String tel, String wifi, String stopCard,
                           String base64img1, String base64img2, String base64img3, String base64img4,
                           String base64img5, String base64img6, String uid, String introduce, String jsonTeams,
                           String address, String status, String id, String longitude, String latitude,
                           OnUpdateShopListener onUpdateShopListener);

    public interface OnUpdateShopListener {
        public void updateShopSuccess(Result result);

        public void updateShopFailed(Exception e);
    }
}
