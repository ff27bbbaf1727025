/*
 * A plain holder that XingDiReader fills from one xingdi element; any field whose tag is absent
 * stays null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

public final class XingDiInfo {

	/** 名称 */
	public String name;

	public String jieXinNan;

	public String jieXinNu;

	public String siHua;

	/** 庙旺 **/
	public String miaoWang;

	public String pingXian;
	
}
