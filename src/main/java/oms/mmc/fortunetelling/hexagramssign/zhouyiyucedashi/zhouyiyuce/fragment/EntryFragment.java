/*
 * Entry screen: shows today's solar, lunar and cyclical date with the almanac's suitable and
 * unsuitable lists, and lets the user pick a title and start a draw. onCreate loads the titles,
 * the PayHelper and one flag per title in yaoStates, and onActivityCreated then wires the buttons.
 * The picker writes selectedIndex through onClick(DialogInterface, int), and StartYaoClickListener
 * reads selectedIndex and yaoStates to open either PlayFragment or a PayDialog. onActivityResult
 * forwards payment results to PayHelper's payManager, and the onFailure callback refreshes the
 * flags and starts PlayFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacCalculator;
import oms.mmc.app.almanac.AlmanacDetail;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.pay.PayOperations;

public class EntryFragment extends BaseFragment implements DialogInterface.OnClickListener, View.OnClickListener, PayOperations
{
	/**
	 * Index into titles chosen in the picker; starts at 0 and is read by StartYaoClickListener.
	 */
	int selectedIndex;
	private Button selectButton;
	private UserSession userSession;
	PayHelper historyDb;
	String[] titles;
	/**
	 * One flag per title from PayHelper.buildPayFlags; 0 lets that title start play without a
	 * payment dialog.
	 */
	int[] yaoStates;

	/**
	 * PlayFragment reads the chosen title from the "selectPosition" argument.
	 */
	private void startPlay(int position)
	{
		Fragment fragment = new PlayFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("selectPosition", position);
		fragment.setArguments(bundle);
		showFragment(fragment, null);
	}

	/**
	 * Static bridge so listener classes can reach the private startPlay.
	 */
	static void launchPlay(EntryFragment fragment, int position)
	{
		fragment.startPlay(position);
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		return inflater.inflate(R.layout.zyyc_main_0, null);
	}

	@Override
	public final void onSuccess(String serviceId)
	{
	}

	@Override
	public final String getPageName()
	{
		return "ZhouYiYuCeDaShi_Entry";
	}

	@Override
	public final void onFailure(String serviceId)
	{
		// Flags are rebuilt before play starts, at the title index PayHelper.indexOfService gives
		// for this service.
		this.yaoStates = PayHelper.buildPayFlags();
		startPlay(PayHelper.indexOfService(serviceId));
	}

	@Override
	public final void onCancel2()
	{
	}

	@Override
	public final void onCancel(String serviceId)
	{
	}

	@Override
	public void onActivityCreated(Bundle bundle)
	{
		super.onActivityCreated(bundle);
		this.selectButton = ((Button)findView(R.id.zyyc_object_select));
		// Relies on onCreate having loaded titles, which must be non-empty.
		this.selectButton.setText(this.titles[0]);
		this.selectButton.setOnClickListener(this);
		StringBuffer buffer = new StringBuffer();
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日" + " EEEE");
		buffer.append(dateFormat.format(calendar.getTime()) + "\n").append(getString(R.string.zyyc_nongli));

		Lunar lunar = CalendarUtil.solarToLunar(calendar);
		// Fills the template's year, month and day placeholders with the cyclical names of the
		// lunar date; month and day get a leading space.
		buffer.append(Lunar.getLunarDateString(getActivity(), lunar) + "\n").append(getString(R.string.zyyc_ganzhi)).append("yyyy年MM月dd日".replace("yyyy", Lunar.getCyclicalString(getActivity(), lunar.getCyclicalYear())).replace("MM", " " + Lunar.getCyclicalString(getActivity(), lunar.getCyclicalMonth())).replace("dd", " " + Lunar.getCyclicalString(getActivity(), lunar.getCyclicalDay())) + "\n");

		AlmanacCalculator calculator = new AlmanacCalculator(getActivity());
		calculator.calcType = 0;
		calculator.calcYiJi = true;
		AlmanacDetail detail = calculator.getDayDetail(calendar);

		buffer.append(getString(R.string.zyyc_yi)).append(AlmanacTextUtils.cleanText(detail.yiStr) + "\n").append(getString(R.string.zyyc_ji)).append(AlmanacTextUtils.cleanText(detail.jiStr) + "\n");

		((TextView)findView(R.id.tv_date_info)).setText(buffer);
		((Button) findView(R.id.bt_to_yao)).setOnClickListener(new StartYaoClickListener(this));
		findView(R.id.bt_introduction).setOnClickListener(new OpenInfoClickListener(this));
		((Button) findView(R.id.bt_dadefu)).setOnClickListener(new StartClickListener(this));
		((Button) findView(R.id.bt_history)).setOnClickListener(new HistoryDialogClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		PayHelper payHelper = this.historyDb;
		// Only request code 1022 is handled, and only while PayHelper holds a payManager; data
		// must then be non-null.
		if ((requestCode == 1022 ) && (payHelper.payManager != null))
		{
			String stringExtra = data.getStringExtra("service_id");
			// -1 is Activity.RESULT_OK and goes to onFailure; any other result code goes to
			// onCancel.
			if (resultCode == -1) {
				payHelper.payManager.onFailure(stringExtra);
			} else {
				payHelper.payManager.onCancel(stringExtra);
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.selectedIndex = which;
		// The label is read from the resource array again, so its order must match titles.
		String[] titleArray = getResources().getStringArray(R.array.zyyc_titiles);
		this.selectButton.setText(titleArray[this.selectedIndex]);
	}

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.zyyc_object_select)
		{
			// Items are added in titles order, so the dialog's which index equals the title index.
			ListPickerDialog pickerDialog = new PayItemAdapterFactory(this, getActivity());
			for (int i = 0; i < this.titles.length; i++) {
				pickerDialog.addItems(new String[] { this.titles[i] });
			}
			pickerDialog.setTitleText(getString(R.string.zyyc_select_yao_kind));
			pickerDialog.show();
			// Registering this as item listener routes the chosen index to
			// onClick(DialogInterface, int).
			pickerDialog.onItemClickListener = this;
			pickerDialog.setCanceledOnTouchOutside(true);
			// Preselects the current choice when the picker reopens.
			pickerDialog.setSelection(this.selectedIndex);
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.titles = getResources().getStringArray(R.array.zyyc_titiles);
		this.historyDb = new PayHelper(getActivity(), this);
		// yaoStates must exist before any click reaches StartYaoClickListener.
		this.yaoStates = PayHelper.buildPayFlags();
		this.userSession = ((BaseLingJiApplication)getApplication()).getUserService();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
