/*
 * Serializable holder pairing an id and a year flag with one text value and a list of text lines,
 * exposed through unchecked getters and setters.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul;

import java.io.Serializable;
import java.util.ArrayList;

public class ShengXiaoLiuYue implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private boolean is14Year;
	private String liuyue;
	/**
	 * Declared as ArrayList rather than List, so the setter accepts only that concrete type; the
	 * reference is kept as passed.
	 */
	private ArrayList<String> liuYueList;
	public int getId() {
		return id;
	}
	public ArrayList<String> getLiuYueList() {
		return liuYueList;
	}
	public String getLiuyue() {
		return liuyue;
	}
	public boolean isIs14Year() {
		return is14Year;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs14Year(boolean is14Year) {
		this.is14Year = is14Year;
	}
	public void setLiuYueList(ArrayList<String> liuYueList) {
		this.liuYueList = liuYueList;
	}
	public void setLiuyue(String liuyue) {
		this.liuyue = liuyue;
	}
}
