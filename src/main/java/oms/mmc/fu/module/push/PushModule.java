/*
 * Plain push message record; fuType holds packed LingFu flags, which toString splits with
 * LingFu.getType/getId, so 517 prints fuType=2, fuId=5.
 */
package oms.mmc.fu.module.push;

import oms.mmc.fu.module.bean.LingFu;

/**
 * 推送内容的实体类
 */
public final class PushModule {
	
	public int day;
	public int month;
	public int start;
	public int end;
	public String content;
	public int fuType;

	@Override
	public final String toString() {
		return "PushModule [day=" + day + ", month=" + month + ", start=" + start + ", end=" + end + ", fuType="
				+ LingFu.getType(fuType) + ", fuId=" + LingFu.getId(fuType) + ", content=" + content + "]";
	}
	
}
