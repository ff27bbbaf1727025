/*
 * Builds a paged introduction dialog from parallel arrays of text and image resources. The
 * constructor inflates one page per entry and adds a go button to page index 5. It wires the close
 * and done buttons, then attaches the adapter and page listener. Those helpers read the dialog's
 * package-private fields: `pageViews`, `pageImages`, `pageTexts`, `doneButton` and
 * `indicatorLayout`. The done button starts unclickable. A nonzero initial page makes the pager
 * jump there.
 */
package intro;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fu.launch.CarouselPageTransformer;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCAlertDialog;

public final class IntroductionDialog extends MMCAlertDialog {
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	Button doneButton;
	int initialPage = 0;
	boolean smoothScroll = true;
	Context context;
	/**
	 * This becomes true only through the go button. Closing or pressing done leaves it false.
	 */
	public boolean goClicked = false;
	LayoutInflater inflater;

	public IntroductionDialog(Context paramContext, int paramInt) {
		super(paramContext);
		this.context = paramContext;
		this.initialPage = paramInt;
		this.smoothScroll = true;
		// The list must exist before the loop fills it. The adapter later reads it by index.
		this.pageViews = new ArrayList();
		this.inflater = LayoutInflater.from(this.context);
		View rootView = this.inflater.inflate(R.layout.fy_layout_dialog_introductions, null, false);
		// `pageTexts` and `pageImages` are read at the same index, so `pageImages` must be at
		// least as long.
		for (int i = 0; i < this.pageTexts.length; i++) {
			View pageView = this.inflater.inflate(R.layout.fy_layout_item_introductions, null, false);
			TextView localTextView = (TextView) pageView.findViewById(R.id.text);
			ImageView localImageView = (ImageView) pageView.findViewById(R.id.img_1);
			localTextView.setText(this.pageTexts[i]);
			localImageView.setImageResource(this.pageImages[i]);
			// only the last page shows the extra "go" button
			if (i == 5) {
				Button localButton = (Button) pageView.findViewById(R.id.go2017);
				localButton.setVisibility(View.VISIBLE);
				localButton.setOnClickListener(new GoButtonListener(this));
			}
			this.pageViews.add(pageView);
		}

		rootView.findViewById(R.id.close).setOnClickListener(new CloseListener(this));
		this.indicatorLayout = ((LinearLayout) rootView.findViewById(R.id.daohang));
		this.viewPager = ((ViewPager) rootView.findViewById(R.id.content));
		this.viewPager.setPageTransformer(false, new CarouselPageTransformer(paramContext));
		this.doneButton = ((Button) rootView.findViewById(R.id.done));
		this.doneButton.setOnClickListener(new DoneListener(this));
		// This stays unclickable until `PageChangeListener` selects index 5.
		this.doneButton.setClickable(false);
		this.viewPager.setAdapter(new IntroductionPagerAdapter(this));
		this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
		setContentView(rootView);
		// Page 0 is the pager's starting page, so a jump happens only for other pages.
		if (this.initialPage != 0) {
			this.viewPager.setCurrentItem(this.initialPage, this.smoothScroll);
		}
	}

	/**
	 * Entry i is shown together with `pageTexts[i]`. Its length is also the adapter's page count.
	 */
	int[] pageImages = { R.drawable.fy_intro_dialog_1, R.drawable.fy_intro_dialog_2, R.drawable.fy_intro_dialog_5,
			R.drawable.fy_intro_dialog_3, R.drawable.fy_intro_dialog_6, R.drawable.fy_intro_dialog_4 };

	int[] pageTexts = { R.string.introdiction_dialog_text1, R.string.introdiction_dialog_text2,
			R.string.introdiction_dialog_text3, R.string.introdiction_dialog_text4, R.string.introdiction_dialog_text5,
			R.string.introdiction_dialog_text6 };

	List<View> pageViews;

}
