/*
 * Lets the user enter a male and a female name and birth time, or pick a saved pair from a list,
 * then opens the hehun page. Saved persons and records come from UserPairLoader on loader 0, which
 * HehunContentObserver restarts whenever record data changes; each load restores the last chosen
 * pair, kept in shared preferences, into the form. A submit or a list pick stores the chosen
 * record, then openHehunPage either opens a URL saved on the record or requests a couple order
 * through OrderRequester. onCreate reads the intent params and onActivityCreated creates the
 * requester, both needed before any submit.
 */
package com.velviria.mmconline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.mmconline.data.OrderRequester;
import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.loader.HehunOrderCallback;
import com.velviria.mmconline.data.loader.OrderApi;
import com.velviria.mmconline.data.loader.UserPairLoader;
import com.velviria.mmconline.data.model.PayContentBuilder;
import com.velviria.mmconline.data.model.RecordItemRenderer;
import com.velviria.mmconline.data.person.PersonUtils;
import com.velviria.mmconline.view.NestFullListView;
import com.velviria.mmconline.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.util.DateTextUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.PopupUtils;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.LunarDatePopup;

public class OnLineMeaHehunFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object[]>, View.OnClickListener, OnItemClickListener {
	
	private EditText maleNameEdit;
	private EditText femaleNameEdit;
	/**
	 * Package-visible, like maleCalendar and maleLunar, because HehunDateChangeListener writes the
	 * picked male date into them.
	 */
	TextView maleBirthView;
	TextView femaleBirthView;
	private Button hehunButton;
	private NestFullListView recordList;
	
	/**
	 * Birth times for the two persons. Minutes, seconds and milliseconds are kept at zero, so only
	 * the date and hour matter. Their millisecond values go into the PersonMap built on submit.
	 */
	Calendar maleCalendar = Calendar.getInstance();
	Calendar femaleCalendar = Calendar.getInstance();
	private LunarDatePopup maleDatePicker;
	private LunarDatePopup femaleDatePicker;
	/**
	 * Registered on the record URI in onActivityCreated and unregistered in onDestroy; its Handler
	 * is bound to the looper of the thread that constructs the fragment.
	 */
	private ContentObserver contentObserver = new HehunContentObserver(this, new Handler());
	private InputMethodManager inputMethodManager;
	
	/**
	 * Filled from the loader result. Submit reuses a matching entry from persons and checks
	 * records before it saves a new one.
	 */
	private List<PersonMap> persons;
	private List<RecordMap> records;
	private RecordItemRenderer recordAdapter;
	/**
	 * The pair that openHehunPage works on; set by saveSelectedRecord, or restored by
	 * updateRecordViews from the saved id.
	 */
	private RecordMap selectedRecord;
	
	/** 男性性别 是否是农历 */
	boolean maleLunar = false; 
	/** 女性性别 是否是农历 */
	boolean femaleLunar = false;
	
	/**
	 * Created once in onActivityCreated. openHehunPage points its params at webIntentParams and
	 * fills in the hehun module fields.
	 */
	private OrderRequester dataManager;
	
	/**
	 * Read in onCreate from the arguments' intent under the extra "ext_data_2"; openHehunPage
	 * changes this object and hands it on.
	 */
	private WebIntentParams webIntentParams;
	
