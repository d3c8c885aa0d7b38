/*
 * Carries a code, a message and a list of task entries. Both classes are Serializable, so a whole
 * result or a single task can go into an Intent extra or a Bundle.
 */
package com.jalsaria.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderResult implements Serializable {

    public String code;
    public String msg;
    public List<TasksBean> tasks;

    /**
     * Every field is a primitive or a String, so serializing a task needs no other Serializable
     * types.
     */
    public static class TasksBean implements Serializable {

        public int count;
        public String createDatetime;
        public String address;
        public String comment;
        public int distance;
        /**
         * pricelow and pricehigh are separate ints giving a range.
         */
        public int pricelow;
        public int pricehigh;
        public String cusname;
        public String phone;
        /**
         * lat and lng are doubles, while distance is an int.
         */
        public double lat;
        public double lng;
        public int priority;
        public String serviceType;
        public int status;
        public int stop;
        public int taskId;
        public String taskTime;
        public int uId;
        public int vId;
        public String area;
        public int userId;
        public String city;
        public int isPay;
        public String shopname;
        public int realPrice;
        public String vshopname;
        public int sId;
        public int wifi;
        public int vuId;
    }
}
