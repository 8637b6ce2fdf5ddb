package com.alretro.sdk.config;

/**
 * Plain holder for an ad type and id. Both start as null.
 */
public class AdInfo {

    private String type;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
