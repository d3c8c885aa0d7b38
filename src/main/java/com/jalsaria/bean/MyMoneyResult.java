/*
 * Wallet reply: code, msg, the current balance and cashList records; msg has no getter and is read
 * through the public field.
 */
package com.jalsaria.bean;

import java.util.List;

public class MyMoneyResult {

    public String code;
    public String msg;
    public double balance;
    public List<CashListBean> cashList;

    public String getCode() {
        return code;
    }

    public double getBalance() {
        return balance;
    }

    public List<CashListBean> getCashList() {
        return cashList;
    }

    /**
     * One record; its four fields match MyMoneyEntity's, except that money is a double rather than
     * a String.
     */
    public static class CashListBean {

        public double money;
        public String flag;
        public String describe;
        public String createDate;

        public double getMoney() {
            return money;
        }

        public String getFlag() {
            return flag;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
