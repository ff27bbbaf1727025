/*
 * Paged introduction dialog. The constructor builds one view per entry of three parallel resource
 * arrays up front and hands that list to GuidePagerAdapter. It also wires GuidePageChangeListener
 * to update the done button and the indicator images on each page change. The page list, the
 * arrays, indicatorLayout and doneButton are package-visible state that those helper classes read
 * directly. The close icon and the done button each dismiss the dialog through their own listener.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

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
import oms.mmc.widget.BaseAlertDialog;

/**
 * 点灯介绍dialog，分页显示点灯的介绍内容。
 */
public final class GuideDialog extends BaseAlertDialog {

	/**
	 * Filled once in the constructor; the adapter adds and removes these same View objects rather
	 * than inflating new ones.
	 */
	List<View> pages;
	LayoutInflater inflater;
	LinearLayout indicatorLayout;
	ViewPager pager;
	Button doneButton;
	Context context;

	int currentPage = 0;
	boolean smoothScroll = true;

	/**
	 * imageIds, titleIds and contentIds are parallel by index and must stay the same length. The
	 * build loop and the page-change listener use titleIds.length, while the adapter's count uses
	 * imageIds.length.
	 */
	int[] imageIds = new int[] {
			R.drawable.qifu_mingdeng_dialog_1, R.drawable.qifu_mingdeng_dialog_2,
			R.drawable.qifu_mingdeng_dialog_3, R.drawable.qifu_mingdeng_dialog_4
	};

	int[] titleIds = new int[] {
			R.string.introdiction_dialog_title1, R.string.introdiction_dialog_title2,
			R.string.introdiction_dialog_title3, R.string.introdiction_dialog_title4
	};

	int[] contentIds = new int[] {
			R.string.introdiction_dialog_content1, R.string.introdiction_dialog_content2,
			R.string.introdiction_dialog_content3, R.string.introdiction_dialog_content4
	};


	public GuideDialog(Context context) {
		super(context);
		this.context = context;
		currentPage = 0;
		smoothScroll = true;
		pages = new ArrayList<View>();
		inflater = LayoutInflater.from(this.context);
		// Inflated without a parent so it can be passed to setContentView below.
		View guideView = inflater.inflate(R.layout.qifumingdeng_layout_dialog_guide, null, false);

		// Each pass inflates a fresh item view, so four titles give four distinct pages.
		for (int i = 0; i < titleIds.length; i++) {
			View item = inflater.inflate(R.layout.qifumingdeng_layout_item_guide, null, false);
			TextView title = (TextView) item.findViewById(R.id.mingdeng_intro_title);
			ImageView img = (ImageView) item.findViewById(R.id.img_1);
			TextView content = (TextView) item.findViewById(R.id.mingdeng_intro_content);
			title.setText(titleIds[i]);
			content.setText(contentIds[i]);
			img.setImageResource(imageIds[i]);
			pages.add(item);
		}

		guideView.findViewById(R.id.close).setOnClickListener(new GuideCloseListener(this));
		indicatorLayout = (LinearLayout) guideView.findViewById(R.id.daohang);
		pager = (ViewPager) guideView.findViewById(R.id.content);
		pager.setPageTransformer(false, new CarouselPageTransformer(this.context));
		doneButton = (Button) guideView.findViewById(R.id.done);
		doneButton.setOnClickListener(new GuideDoneListener(this));
		// Starts unclickable; GuidePageChangeListener makes it clickable only while the last page
		// is selected.
		doneButton.setClickable(false);
		// Set only after the pages list is complete, because instantiateItem reads that list
		// directly.
		pager.setAdapter(new GuidePagerAdapter(this));
		pager.addOnPageChangeListener(new GuidePageChangeListener(this));
		setContentView(guideView);

		if (currentPage != 0) {
			pager.setCurrentItem(currentPage, smoothScroll);
		}
	}
}
