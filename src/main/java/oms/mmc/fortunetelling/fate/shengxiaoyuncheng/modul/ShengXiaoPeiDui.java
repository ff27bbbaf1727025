/*
 * Serializable record for a pairing of two zodiac names: a title, a shared content text and two
 * further content strings, each held as given through plain accessors. Its toString lists all six
 * fields.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul;

import java.io.Serializable;

public class ShengXiaoPeiDui implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Spelled titlie, and the accessors follow it as getTitlie and setTitlie, so callers must use
	 * that spelling.
	 */
	private String titlie;
	private String content;
	private String shengXiaoOne;
	private String shengXiaoTwo;
	/**
	 * Independent of faAmaContent; nothing in this class links either text to shengXiaoOne or
	 * shengXiaoTwo.
	 */
	private String maAfaContent;
	private String faAmaContent;
	public String getContent() {
		return content;
	}
	public String getFaAmaContent() {
		return faAmaContent;
	}
	public String getMaAfaContent() {
		return maAfaContent;
	}
	public String getShengXiaoOne() {
		return shengXiaoOne;
	}
	public String getShengXiaoTwo() {
		return shengXiaoTwo;
	}
	public String getTitlie() {
		return titlie;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFaAmaContent(String faAmaContent) {
		this.faAmaContent = faAmaContent;
	}
	public void setMaAfaContent(String maAfaContent) {
		this.maAfaContent = maAfaContent;
	}
	public void setShengXiaoOne(String shengXiaoOne) {
		this.shengXiaoOne = shengXiaoOne;
	}
	public void setShengXiaoTwo(String shengXiaoTwo) {
		this.shengXiaoTwo = shengXiaoTwo;
	}
	public void setTitlie(String titlie) {
		this.titlie = titlie;
	}
	@Override
	public String toString() {
		// Null fields print as the text null, since this is plain string concatenation.
		return "ShengXiaoPeiDui [titlie=" + titlie + ", content=" + content
				+ ", shengXiaoOne=" + shengXiaoOne + ", shengXiaoTwo="
				+ shengXiaoTwo + ", maAfaContent=" + maAfaContent
				+ ", faAmaContent=" + faAmaContent + "]";
	}
	
	
}
