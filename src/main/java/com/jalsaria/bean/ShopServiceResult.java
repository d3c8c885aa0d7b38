/*
 * Describes one shop service with its price, commission and owning shop. The shop carries address,
 * hours, licence and status fields plus lists of images, services and team members, each held in a
 * static nested class with public fields.
 */
package com.jalsaria.bean;

import java.util.List;

public class ShopServiceResult {

    public ShopServiceBean shopService;
    public String code;
    public String msg;

    public static class ShopServiceBean {

        /**
         * commission is a double while price is an int, so mixing the two in arithmetic widens the
         * result to double.
         */
        public double commission;
        public int id;
        public String imgUrl;
        public String name;
        public int price;
        public String introduce;
        public ShopBean shop;
        public String shopname;

        public static class ShopBean {

            public String address;
            public String area;
            public String beginTime;
            public String city;
            /**
             * createtime is typed Object, so its value has to be cast before use.
             */
            public Object createtime;
            public String detailed_address;
            public String endTime;
            public int id;
            public String idA;
            public String idB;
            public String introduce;
            /**
             * latitude and longitude are ints here, while MyOrderResult.TasksBean holds its
             * coordinates as doubles.
             */
            public int latitude;
            public String licenseA;
            public String licenseB;
            public int longitude;
            public String name;
            public String province;
            public String shopImgUrl;
            public String shopusername;
            public int status;
            public String tel;
            public String type;
            public int uid;
            public int wifi;
            public int stopService;
            public int stopCart;
            public List<ShopImgsBean> shopImgs;
            /**
             * Wildcard list whose entries are untyped.
             */
            public List<?> shopServices;
            /**
             * Null until assigned.
             */
            public List<ShopTeamsBean> shopTeams;


            public static class ShopImgsBean {

                public int id;
                public Object shop;
                public String shopname;
                public String type;
                public String url;
            }

            /**
             * A separate type from FindShopResult.ShopsBean.ShopTeamsBean, which TeamAdapter
             * binds. Moving a member between the two means copying head, name and job field by
             * field.
             */
            public static class ShopTeamsBean {

                public String head;
                public int id;
                public String job;
                public String name;
                /**
                 * shop is typed Object, so it has to be cast before use.
                 */
                public Object shop;
                public String shopname;
            }
        }
    }
}
