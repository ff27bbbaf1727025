/*
 * Gathers twelve strings into urlDatas at positions 0 to 11, one setter per position, and
 * getUrlDatas hands out the list itself.
 */
package oms.mmc.fortunetelling.independent.ziwei.bean;

import java.util.ArrayList;
import java.util.List;

public class LiuYueZongtiDataBean {
    private String liuyue0;

    private String liuyue1;

    private String liuyue10;

    private String liuyue11;

    private String liuyue2;

    private String liuyue3;

    private String liuyue4;

    private String liuyue5;

    private String liuyue6;

    private String liuyue7;

    private String liuyue8;

    private String liuyue9;

    private String shengxiao;
    /**
     * 数据集合
     */
    private List<String> urlDatas = new ArrayList<>();

    public List<String> getUrlDatas() {
        return urlDatas;
    }

    /**
     * Each setter inserts with add(index, ...), so index n needs at least n entries already
     * present; the setters must be called in ascending index order, otherwise add throws
     * IndexOutOfBoundsException.
     */
    public void setLiuyue0(String liuyue0) {
        urlDatas.add(0, liuyue0);
    }

    public void setLiuyue1(String liuyue1) {
        urlDatas.add(1, liuyue1);
    }

    /**
     * Works only after positions 0 to 9 are filled: with ten entries present, add(10, ...) appends
     * as the eleventh.
     */
    public void setLiuyue10(String liuyue10) {
        urlDatas.add(10, liuyue10);
    }

    /**
     * Needs eleven entries already, so setLiuyue10 must have run first.
     */
    public void setLiuyue11(String liuyue11) {
        urlDatas.add(11, liuyue11);

    }

    public void setLiuyue2(String liuyue2) {
        urlDatas.add(2, liuyue2);
    }

    public void setLiuyue3(String liuyue3) {
        urlDatas.add(3, liuyue3);
    }

    public void setLiuyue4(String liuyue4) {
        urlDatas.add(4, liuyue4);
    }

    public void setLiuyue5(String liuyue5) {
        urlDatas.add(5, liuyue5);
    }

    public void setLiuyue6(String liuyue6) {
        urlDatas.add(6, liuyue6);
    }

    public void setLiuyue7(String liuyue7) {
        urlDatas.add(7, liuyue7);
    }

    public void setLiuyue8(String liuyue8) {
        urlDatas.add(8, liuyue8);
    }

    public void setLiuyue9(String liuyue9) {
        urlDatas.add(9, liuyue9);
    }
}
