package com.synolix.dyspserver.bean.main;

import java.util.List;

/**
 * The banners of a location.
 */
public class BannerOutBean {

    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }
}
