/*
 * Holds a code, msg and a result list of shop entries, each with its own image list. It is a
 * separate type from FindVirtualShopResult.VirtualShopBean, so instances of one cannot be assigned
 * to the other.
 */
package com.jalsaria.bean;

import java.util.List;

public class MyProxyEntity {

    public String code;
    public String msg;
    public List<ResultBean> result;

    public static class ResultBean {

        public String area;
        public String beginTime;
        public String city;
        public String endTime;
        public int id;
        public String idA;
        public String idB;
        public String introduce;
        public String name;
        public String realName;
        public int status;
        public String tel;
        public int uid;
        /**
         * Null until assigned.
         */
        public List<ShopImgsBean> shopImgs;

        public static class ShopImgsBean {

            public int id;
            public String url;
            public int vid;
        }
    }
}
