/*
 * A team member held in memory: head as a decoded Bitmap, plus name and job, all settable.
 */
package com.jalsaria.bean;

import android.graphics.Bitmap;

public class Team {

    private Bitmap head;
    private String name;
    private String job;

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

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

    /**
     * head is left out, so printing a Team shows only name and job.
     */
    @Override
    public String toString() {
        return "Team{name=" + name + ", job=" + job + "}";
    }
}
