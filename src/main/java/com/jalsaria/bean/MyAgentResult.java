/*
 * Reply listing agents: code, msg and result entries, each with id, uid, shopId, name and tel.
 */
package com.jalsaria.bean;

import java.util.List;

public class MyAgentResult {

    public String code;
    public String msg;
    public List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * name and tel are read through the public fields; only the three ids have getters.
     */
    public static class ResultBean {

        public int id;
        public int uid;
        public int shopId;
        public String name;
        public String tel;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getShopId() {
            return shopId;
        }
    }
}
