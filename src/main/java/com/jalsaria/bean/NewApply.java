/*
 * Reply listing new agent applications: code, msg and result entries with name, tel, uid and
 * shopId.
 */
package com.jalsaria.bean;

import java.util.List;

public class NewApply {

    public String code;
    public String msg;
    public List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        public String name;
        public String tel;
        /**
         * uid and shopId are ints here, while ProxyShopEntity, which NewApplyAdapter shows, keeps
         * them as Strings.
         */
        public int uid;
        public int shopId;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public int getUid() {
            return uid;
        }

        public int getShopId() {
            return shopId;
        }
    }
}
