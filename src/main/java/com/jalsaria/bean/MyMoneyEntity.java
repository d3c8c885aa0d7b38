/*
 * One wallet record as MyMoneyAdapter shows it: all four values are strings fixed at construction,
 * with no setters.
 */
package com.jalsaria.bean;

public class MyMoneyEntity {

    private String money;
    private String flag;
    private String describe;
    private String createDate;

    /**
     * money is already text here, while MyMoneyResult.CashListBean carries it as a double.
     */
    public MyMoneyEntity(String money, String flag, String describe, String createDate) {
        this.money = money;
        this.flag = flag;
        this.describe = describe;
        this.createDate = createDate;
    }

    public String getMoney() {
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
