/*
 * Result screen that reads the subject position and digit string passed by PlayFragment, shows
 * both, and starts a PoemLoadTask that looks up and displays the poem. computeHexagramNumber turns
 * the two inputs into the three-digit key for that lookup. The task calls it on its background
 * thread and also reads selectPosition and resultHelper directly.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.link.SpannableParser;

public class ResultFragment extends BaseFragment implements View.OnClickListener {
	SpannableParser resultHelper;
	
	int divineNumber;
	
	int selectPosition;
			
	@Override
	public final String getPageName() {
		return "WenWangShenGua_Result";
	}
	
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_result, null);
	}
	
	@Override
	public void onClick(View view) {
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String divineNumberStr = getArguments().getString("divine_number");
		selectPosition = getArguments().getInt("select_position");
		String[] subjectArray = getResources().getStringArray(R.array.wwsq_subject_item);
		TextView yourRequireTextView = (TextView) findView(R.id.wwsq_your_require);
		yourRequireTextView.setText(subjectArray[selectPosition]);
		TextView yourNumberTextView = (TextView) findView(R.id.wwsq_your_number);
		// Parsing drops leading zeros, so "047" becomes 47, while the text view still shows "047".
		divineNumber = Integer.parseInt(divineNumberStr);
		yourNumberTextView.setText(divineNumberStr);
		
		// Started last, after both inputs are stored, because the task's background work reads
		// them through computeHexagramNumber.
		PoemLoadTask task = new PoemLoadTask(this);
		task.execute();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBottomBarVisible(true);
		// Created here so it exists before PoemLoadTask's onPostExecute uses it.
		resultHelper = new SpannableParser(statsHelper.activity);
		RatingPrefs.markLooked(getActivity());
	}
	
	/**
	 * 根据所选诉求和摇卦数计算卦数
	 * @return 卦数
	 */
	int computeHexagramNumber() {
		// Positions map to a two-digit n whose digits each run from 1 to 8; for example, 0 gives
		// 11, 8 gives 21 and 63 gives 88.
		int n = 0;
		// 得到卦之上下卦
		if (selectPosition < 8) {
			n = selectPosition + 11;
		}
		if (selectPosition >= 8 && selectPosition <= 16) {
			n = selectPosition + 13;
		}
		if (selectPosition >= 16 && selectPosition < 24) {
			n = selectPosition + 15;
		}
		if (selectPosition >= 24 && selectPosition < 32) {
			n = selectPosition + 17;
		}
		if (selectPosition >= 32 && selectPosition < 40) {
			n = selectPosition + 19;
		}
		if (selectPosition >= 40 && selectPosition < 48) {
			n = selectPosition + 21;
		}
		if (selectPosition >= 48 && selectPosition < 56) {
			n = selectPosition + 23;
		}
		if (selectPosition >= 56) {
			n = selectPosition + 25;
		}
		
		// 根据摇卦数和所得上下卦来计算卦数
		int leftovers = divineNumber % 8;// 摇动后剩余数
		// A remainder of 0 counts as 8, so leftovers always runs from 1 to 8; 47 gives 7, and 0 or
		// 8 gives 8.
		leftovers = leftovers == 0 ? 8 : leftovers;// 余数为0时取8
		
		// 得到原卦数
		int outerIndex = toTrigramIndex((int) Math.floor(n / 10)) + leftovers - 1;// 外卦索引
		// Subtracting 8 once wraps indices 8 to 14 back into 0 to 7; with n = 11 and leftovers 7
		// the index is 6, which gives 8.
		int topHexagramNum = toHexagramNumber(outerIndex >= 8 ? outerIndex - 8 : outerIndex);// 外卦
		
		int innerIndex = toTrigramIndex(n - ((int) Math.floor(n / 10)) * 10) + leftovers - 1;// 内卦索引
		int bottomHexagramNum = toHexagramNumber(innerIndex >= 8 ? innerIndex - 8 : innerIndex);// 内卦
		// The hundreds digit is leftovers, the tens digit is the outer number and the units digit
		// is the inner one; 7, 8 and 8 give 788, so results run from 111 to 888.
		return leftovers * 100 + topHexagramNum * 10 + bottomHexagramNum;
	}
	
	/**
	 * 将文王卦中的数转化为上卦中的
	 * @param number 文王卦中的数
	 * @return 上卦
	 */
	private static int toTrigramIndex(int number) {
		// Maps digits 1 to 8 onto the indices 0 to 7; 2, and any other value, falls to the default
		// of 7.
		switch (number) {
		case 1:
			return 0;
		case 3:
			return 5;
		case 4:
			return 3;
		case 5:
			return 4;
		case 6:
			return 1;
		case 7:
			return 2;
		case 8:
			return 6;
		default:
			return 7;
		}
	}
	
	/**
	 * 将文王卦8卦的位置和上卦及下卦换算成卦数
	 * @param trigramIndex 上卦或下卦
	 * @return 卦数
	 */
	private static int toHexagramNumber(int trigramIndex) {
		// Exact inverse of toTrigramIndex for the digits 1 to 8: index 5 comes from 3 and returns
		// 3, so a shift of zero gives back the same digit.
		switch (trigramIndex) {
		case 0:
			return 1;
		case 1:
			return 6;
		case 2:
			return 7;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 3;
		case 6:
			return 8;
		default:
			return 2;
		}
	}
}
