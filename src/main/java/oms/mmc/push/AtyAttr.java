/*
 * Holds two integers, zero by default, which code outside the package can read only through the
 * getters.
 */
package oms.mmc.push;

public class AtyAttr {

	int if_ = 0;
	int pf_ = 0;
	public int getIf_() {
		return if_;
	}
	public int getPf_() {
		return pf_;
	}
	
}
