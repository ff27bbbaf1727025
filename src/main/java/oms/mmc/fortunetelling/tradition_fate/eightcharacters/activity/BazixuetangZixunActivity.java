/*
 * Shows one book from the study hall. The book index arrives as an intent extra, and the matching
 * title is read from a string array. BooksLoadTask is then started to load the content.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

/**
 * 四柱学堂:加载图书信息
 */
public class BazixuetangZixunActivity extends BaziBaseActivity {

	private TextView titleText;
	TextView contentText;

	int bookPosition;

	//<editor-fold desc="Activity Life Cycle">
	@Override
	protected final View createContentView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View rootView = inflater.inflate(R.layout.eightcharacters_bazi_liunian_fenxi, null);
		titleText = (TextView) rootView.findViewById(R.id.item_title_text);
		contentText = (TextView) rootView.findViewById(R.id.item_content_text);
		return rootView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is missing; an index beyond the books array throws
		// ArrayIndexOutOfBoundsException on the next line.
		bookPosition = getIntent().getIntExtra("key_book_position", 0);

		String title = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books)[bookPosition];
		// titleText is assigned in createContentView, so that method must have run before this
		// line.
		titleText.setText(title);
		new BooksLoadTask(this).execute();
	}
	//</editor-fold>
}
