/*
 * Holds one serializable record of zodiac fortune text: a numeric id, a year flag, a zodiac name,
 * and ten pairs of strings in which each text field has a companion field whose name ends in Shop.
 * Every field is set and read through plain setters and getters with no checks, so any field may
 * stay null or default until a caller fills it. Its toString prints the name and all twenty paired
 * strings.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul;

import java.io.Serializable;

public class ShengXiaoData implements Serializable {

	/**
	 * Fixed version tag for Java serialization; a stream written with a different value fails to
	 * deserialize with InvalidClassException, so keep it when only compatible field changes are
	 * made.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to 0 when never set, and toString does not print it.
	 */
	private int id;
	/**
	 * Read through isIs2014, the bean-style name Java derives for a boolean field called is2014;
	 * defaults to false.
	 */
	private boolean is2014;
	private String shengxiaoName;
	/**整体运势**/
	private String zhengti;
	/**
	 * Companion of zhengti; each of the ten text fields below follows this pattern of a value plus
	 * a field ending in Shop, and no accessor links one field to another.
	 */
	private String zhengtiShop;
	/**事业运势**/
	private String shiyue;
	private String shiyueShop;
	/**财运运势**/
	private String caiyun;
	private String caiyunShop;
	/**感情运势**/
	private String ganQing;
	private String ganQingShop;
	/**健康运势**/
	private String jianKan;
	private String jiankanShop;
	
	/**
	 * Start of five numbered slots, One to Five, each again paired with a Shop field; the
	 * accessors for this first slot are getWuZiOne and setWuZiOne with a capital Z, unlike the
	 * other four.
	 */
	private String wuZiOne;
	private String wuziOneShop;
	
	private String wuziTwo;
	private String wuziTwoShop;
	
	private String wuziThree;
	private String wuziThreeShop;
	
	private String wuziFour;
	private String wuziFourShop;
	
	private String wuziFive;
	private String wuziFiveShop;
	

	public String getCaiyun() {
		return caiyun;
	}

	public String getCaiyunShop() {
		return caiyunShop;
	}

	public String getGanQing() {
		return ganQing;
	}

	public String getGanQingShop() {
		return ganQingShop;
	}

	public int getId() {
		return id;
	}

	public String getJianKan() {
		return jianKan;
	}

	public String getJiankanShop() {
		return jiankanShop;
	}

	public String getShengxiaoName() {
		return shengxiaoName;
	}

	public String getShiyue() {
		return shiyue;
	}

	public String getShiyueShop() {
		return shiyueShop;
	}

	public String getWuZiOne() {
		return wuZiOne;
	}

	public String getWuziFive() {
		return wuziFive;
	}

	public String getWuziFiveShop() {
		return wuziFiveShop;
	}

	public String getWuziFour() {
		return wuziFour;
	}

	public String getWuziFourShop() {
		return wuziFourShop;
	}

	public String getWuziOneShop() {
		return wuziOneShop;
	}

	public String getWuziThree() {
		return wuziThree;
	}

	public String getWuziThreeShop() {
		return wuziThreeShop;
	}

	public String getWuziTwo() {
		return wuziTwo;
	}

	public String getWuziTwoShop() {
		return wuziTwoShop;
	}

	public String getZhengti() {
		return zhengti;
	}

	public String getZhengtiShop() {
		return zhengtiShop;
	}

	/**
	 * Returns false unless setIs2014(true) was called.
	 */
	public boolean isIs2014() {
		return is2014;
	}

	public void setCaiyun(String caiyun) {
		this.caiyun = caiyun;
	}

	public void setCaiyunShop(String caiyunShop) {
		this.caiyunShop = caiyunShop;
	}

	public void setGanQing(String ganQing) {
		this.ganQing = ganQing;
	}

	public void setGanQingShop(String ganQingShop) {
		this.ganQingShop = ganQingShop;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs2014(boolean is2014) {
		this.is2014 = is2014;
	}

	public void setJianKan(String jianKan) {
		this.jianKan = jianKan;
	}

	public void setJiankanShop(String jiankanShop) {
		this.jiankanShop = jiankanShop;
	}

	public void setShengxiaoName(String shengxiaoName) {
		this.shengxiaoName = shengxiaoName;
	}

	public void setShiyue(String shiyue) {
		this.shiyue = shiyue;
	}

	public void setShiyueShop(String shiyueShop) {
		this.shiyueShop = shiyueShop;
	}

	public void setWuZiOne(String wuZiOne) {
		this.wuZiOne = wuZiOne;
	}

	public void setWuziFive(String wuziFive) {
		this.wuziFive = wuziFive;
	}

	public void setWuziFiveShop(String wuziFiveShop) {
		this.wuziFiveShop = wuziFiveShop;
	}

	public void setWuziFour(String wuziFour) {
		this.wuziFour = wuziFour;
	}

	public void setWuziFourShop(String wuziFourShop) {
		this.wuziFourShop = wuziFourShop;
	}

	public void setWuziOneShop(String wuziOneShop) {
		this.wuziOneShop = wuziOneShop;
	}

	public void setWuziThree(String wuziThree) {
		this.wuziThree = wuziThree;
	}

	public void setWuziThreeShop(String wuziThreeShop) {
		this.wuziThreeShop = wuziThreeShop;
	}

	public void setWuziTwo(String wuziTwo) {
		this.wuziTwo = wuziTwo;
	}

	public void setWuziTwoShop(String wuziTwoShop) {
		this.wuziTwoShop = wuziTwoShop;
	}

	public void setZhengti(String zhengti) {
		this.zhengti = zhengti;
	}

	public void setZhengtiShop(String zhengtiShop) {
		this.zhengtiShop = zhengtiShop;
	}
	@Override
	public String toString() {
		// Plain concatenation, so a null field appears as the text null; id and is2014 are left
		// out of the output.
		return "ShengXiaoData [shengxiaoName=" + shengxiaoName + ", zhengti="
				+ zhengti + ", zhengtiShop=" + zhengtiShop + ", shiyue="
				+ shiyue + ", shiyueShop=" + shiyueShop + ", caiyun=" + caiyun
				+ ", caiyunShop=" + caiyunShop + ", ganQing=" + ganQing
				+ ", ganQingShop=" + ganQingShop + ", jianKan=" + jianKan
				+ ", jiankanShop=" + jiankanShop + ", wuZiOne=" + wuZiOne
				+ ", wuziOneShop=" + wuziOneShop + ", wuziTwo=" + wuziTwo
				+ ", wuziTwoShop=" + wuziTwoShop + ", wuziThree=" + wuziThree
				+ ", wuziThreeShop=" + wuziThreeShop + ", wuziFour="
				+ wuziFour + ", wuziFourShop=" + wuziFourShop + ", wuziFive="
				+ wuziFive + ", wuziFiveShop=" + wuziFiveShop + "]";
	}
	
}
