/*
 * Holds one yi or ji item name with its analysis text, as built by getYiJiList from parallel
 * string arrays.
 */
package oms.mmc.fortunetelling.tools.zeri.model;

/**
 * 宜忌实体类
 * 
 */
public final class YiJiItem {
	
	/**
	 * 宜忌事项名称
	 */
	public String title;
	
	/**
	 * 分析说明
	 */
	public String analysis;
	
	public YiJiItem(){
		
	}
	
	public YiJiItem(String title,String analysis){
		this.title = title;
		this.analysis = analysis;
	}
	
}
