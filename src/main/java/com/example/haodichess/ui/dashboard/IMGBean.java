/*
 * Supplies the dashboard banner's fixed entries, each an image URL plus the page a tap on it
 * opens.
 */
package com.example.haodichess.ui.dashboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner里的一张图片和点击后打开的网页
 */
public class IMGBean {

    public String imgUrl;
    public String clickUrl;

    public IMGBean(String imgUrl, String clickUrl) {
        this.imgUrl = imgUrl;
        this.clickUrl = clickUrl;
    }

    /**
     * Builds a new three-item list on every call, so a caller that changes it never affects later
     * calls. The entry order is the banner order: the test expects banner item i to open
     * getData().get(i).clickUrl.
     */
    public static List<IMGBean> getData() {
        List<IMGBean> list = new ArrayList<>();
        list.add(new IMGBean("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-001.jpg", "https://zh.wikipedia.org/wiki/象棋"));
        list.add(new IMGBean("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-003.jpg", "https://en.wikipedia.org/wiki/Xiangqi"));
        list.add(new IMGBean("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-004.jpg", "https://zh.wikipedia.org/wiki/中国象棋残局"));
        return list;
    }
}
