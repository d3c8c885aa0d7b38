/*
 * A region name with its cities, each city listing its area names.
 */
package com.jalsaria.bean;

import java.util.List;

public class GasAddressBean {

    public String name;
    public List<CityBean> city;

    /**
     * Sets only name; city stays null.
     */
    public GasAddressBean(String name) {
        this.name = name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;
    }
}
