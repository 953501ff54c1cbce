package com.sylarix.androidframe.common.javabean;

/**
 * An item with a picture, e.g. a banner page.
 */
public class BaseModel {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
