/*
 * Passes its EditBySpaceTextView to that view's textRemovedListener when clicked. If no listener
 * is set, the click throws a NullPointerException instead of being ignored.
 */
package oms.mmc.fu.view;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
	final EditBySpaceTextView view;

	RemoveClickListener(EditBySpaceTextView editbyspacetextview) {
		super();
		view = editbyspacetextview;
	}

	@Override
	public final void onClick(View clickedView) {
		if (view.textRemovedListener == null)
			throw new NullPointerException("没有监听器");
		else
			view.textRemovedListener.onRemove(view);
	}
}
