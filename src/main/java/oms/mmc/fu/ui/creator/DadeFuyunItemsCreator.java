/*
 * Creates and fills list rows that each show up to three `LingFu` items, taken from a
 * `LingFuWrapper`. `bindView` looks up the left, centre and right view sets and passes each one to
 * `bindBox`. `bindBox` fills or hides the slot. It gives the box and qing views this object as
 * click listener and the item as tag. `onClick` then uses the view id to forward the item to
 * `LingFuListener`. `bindBox` also reads and clears the shared static
 * `LingFuDataUtils.selectedType`, and may ask the listener to show a tip.
 */
package oms.mmc.fu.ui.creator;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.app.adapter.DefaultViewFactory;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ViewFinder;
import java.io.Serializable;

public final class DadeFuyunItemsCreator extends DefaultViewFactory implements View.OnClickListener {
	public DadeFuyunItemsCreator(LingFuListener paramLingFuListener) {
		this.listener = paramLingFuListener;
	}

	/**
	 * This receives clicks and tip requests and is used without a null check.
	 */
	private LingFuListener listener = null;

	/**
	 * Fills one slot from an item, or hides it when the item is null. Visibility is set to
	 * `VISIBLE` explicitly for a non-null item, so a slot hidden in an earlier bind shows again.
	 */
	private void bindBox(ImageView paramBox, ImageView paramLine, TextView paramName,
			ImageView paramMark, TextView paramQing, LingFu paramLingFu) {
		// An empty slot gets no click listener, so it can never reach `onClick`.
		paramBox.setOnClickListener(paramLingFu == null ? null : this);
		paramQing.setOnClickListener(paramLingFu == null ? null : this);
		if (paramLingFu != null) {
			paramBox.setVisibility(View.VISIBLE);
			paramName.setVisibility(View.VISIBLE);
			paramQing.setVisibility(View.VISIBLE);
			paramMark.setVisibility(View.VISIBLE);
			paramBox.setTag(paramLingFu);
			paramQing.setTag(paramLingFu);
			paramName.setText(String.valueOf(paramLingFu.fuName));
			// A non-empty list shows the "more" label at 12sp. A null or empty list shows the
			// plain label at 15sp.
			if ((paramLingFu.list != null) && (paramLingFu.list.size() != 0)) {
				// When the item id equals `selectedType`, a tip is shown only if the list has
				// exactly one entry. `selectedType` is then set to -1 so later binds don't match.
				// For example, with `selectedType` 3 and item id 3 holding one entry, `showTip`
				// runs once.
				if (paramLingFu.getId() == LingFuDataUtils.selectedType) {
					if (paramLingFu.list.size() == 1) {
						this.listener.showTip(paramQing);
					}
					LingFuDataUtils.selectedType = -1;
				}
				paramQing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
				paramQing.setText(R.string.fy_dade_qing_more);
			} else {
				paramQing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
				paramQing.setText(R.string.fy_dade_qing);
			}
			// box image by state: jiachi, then kaiguang, then qingfu / initial
			if (!paramLingFu.isJiachi()) {
				if (!paramLingFu.isKaiguang()) {
					if (paramLingFu.isQingfu()) {
						// Type 7 items with id 4 or 3 get their own image in every state. For
						// example, type 7 id 3 that is neither jiachi nor kaiguang shows
						// `qing_geren`, whether or not it is qingfu.
						if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 4)) {
							paramBox.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
						} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 3)) {
							paramBox.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
						} else {
							paramBox.setImageResource(R.drawable.fy_dade_box_status_qing);
						}
					} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 4)) {
						paramBox.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
					} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 3)) {
						paramBox.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
					} else {
						// Only items outside those two type 7 cases, with none of the three
						// states, get the initial image.
						paramBox.setImageResource(R.drawable.fy_dade_box_status_init);
					}
				} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 4)) {
					paramBox.setImageResource(R.drawable.fy_dade_box_status_kai_hejia);
				} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 3)) {
					paramBox.setImageResource(R.drawable.fy_dade_box_status_kai_geren);
				} else {
					paramBox.setImageResource(R.drawable.fy_dade_box_status_kai);
				}
			} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 4)) {
				paramBox.setImageResource(R.drawable.fy_dade_box_status_jia_hejia);
			} else if ((paramLingFu.getType() == 7) && (paramLingFu.getId() == 3)) {
				paramBox.setImageResource(R.drawable.fy_dade_box_status_jia_geren);
			} else {
				paramBox.setImageResource(R.drawable.fy_dade_box_status_jia);
			}
			// the mark is hidden unless the fu is new, free or hot
			boolean hideMark = true;
			// The checks run in order and each overwrites the image, so hot beats free and free
			// beats new. For example, an item that is both new and hot shows the hot mark.
			if (paramLingFu.isNew()) {
				paramMark.setImageResource(R.drawable.fy_dade_new);
				hideMark = false;
			}
			if (paramLingFu.isFree()) {
				paramMark.setImageResource(R.drawable.fy_dade_mian);
				hideMark = false;
			}
			if (paramLingFu.getMaskHot()) {
				paramMark.setImageResource(R.drawable.fy_dade_hot);
				hideMark = false;
			}
			if (hideMark) {
				// View.INVISIBLE keeps the layout space.
				paramMark.setVisibility(View.INVISIBLE);
			}
		} else {
			// The box, name, mark and qing views use `INVISIBLE` to keep the slot's space. The
			// line uses `GONE`.
			paramBox.setVisibility(View.INVISIBLE);
			paramName.setVisibility(View.INVISIBLE);
			paramMark.setVisibility(View.INVISIBLE);
			paramQing.setVisibility(View.INVISIBLE);
			paramLine.setVisibility(View.GONE);
		}
	}

	@Override
	public final View createView(LayoutInflater paramLayoutInflater) {
		return paramLayoutInflater.inflate(R.layout.fy_layout_dadefuyun_items, null);
	}

	@Override
	public final void bindView(View paramView, int paramInt, Object paramObject) {
		// The item object must be a `LingFuWrapper`. Any of its three slots may be null.
		DadeFuyunItemsCreator.LingFuWrapper localLingFuWrapper = (DadeFuyunItemsCreator.LingFuWrapper) paramObject;
		super.bindView(paramView, paramInt, localLingFuWrapper);
		ImageView leftBox = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_left));
		ImageView centreBox = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_centre));
		ImageView rightBox = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_right));
		TextView leftName = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_name_left));
		TextView centreName = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_name_centre));
		TextView rightName = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_box_name_right));
		ImageView leftMark = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_marks_left));
		ImageView centreMark = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_marks_centre));
		ImageView rightMark = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_marks_right));
		TextView leftQing = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_qing_left_text));
		TextView centreQing = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_qing_centre_text));
		TextView rightQing = (TextView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_item_qing_right_text));
		ImageView leftLine = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_xianmain_left));
		ImageView centreLine = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_xianmain_center));
		ImageView rightLine = (ImageView) ViewFinder.findView(paramView, Integer.valueOf(R.id.fy_dadefuyun_xianmain_right));
		bindBox(leftBox, leftLine, leftName, leftMark, leftQing, localLingFuWrapper.left);
		bindBox(centreBox, centreLine, centreName, centreMark, centreQing, localLingFuWrapper.centre);
		bindBox(rightBox, rightLine, rightName, rightMark, rightQing, localLingFuWrapper.right);
	}

	@Override
	public final void onClick(View paramView) {
		// The tag read here is the `LingFu` set in `bindBox`. Ids other than the three box and
		// three qing ids are ignored.
		int i = paramView.getId();
		if ((i == R.id.fy_dadefuyun_item_box_left) || (i == R.id.fy_dadefuyun_item_box_centre)
				|| (i == R.id.fy_dadefuyun_item_box_right)) {
			this.listener.onBoxClick((LingFu) paramView.getTag());
		} else if ((i == R.id.fy_dadefuyun_item_qing_left_text) || (i == R.id.fy_dadefuyun_item_qing_centre_text)
				|| (i == R.id.fy_dadefuyun_item_qing_right_text)) {
			this.listener.onQingClick((LingFu) paramView.getTag());
		}
	}

/**
 * Holds the items for one row. A null field leaves that slot empty.
 */
public static class LingFuWrapper
        implements Serializable {
    private static final long serialVersionUID = -7337211965015140861L;
    public LingFu centre;
    public LingFu left;
    public LingFu right;

    @Override
    public String toString() {
        // Prints all three slots, including empty ones, as `null`.
        return "LingFuWrapper [left=" + this.left + ", centre=" + this.centre + ", right=" + this.right + "]";
    }
    }

}
