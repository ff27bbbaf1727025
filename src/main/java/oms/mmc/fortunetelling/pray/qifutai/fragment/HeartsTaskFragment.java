/*
 * Shows the task panel for a user's god: the hearts total, the score values for task codes 0, 1
 * and 2, and a wish button and a pray button whose state comes from the host GodHeartsActivity's
 * userGod. onCreate caches the activity. onActivityCreated then looks up the views in the
 * activity's hierarchy, not the fragment's own root, and calls refreshViews, which needs those
 * lookups to have run first. The wish button starts MakeWishActivity with request code 99. A
 * result code of 100 adds the value for code 1 to hearts in memory and redraws.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodHeartsActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.lingji.plug.R;

public class HeartsTaskFragment extends BaseLingjiFragment implements OnClickListener{
	private Context context;
	private GodHeartsActivity activity;
	private ImageView sign1,wishSign,praySign;
	private TextView heartsText,count1,count2,count3;
	private Button wishButton,prayButton;

	/**
	 * Reads userGod on every call, so it can be run again to show changed hearts or task state. A
	 * listener is attached only in the not-done branches; a listener set by an earlier call is not
	 * removed when a task later shows as done.
	 */
	private void refreshViews(){
		String texthearts = getString(R.string.qifu_god_hearts)+ activity.userGod.getHearts().toString();
		heartsText.setText(texthearts);
		count1.setText(String.valueOf(ScoreMapper.mapCodeToValue(0)));
		count3.setText(String.valueOf(ScoreMapper.mapCodeToValue(2)));
		count2.setText(String.valueOf(ScoreMapper.mapCodeToValue(1)));
		//留愿按钮
		if (activity.userGod.getWishid()==0) {
			wishButton.setOnClickListener(this);
			wishSign.setImageResource(R.drawable.qifu_task_not_done);
			wishButton.setTextColor(getResources().getColor(R.color.oms_mmc_white));
			wishButton.setBackgroundResource(R.drawable.qifu_heart_task_btn);
			wishButton.setText(R.string.qifu_go_make_wish);
		}else{
			wishSign.setImageResource(R.drawable.qifu_task_done);
			wishButton.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
			wishButton.setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
			wishButton.setText(R.string.qifu_had_made_wish);
		}
		//祝福按钮：今天已更新过则视为已祈福
		String today = DateUtils.getToday();
		// update_time is treated as seconds and scaled to milliseconds. The long literal makes the
		// multiply long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms instead of
		// overflowing an int.
		long lastmakewish = activity.userGod.getUpdate_time()*1000L;
		String lastwishday = DateUtils.formatDateOnly(new Date(lastmakewish));
		// Compares formatted day strings, so any update earlier on the same calendar day counts as
		// prayed today.
		if (today.equals(lastwishday)) {
			prayButton.setText(R.string.qifu_had_prayed);
			prayButton.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
			prayButton.setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
			praySign.setImageResource(R.drawable.qifu_task_done);
		}else{
			prayButton.setTextColor(getResources().getColor(R.color.oms_mmc_white));
			prayButton.setBackgroundResource(R.drawable.qifu_heart_task_btn);
			prayButton.setOnClickListener(this);
			prayButton.setText(R.string.qifu_go_pray);
			praySign.setImageResource(R.drawable.qifu_task_not_done);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		heartsText = (TextView) getActivity().findViewById(R.id.qifu_god_heart_tv);
		sign1 = (ImageView) getActivity().findViewById(R.id.qifu_task_sign1);
		wishSign = (ImageView) getActivity().findViewById(R.id.qifu_task_sign2);
		praySign = (ImageView) getActivity().findViewById(R.id.qifu_task_sign3);
		count1 = (TextView) getActivity().findViewById(R.id.qifu_task_count1);
		count2 = (TextView) getActivity().findViewById(R.id.qifu_task_count2);
		count3 = (TextView) getActivity().findViewById(R.id.qifu_task_count3);
		wishButton = (Button) getActivity().findViewById(R.id.qifu_wish_btn);
		prayButton = (Button) getActivity().findViewById(R.id.qifu_pray_btn);

		refreshViews();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 99:
			if (resultCode==100) {
				// Only the in-memory userGod is changed here, using the same value shown in
				// count2.
				activity.userGod.setHearts(activity.userGod.getHearts()+ScoreMapper.mapCodeToValue(1));
				refreshViews();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId()== R.id.qifu_wish_btn) {
			// Checked again because a listener attached while no wish existed can still fire after
			// a wish has been recorded.
			if (activity.userGod.getWishid()==0) {
				Intent intent = new Intent(getActivity(),MakeWishActivity.class);
				intent.putExtra("wishType", 0);
				intent.putExtra("godId", activity.userGod.getGodid());
				intent.putExtra("usergodId", activity.userGod.getId());
				startActivityForResult(intent, 99);
			}
		}else if (v.getId()== R.id.qifu_pray_btn) {
			// Praying is not done in this fragment; the button only closes the host activity.
			activity.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		activity = (GodHeartsActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qifu_heart_task_fragment, null);
	}
}
