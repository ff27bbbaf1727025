/*
 * Receives the position of the newly selected page.
 */
package oms.mmc.fu.view;

public interface OnPageChangeListener {
	public abstract void onPageSelected(int position);
}
