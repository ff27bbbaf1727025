/*
 * On a long press of a comment row, builds a confirm dialog whose confirm button deletes that
 * comment using the logged-in user's id and password. The dialog is shown only when that user
 * wrote the comment.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;

import oms.mmc.fortunetelling.corelibrary.R;

final class CommentLongClickListener implements OnLongClickListener {
	final WishItemFragment fragment;
	final int position;

	CommentLongClickListener(WishItemFragment f, int p) {
		fragment = f;
		position = p;
	}

	@Override
	public final boolean onLongClick(View view) {
		WishItemFragment fragment = this.fragment;
		int position = this.position;
		String meId = fragment.userController.getValue("userid");
		String password = fragment.userController
				.getValue("password");
		// The position indexes fragment.comments as it stood when showComments built the rows. The
		// comment's numeric id becomes the object id to delete.
		String objectId = String.valueOf(fragment.comments.get(position).getId());

		AlertDialog.Builder optionDialog = new AlertDialog.Builder(
				fragment.getActivity());
		optionDialog.setTitle(fragment.getString(R.string.oms_mmc_tips));
		optionDialog.setMessage(R.string.lingji_delete_tips);
		String confirm = fragment.getString(R.string.oms_mmc_confirm);
		String cancel = fragment.getString(R.string.oms_mmc_cancel);
		optionDialog.setPositiveButton(confirm,
				new WishItemDeleteListener(fragment, objectId, meId, password, position));

		optionDialog.setNegativeButton(cancel,
				new WishItemCancelListener(fragment));
		String userId = meId;
		// A logged-out viewer (null id) or a comment by someone else leaves the dialog unshown.
		if (userId != null && userId.equals(fragment.comments.get(position).getUserId())) {
			optionDialog.show();
		}
		// Returning false marks the long press as not consumed, whether or not the dialog
		// appeared.
		return false;
	}
}
