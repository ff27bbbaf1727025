/*
 * Told when an EditBySpaceTextView asks to be removed; RemoveTextListener implements it.
 */
package oms.mmc.fu.view;

public interface OnTextRemovedListener {
	public abstract void onRemove(EditBySpaceTextView editbyspacetextview);
}
