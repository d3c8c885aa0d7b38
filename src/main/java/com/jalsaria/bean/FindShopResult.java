/*
 * Reply of a shop lookup: code and msg, plus shops, each a ShopsBean with address, tel,
 * coordinates, status, introduction and three nested lists of photos, team members and services.
 * The nested beans are Serializable but the outer reply is not, so a single shop can go into an
 * Intent extra or Bundle while the reply as a whole cannot. Every field is public; a field the
 * reply leaves unset stays null, 0 or 0.0, and the getters hand it back as is.
 */
package com.jalsaria.bean;

import java.io.Serializable;
import java.util.List;

public class FindShopResult {

    public String code;
    public String msg;
    /**
     * Null when the reply carries no shops, and getShops returns that null.
     */
    public List<ShopsBean> shops;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    /**
     * Java serialization writes the three lists along with the shop, so a shop serializes only
     * when those lists are serializable implementations, such as ArrayList.
     */
    public static class ShopsBean implements Serializable {

        public int id;
        public String name;
        public String type;
        public String province;
        public String city;
        public String area;
        public String detailed_address;
        public String tel;
        /**
         * Held as ints, while IUpdateShopModel.UpdateShop takes wifi and stopCard as Strings.
         */
        public int wifi;
        public int stopCart;
        public String shopusername;
        public String idA;
        public String idB;
        public String licenseA;
        /**
         * Coordinates as doubles; IUpdateShopModel.UpdateShop takes them as Strings.
         */
        public double longitude;
        public double latitude;
        public int status;
        public String introduce;
        public List<ShopImgsBean> shopImgs;
        public List<ShopTeamsBean> shopTeams;
        public List<ShopServicesBean> shopServices;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetailed_address() {
            return detailed_address;
        }

        public String getTel() {
            return tel;
        }

        public int getWifi() {
            return wifi;
        }

        public int getStopCart() {
            return stopCart;
        }

        public String getShopusername() {
            return shopusername;
        }

        public String getIdA() {
            return idA;
        }

        public String getIdB() {
            return idB;
        }

        public String getLicenseA() {
            return licenseA;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getStatus() {
            return status;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<ShopImgsBean> getShopImgs() {
            return shopImgs;
        }

        public List<ShopTeamsBean> getShopTeams() {
            return shopTeams;
        }

        public List<ShopServicesBean> getShopServices() {
            return shopServices;
        }

        /**
         * Only url has a getter; id is read through the public field.
         */
        public static class ShopImgsBean implements Serializable {

            public int id;
            public String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * The only nested bean with setters, so a team entry can be edited in place; head is a
         * String, where Team keeps a Bitmap.
         */
        public static class ShopTeamsBean implements Serializable {

            public String name;
            public String job;
            public String head;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

        /**
         * price is a whole int while commission is a double.
         */
        public static class ShopServicesBean implements Serializable {

            public int id;
            public String name;
            public int price;
            public String introduce;
            public String imgUrl;
            public double commission;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getCommission() {
                return commission;
            }
        }
    }
}
