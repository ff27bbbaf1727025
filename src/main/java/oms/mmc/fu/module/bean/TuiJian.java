/*
 * Serializable data holder for one recommendation entry (title, subtitle, int icon, link and
 * content) with two nested Items; only toString has logic.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;

public class TuiJian implements Serializable {

	private static final long serialVersionUID = -3990114415265737022L;
	/** 标题 */
	public String title;
	/** 副标题 */
	public String subTitle;
	public int icon;
	/** 跳转link */
	public String link;
	public String content;
	public TuiJian.Items item;
	public TuiJian.Items next;
	
	@Override
	public String toString() {
		return "TuiJian [title=" + title + ", subTitle=" + subTitle + ", icon=" + icon + ", link=" + link + ", content="
				+ content + ", item=" + item + ", next=" + next + "]";
	}

    /**
     * Name, description and int flag of one sub-item; item and next in TuiJian each hold one.
     */
    public static class Items implements Serializable {

	private static final long serialVersionUID = 3019893380612321084L;
	public String name;
	public String desc;
	public int flag;
	
	@Override
	public String toString() {
		return "Items [name=" + name + ", desc=" + desc + ", flag=" + flag + "]";
	}
    }

}
