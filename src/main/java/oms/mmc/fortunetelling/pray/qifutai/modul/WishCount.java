/*
 * Mutable holder for one wish's figures: total and consecutive day counts, a completion time, a
 * reward score, counts of four pattern kinds and the wish text. It has no logic. Each setter
 * stores its argument unchanged and each getter returns it, so nothing is range-checked, and
 * numbers start at 0 and content at null until set.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

public class WishCount {
	private int total_days; // 共计天数
	private int continue_days; // 连续天数
	private long complete_time; // 完成时间
	private int adward; // 奖励分数

	private int fruit; // 水果图案的拥有个数
	private int flower; // 百合图案的拥有个数
	private int burn; // 点灯图案的拥有个数
	private int tip; // 贴纸图案的拥有个数
	private String content; // 祈福内容

	public int getTotal_days() {
		return total_days;
	}

	public void setTotal_days(int total_days) {
		this.total_days = total_days;
	}

	public int getContinue_days() {
		return continue_days;
	}

	public void setContinue_days(int continue_days) {
		this.continue_days = continue_days;
	}

	public long getComplete_time() {
		return complete_time;
	}

	public void setComplete_time(long complete_time) {
		this.complete_time = complete_time;
	}

	public int getAdward() {
		return adward;
	}

	public void setAdward(int adward) {
		this.adward = adward;
	}

	public int getFruit() {
		return fruit;
	}

	public void setFruit(int fruit) {
		this.fruit = fruit;
	}

	public int getFlower() {
		return flower;
	}

	public void setFlower(int flower) {
		this.flower = flower;
	}

	public int getBurn() {
		return burn;
	}

	public void setBurn(int burn) {
		this.burn = burn;
	}

	public int getTip() {
		return tip;
	}

	public void setTip(int tip) {
		this.tip = tip;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