	/**
	 * Wraps the launching intent into the arguments; with a null intent no arguments are set, and
	 * onCreate leaves webIntentParams unset.
	 */
	public static OnLineMeaHehunFragment newInstance(Intent intent) {
		OnLineMeaHehunFragment f = new OnLineMeaHehunFragment();
		Bundle args = new Bundle();
		if (intent != null) {
			args.putParcelable("", intent);
			f.setArguments(args);
		}
		return f;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		maleNameEdit = (EditText) view.findViewById(R.id.com_velviria_online_male_name_et);
		femaleNameEdit = (EditText) view.findViewById(R.id.com_velviria_online_female_name_et);
		
		maleBirthView = (TextView) view.findViewById(R.id.com_velviria_online_male_bir_tv);
		maleBirthView.setOnClickListener(this);
		femaleBirthView = (TextView) view.findViewById(R.id.com_velviria_online_female_bir_tv);
		femaleBirthView.setOnClickListener(this);
		
		hehunButton = (Button) view.findViewById(R.id.com_velviria_online_hehun_btn);
		hehunButton.setOnClickListener(this);
		
		recordList = (NestFullListView) view.findViewById(R.id.com_velviria_online_record_list_cus);
		// The lists and the adapter outlive view recreation, so they are only created the first
		// time; the new list view is then bound to the existing adapter.
		if (records == null) {
			records = new ArrayList<RecordMap>();
		}
		if (recordAdapter == null) {
			recordAdapter = new RecordItemRenderer(getActivity(), R.layout.com_velviria_online_hehun_item);
		}
		recordList.setAdapter(recordAdapter);
		recordList.setOnItemClickListener(this);
		
		{//设定初始日期
			// Both calendars start at the current time with minutes and smaller fields zeroed.
			// Calendar.MONTH is 0-based, hence the +1 before formatting: March shows as 3.
			maleCalendar.set(Calendar.MINUTE, 0);
			maleCalendar.set(Calendar.SECOND, 0);
			maleCalendar.set(Calendar.MILLISECOND, 0);
			
			int maleYear = maleCalendar.get(Calendar.YEAR);
			int maleMonth = maleCalendar.get(Calendar.MONTH) + 1;
			int maleDay = maleCalendar.get(Calendar.DAY_OF_MONTH);
			int hourOfDay = maleCalendar.get(Calendar.HOUR_OF_DAY);
			
			String maleDate = DateTextUtils.getDateText(getActivity(), maleYear, maleMonth, maleDay, hourOfDay);
			maleBirthView.setText(maleDate);
			
			femaleCalendar.set(Calendar.MINUTE, 0);
			femaleCalendar.set(Calendar.SECOND, 0);
			femaleCalendar.set(Calendar.MILLISECOND, 0);
			
			int femaleYear = femaleCalendar.get(Calendar.YEAR);
			int femaleMonth = femaleCalendar.get(Calendar.MONTH) + 1;
			int femaleDay = femaleCalendar.get(Calendar.DAY_OF_MONTH);
			
			hourOfDay = femaleCalendar.get(Calendar.HOUR_OF_DAY);
			String femaleDate = DateTextUtils.getDateText(getActivity(), femaleYear, femaleMonth, femaleDay, hourOfDay);
			femaleBirthView.setText(femaleDate);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Submit: both names must pass PersonUtils.isInvalidChineseName, and if either fails only
		// a toast is shown.
		if (v == hehunButton) {
			String male = maleNameEdit.getText().toString();
			String female = femaleNameEdit.getText().toString();
			boolean maleError = PersonUtils.isInvalidChineseName(male);
			boolean femaleError = PersonUtils.isInvalidChineseName(female);
			if (!(maleError || femaleError)) {
				//选择人加入数据库
				PersonMap maleMap = PersonMap.newInstance(male, 1, maleCalendar.getTimeInMillis(), 0, "SDK");
				maleMap.putBoolean("", maleLunar);
				PersonMap femaleMap = PersonMap.newInstance(female, 0, femaleCalendar.getTimeInMillis(), 0, "SDK");
				femaleMap.putBoolean("", femaleLunar);
				
				// A matching saved person is reused in the record, so the record refers to that
				// entry rather than to a new copy.
				PersonMap findMalePerson = PersonUtils.findPerson(persons, maleMap);
				PersonMap findFemalePerson = PersonUtils.findPerson(persons, femaleMap);
				
				RecordMap recordMap = RecordMap.newInstance(findMalePerson != null ? findMalePerson : maleMap, //
						findFemalePerson != null ? findFemalePerson : femaleMap);
				
				// A new record is written to UserDataStore only when no equal one is in the loaded
				// list; either way the record becomes the selection before the page opens.
				RecordMap foundRecord = PersonUtils.findRecord(records, recordMap);
				if (foundRecord == null) {
					UserDataStore.saveRecord(getActivity(), recordMap);
					//保存选定的记录
					saveSelectedRecord(recordMap);
				} else {
					saveSelectedRecord(foundRecord);
				}
				openHehunPage();
			} else {
				Toast.makeText(getActivity(), R.string.com_velviria_online_name_limit_str, Toast.LENGTH_SHORT).show();
			}
		} else if (v == maleBirthView) {
			// The keyboard is hidden before the popup shows; the input manager is fetched once and
			// then cached.
			if (inputMethodManager == null) {
				inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			inputMethodManager.hideSoftInputFromWindow(maleBirthView.getWindowToken(), 0);
			
			// The popup is built and reset to now only on first use; later taps show the same
			// popup without resetting it.
			if (maleDatePicker == null) {
				maleDatePicker = new LunarDatePopup(getActivity(), new HehunDateChangeListener(this));
				maleDatePicker.resetToNow();
			}
			maleDatePicker.showAt(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, PopupUtils.getOffset(getActivity()));
		} else if (v == femaleBirthView) {
			if (inputMethodManager == null) {
				inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			inputMethodManager.hideSoftInputFromWindow(maleBirthView.getWindowToken(), 0);
			
			if (femaleDatePicker == null) {
				femaleDatePicker = new LunarDatePopup(getActivity(), new HehunDateListener(this));
				femaleDatePicker.resetToNow();
			}
			femaleDatePicker.showAt(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, PopupUtils.getOffset(getActivity()));
		}
	}
	
	/**
	 * Keeps the record in memory and writes its id to the default shared preferences under
	 * "online_user_select_record". It uses commit, which writes synchronously, so the next load
	 * can restore the choice.
	 */
	private void saveSelectedRecord(RecordMap record) {
		selectedRecord = record;
		Context context = getActivity();
		String recordId = selectedRecord.getRecordId();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("online_user_select_record", recordId).commit();
	}
	
	/**
	 * isInitial true means a load has just finished: the saved id is looked up in records, the
	 * selection becomes null if no record matches, and no page opens. isInitial false means a list
	 * pick: the form is refreshed and the hehun page opens.
	 */
	private void updateRecordViews(boolean isInitial) {
		if (isInitial) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
			String selectedKey = sp.getString("online_user_select_record", null);
			if (records.size() > 0 && (!TextUtils.isEmpty(selectedKey))) {
				RecordMap found = null;
				for (RecordMap record : records) {
					if (record.getRecordId().equals(selectedKey)) {
						found = record;
						break;
					}
				}
				selectedRecord = found;
			}
		}
		
		if (selectedRecord != null) {
			PersonMap maleMap = null;
			PersonMap femaleMap = null;
			List<PersonMap> ps = selectedRecord.getPersons();
			// Any gender other than 0 counts as male; if the record holds more than two persons,
			// the last one of each gender wins.
			for (PersonMap map : ps) {
				if (map.getGender() == 0) {
					femaleMap = map;
				} else {
					maleMap = map;
				}
			}
			// Returning here also skips openHehunPage below, so a list pick with an incomplete
			// pair opens nothing.
			if (maleMap == null || femaleMap == null) {
				// 只要丢失其中一个数据，就直接不显示
				return;
			}
			maleNameEdit.setText(maleMap.getName());
			femaleNameEdit.setText(femaleMap.getName());
			
			// The form's calendars take the saved birth times, so a later submit reuses them.
			maleCalendar.setTimeInMillis(maleMap.getDateTime());
			int maleYear = maleCalendar.get(Calendar.YEAR);
			int maleMonth = maleCalendar.get(Calendar.MONTH) + 1;
			int maleDay = maleCalendar.get(Calendar.DAY_OF_MONTH);
			int hourOfDay = maleCalendar.get(Calendar.HOUR_OF_DAY);
			
			String maleDate = DateTextUtils.getDateText(getActivity(), maleYear, maleMonth, maleDay, hourOfDay);
			maleBirthView.setText(maleDate);
			
			femaleCalendar.setTimeInMillis(femaleMap.getDateTime());
			int femaleYear = femaleCalendar.get(Calendar.YEAR);
			int femaleMonth = femaleCalendar.get(Calendar.MONTH) + 1;
			int femaleDay = femaleCalendar.get(Calendar.DAY_OF_MONTH);
			
			hourOfDay = femaleCalendar.get(Calendar.HOUR_OF_DAY);
			String femaleDate = DateTextUtils.getDateText(getActivity(), femaleYear, femaleMonth, femaleDay, hourOfDay);
			femaleBirthView.setText(femaleDate);
		}
		
		if (!isInitial) {
			openHehunPage();
		}
	}
	
	/**
	 * Requires dataManager and selectedRecord to be set. The requester's params are the fragment's
	 * own webIntentParams, tagged here with the hehun module name, the product id, type 6 and the
	 * record key.
	 */
	private void openHehunPage() {
		dataManager.params = webIntentParams;
		OrderRequester requester = dataManager;
		RecordMap record = selectedRecord;
		requester.params.moduleName = "hehun_default";
		requester.params.productIds = new String[]{"online_hehun_default"};
		requester.params.moduleType = 6;
		requester.params.recordKey = "ONLINE_BZAI_HEHUN";
		// A non-empty URL stored on the record under the record key is opened directly, with pay
		// content built from it. An empty or missing URL leads to a couple order request instead.
		String url = (String) record.get("ONLINE_BZAI_HEHUN");
		if (!TextUtils.isEmpty(url)) {
			boolean debug = DebugConfig.DEBUG;
			requester.params.url = "" + url;
			requester.params.payContent = PayContentBuilder.buildCouplePayContent(record, requester.params, url);
			// 宿主实现了接口时由宿主打开网页，否则使用默认浏览页
			if (requester.activity instanceof ActivityClassProvider) {
				((ActivityClassProvider) requester.activity).startWebBrowser(requester.params);
			} else {
				WebBrowserActivity.startWebActivity(requester.activity, requester.params);
			}
		} else {
			// A loading dialog is shown and handed to HehunOrderCallback along with the record and
			// params; the request carries the tag "ON_LINE_REQ_TAG".
			ProgressDialog dialog = requester.payHelper.showLoading(R.string.com_velviria_pay_order_request);
			HehunOrderCallback callback = new HehunOrderCallback(requester.activity, record, requester.params, "",
					"", requester.payHelper, dialog);
			OrderApi.requestCoupleOrder(requester.activity, requester.params, record, callback, "ON_LINE_REQ_TAG");
		}
	}
	
	@Override
	public final Loader<Object[]> onCreateLoader(int id, Bundle args) {
		return new UserPairLoader(getActivity());
	}
	
	@Override
	public final void onLoadFinished(Loader<Object[]> loader, Object[] data) {
		try {
			persons = (List<PersonMap>) data[0];
			records = (List<RecordMap>) data[1];
			
			updateRecordViews(true);
			
			if (recordAdapter != null) {
				recordAdapter.items = records;
				recordList.refreshViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void onLoaderReset(Loader<Object[]> loader) {
	}
	
	/**
	 * 列表项目点击
	 */
	@Override
	public void onItemClick(int position) {
		// Selects the tapped record, persists its id and opens the hehun page through
		// updateRecordViews(false).
		if (records != null && records.size() > 0) {
			saveSelectedRecord(records.get(position));
			updateRecordViews(false);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			Intent intent = arguments.getParcelable("");
			if (intent != null) {
				// On restore, the intent's extras class loader is set to the one that loaded
				// WebIntentParams, so the parcelable can be read back.
				if (savedInstanceState != null) {
					intent.setExtrasClassLoader(WebIntentParams.class.getClassLoader());
				}
				webIntentParams = intent.getParcelableExtra("ext_data_2");
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_velviria_online_fragment_hehun, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The observer watches the record URI and its descendants; any change restarts loader 0.
		getActivity().getContentResolver().registerContentObserver(UserDataStore.recordUri, true, contentObserver);
		
		getLoaderManager().initLoader(0, null, this);
		
		// The requester is created only once, and it must exist before openHehunPage runs.
		if (dataManager == null) {
			dataManager = new OrderRequester(getActivity());
		}
	}
	
	@Override
	public void onDestroy() {
		// Unregisters the observer, but only while still attached, then cancels the requester's
		// pending requests.
		super.onDestroy();
		if (getActivity() != null) {
			getActivity().getContentResolver().unregisterContentObserver(contentObserver);
		}
		
		if (dataManager != null) {
			dataManager.cancelRequests();
		}
	}
}
