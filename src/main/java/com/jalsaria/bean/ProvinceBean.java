/*
 * One province entry with id, name, description and others; only name can be read back.
 */
package com.jalsaria.bean;

public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    /**
     * A widget that labels items with toString(), such as ArrayAdapter, shows the province name; a
     * null name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
