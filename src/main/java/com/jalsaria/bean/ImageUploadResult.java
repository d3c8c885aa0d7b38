/*
 * Holds a result code and the url of an uploaded image.
 */
package com.jalsaria.bean;

public class ImageUploadResult {

    public String code;
    public String url;

}
