package oms.mmc.fu.module.bean;

import java.io.Serializable;

public class TuiJian$Items implements Serializable {

	private static final long serialVersionUID = 3019893380612321084L;
	public String name;
	public String desc;
	/**
	 * An int flag that is only stored and printed here.
	 */
	public int flag;
	
	@Override
	public String toString() {
		return "Items [name=" + name + ", desc=" + desc + ", flag=" + flag + "]";
	}
	
}
