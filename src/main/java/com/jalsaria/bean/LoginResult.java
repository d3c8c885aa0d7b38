/*
 * Login result: code, msg, a shop string and a nested UserBean holding the account fields.
 */
package com.jalsaria.bean;

public class LoginResult {

    public String code;
    public String msg;
    public String shop;
    /**
     * Null until assigned, so it should be checked before any account field is read.
     */
    public UserBean user;

    public static class UserBean {

        public String avatars;
        public String bankCard;
        public int consume;
        public String createDate;
        public int credit;
        public int frozen;
        public int id;
        public String idNumber;
        public int money;
        public String name;
        public String nickname;
        public String payPwd;
        public String phone;
        public String pwd;
        /**
         * An int role code; its meanings are not defined in this class.
         */
        public int roleType;
        public String sex;
    }
}
