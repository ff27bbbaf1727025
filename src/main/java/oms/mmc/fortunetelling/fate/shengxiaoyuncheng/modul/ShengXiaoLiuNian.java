/*
 * Serializable holder that ties a zodiac name and a year flag to a list of text lines, with plain
 * accessors and no checks.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul;

import java.io.Serializable;
import java.util.List;

public class ShengXiaoLiuNian implements Serializable {
	private static final long serialVersionUID = 1L;
	private String shengxiaoName;
	private boolean is2014;
	/**
	 * The setter stores the reference as passed, so the caller and this object share one list
	 * instance; it is null until set.
	 */
	private List<String> liuNianList;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List<String> getLiuNianList() {
		return liuNianList;
	}
	public String getShengxiaoName() {
		return shengxiaoName;
	}
	public boolean isIs2014() {
		return is2014;
	}
	public void setIs2014(boolean is2014) {
		this.is2014 = is2014;
	}
	public void setLiuNianList(List<String> liuNianList) {
		this.liuNianList = liuNianList;
	}
	public void setShengxiaoName(String shengxiaoName) {
		this.shengxiaoName = shengxiaoName;
	}
	
}
