package com.synolix.dyspserver.bean.main;

/**
 * A banner: its picture, and for type 3 the page it links to.
 */
public class BannerBean {

    private int type;
    private String name;
    private String linkUrl;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
