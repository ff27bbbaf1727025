/*
 * Opens the profile of a comment's author when that comment's head image is tapped. A comment with
 * no user id ignores the tap.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.View.OnClickListener;

import oms.mmc.fortunetelling.corelibrary.model.WishCommItem;

final class CommentClickListener implements OnClickListener {
	final WishItemFragment fragment;
	final WishCommItem comment;

	CommentClickListener(WishItemFragment f, WishCommItem c) {
		fragment = f;
		comment = c;
	}

	@Override
	public final void onClick(View view) {
		if (comment.getUserId() != null){
			// The fragment replaces itself with the author's profile page and adds the change to
			// the back stack.
			fragment.openUserInfo(comment.getUserId());
		}
	}
}
