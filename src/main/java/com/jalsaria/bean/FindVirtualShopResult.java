/*
 * Holds a result made of a code, a message and one virtual shop. The shop in turn holds lists of
 * image entries and evaluations, each a static nested class with public fields and no behaviour.
 */
package com.jalsaria.bean;

import java.util.List;

public class FindVirtualShopResult {

    public String code;
    public VirtualShopBean virtualShop;
    public String msg;

    /**
     * Static, so it can be created without an enclosing result. shopImgs and evaluate stay null
     * until something assigns them.
     */
    public static class VirtualShopBean {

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
        public int score;
        public int status;
        public String tel;
        public int uid;
        public String username;
        public List<ShopImgsBean> shopImgs;
        public int sid;
        public int realPrice;
        public int taskId;

        public List<EvaluateBean> evaluate;

        public static class EvaluateBean {

            public String comment;
            public String createDate;
            public String head;
            public int id;
            public String phone;
            public int sId;
            public int score;
            /**
             * shop and vShop are typed Object, so whatever they hold has to be cast before use.
             */
            public Object shop;
            public int taskId;
            public int uId;
            public int vId;
            public Object vShop;
            /**
             * Wildcard list: its element type is not fixed here.
             */
            public List<?> evalImgs;
        }

        public static class ShopImgsBean {

            public int id;
            public String url;
            public int vid;
        }
    }
}
