/*
 * Collects four strings into urlDatas by position, one setter per index, and getUrlDatas hands out
 * that list itself.
 */
package oms.mmc.fortunetelling.independent.ziwei.bean;

import java.util.ArrayList;
import java.util.List;

public class LiuYueGuanjianDataBean {
    private String liuyue0;

    private String liuyue1;

    private String liuyue2;

    private String liuyue3;

    private String shengxiao;

    private List<String> urlDatas = new ArrayList<>();

    public List<String> getUrlDatas() {
        return urlDatas;
    }

    /**
     * add(index, ...) inserts rather than replaces, so the setters must run in order 0 to 3:
     * setLiuyue2 on an empty list throws IndexOutOfBoundsException, and a repeated call shifts
     * later entries right.
     */
    public void setLiuyue0(String liuyue0) {
        urlDatas.add(0, liuyue0);
    }

    public void setLiuyue1(String liuyue1) {
        urlDatas.add(1, liuyue1);
    }

    public void setLiuyue2(String liuyue2) {
        urlDatas.add(2, liuyue2);
    }

    public void setLiuyue3(String liuyue3) {
        urlDatas.add(3, liuyue3);
    }
}
