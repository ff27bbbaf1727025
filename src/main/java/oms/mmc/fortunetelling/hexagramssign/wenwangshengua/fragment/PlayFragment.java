/*
 * Play screen that walks the user through choosing a subject, rolling three digits and starting
 * the reading, using one button whose view id is rewritten at each step. onClick(View) dispatches
 * on that current id. wwsq_my_require opens the subject picker, and its selection callback stores
 * the position and switches to wwsq_start_shake_num. That id starts the rolling animations and
 * switches to wwsq_stop_shake_num, which fixes three random digits and switches to
 * wwsq_start_divine. That last id hands the digits and the subject position to ResultFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.util.RandomHelper;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.lingji.plug.R;

public class PlayFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener {
	private TextView talkText; // 说话框
	private Button myRequireButton; // 你的诉求
	private ViewGroup numberSelectLayout;
	private TextView mySubjectText; // 显示我的诉求的文本框
	/**
	 * One image per digit; the array length of 3 sets how many digits divineNumber gets.
	 */
	private ImageView[] numberImages = new ImageView[3];
	
	/**
	 * Digits as text, for example 0, 4 and 7 give "047"; a String keeps the leading zero until
	 * ResultFragment parses it.
	 */
	private String divineNumber;
	/**
	 * Index of the chosen item in R.array.wwsq_subject_item, set by the dialog callback.
	 */
	private int selectPosition;

	@Override
	public final String getPageName() {
		return "WenWangShenGua_Play";
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_play, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		talkText = (TextView) findView(R.id.wwsq_talk);
		myRequireButton = (Button) findView(R.id.wwsq_my_require);
		numberSelectLayout = (ViewGroup) findView(R.id.wwsq_number_select);
		numberImages[0] = (ImageView) findView(R.id.wwsq_number_select1);
		numberImages[1] = (ImageView) findView(R.id.wwsq_number_select2);
		numberImages[2] = (ImageView) findView(R.id.wwsq_number_select3);
		mySubjectText = (TextView) findView(R.id.wwsq_my_subject);
		
		myRequireButton.setOnClickListener(this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		selectPosition = which;
		ListPickerDialog picker = (ListPickerDialog) dialog;
		String subject = picker.adapter.getItem(which);
		mySubjectText.setText(getApplication().getString(R.string.wwsq_your_require) + subject);
		// Changing the id is what sends the button's next click into the next branch of
		// onClick(View).
		myRequireButton.setId(R.id.wwsq_start_shake_num);
		myRequireButton.setText(R.string.wwsq_start_shake_num);
		talkText.setText(R.string.wwsq_select_lucky_num);
		numberSelectLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.wwsq_my_require) {
			ListPickerDialog dialog = new ListPickerDialog(getActivity());
			dialog.setItems(getResources().getStringArray(R.array.wwsq_subject_item));
			dialog.show();
			dialog.onItemClickListener = this;
		} else if (view.getId() == R.id.wwsq_start_shake_num) {
			for (int i = 0; i < numberImages.length; i++) {
				// The layout's own drawable is parked in the tag so the stop step can restore it;
				// that step casts it to AnimationDrawable, so the layout image must be one.
				numberImages[i].setTag(numberImages[i].getDrawable());
				AnimationDrawable digit = (AnimationDrawable) getApplication().getResources().getDrawable(R.drawable.wwsq_number_dim_select);
				numberImages[i].setImageDrawable(digit);
				digit.setDither(true);
				digit.start();
			}
			myRequireButton.setId(R.id.wwsq_stop_shake_num);
			myRequireButton.setText(R.string.wwsq_stop_shake_num);
			talkText.setText(R.string.wwsq_click_stop_shake_num);
		} else if (view.getId() == R.id.wwsq_stop_shake_num) {
			divineNumber = "";
			for (int i = 0; i < numberImages.length; i++) {
				// Restoring the parked drawable replaces the rolling one, and the frame selected
				// is the random digit itself, 0 to 9.
				AnimationDrawable digit = (AnimationDrawable) numberImages[i].getTag();
				numberImages[i].setImageDrawable(digit);
				
				int index = RandomHelper.randomInt(10);// 随机一个0-9之间的数
				digit.selectDrawable(index);// 将数显示在屏幕上
				
				divineNumber = divineNumber + index;
			}
			myRequireButton.setId(R.id.wwsq_start_divine);
			myRequireButton.setText(R.string.wwsq_start_divine);
			talkText.setText(R.string.wwsq_click_start_divine);
		} else if (view.getId() == R.id.wwsq_start_divine) {
			// The top back-stack entry is popped before the result screen is shown.
			getFragmentManager().popBackStack();
			
			Fragment fragment = new ResultFragment();
			Bundle args = new Bundle();
			args.putString("divine_number", divineNumber);
			args.putInt("select_position", selectPosition);
			fragment.setArguments(args);
			showFragment(fragment, null);
		}
	}
}
