/*
 * A team member with head as a String; it has setters only, so its fields can be read only through
 * reflection, such as by a serializer.
 */
package com.jalsaria.bean;

public class Teams {

    private String name;
    private String job;
    private String head;

    public void setName(String name) {
        this.name = name;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
