/*
 * Removes a text view from an EditBySpaceLayout both as a child view and from the layout's views
 * list, so the two stay in step.
 */
package oms.mmc.fu.view;

final class RemoveTextListener implements OnTextRemovedListener {
	final EditBySpaceLayout layout;

	RemoveTextListener(EditBySpaceLayout editbyspacelayout) {
		super();
		layout = editbyspacelayout;
	}

	@Override
	public final void onRemove(EditBySpaceTextView editbyspacetextview) {
		layout.removeView(editbyspacetextview);
		layout.views.remove(editbyspacetextview);
	}
}
