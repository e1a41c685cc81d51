/*
 * Immutable title and URL pair for one course video, Serializable so a list of them can travel in
 * an Intent extra.
 */
package com.example.haodichess.ChessModel;

import java.io.Serializable;

/**
 * 课程里的一个视频：标题和地址
 */
public class Fruit implements Serializable {

    private final String title;
    private final String url;

    public Fruit(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
