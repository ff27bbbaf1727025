/*
 * Person picker: the user either taps a saved person or enters a name, gender and birth time to
 * look one up or create it. Saved persons come from UserLoader on loader 0, and a UserDataObserver
 * is registered on the person URI. Either path ends in returnSelectedUser, which stores the key
 * and finishes the host activity with RESULT_OK and the key under "ext_data". A long press asks
 * for confirmation before handing the person to DeleteUserListener.
 */
package com.velviria.mmconline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.loader.UserLoader;
import com.velviria.mmconline.data.model.PersonListAdapter;
import com.velviria.mmconline.data.person.PersonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.user.PersonMap;
import oms.mmc.util.DateTextUtils;
import oms.mmc.util.PopupUtils;
import oms.mmc.widget.DateTimeSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.LunarDateTimeView;

public class OnLineUserManagerFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>, //
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DateTimeSetListener {
	
	private EditText nameEdit;
	private RadioGroup genderGroup;
	private TextView birthView;
	private Button lookButton;

	private ListView userList;
	
	/**
	 * Birth time built from the picker; minutes and smaller fields stay zero, so only the date and
	 * hour count.
	 */
	private Calendar calendar = Calendar.getInstance();
	private LunarDatePopup datePicker;
	private int year;
	/**
	 * Set by onDateTimeSet as the inverse of the picker's complete flag, and stored on the
	 * PersonMap on submit.
	 */
	boolean lunar = false;
	private PersonListAdapter adapter;
	private InputMethodManager imm;
	/**
	 * Registered on the person URI in onActivityCreated and unregistered in onDestroy.
	 */
	private ContentObserver contentObserver = new UserDataObserver(this, new Handler());
	
	private List<PersonMap> persons;
	
	public static OnLineUserManagerFragment newInstance() {
		OnLineUserManagerFragment f = new OnLineUserManagerFragment();
		new Bundle();
		return f;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		nameEdit = (EditText) view.findViewById(R.id.com_velviria_online_user_name_et);
		genderGroup = (RadioGroup) view.findViewById(R.id.com_velviria_online_user_gender_rg);
		birthView = (TextView) view.findViewById(R.id.com_velviria_online_user_bir_tv);
		birthView.setOnClickListener(this);
		lookButton = (Button) view.findViewById(R.id.com_velviria_online_user_look_btn);
		lookButton.setOnClickListener(this);
		
		userList = (ListView) view.findViewById(R.id.com_velviria_online_user_list);
		
		// The first display shows the current date and hour. Calendar.MONTH is 0-based, hence the
		// +1.
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		String date = DateTextUtils.getDateText(getActivity(), year, month, day, hourOfDay);
		birthView.setText(date);
		
		// The list and the adapter outlive view recreation, so they are made only once.
		if (persons == null) {
			persons = new ArrayList<PersonMap>();
		}
		if (adapter == null) {
			adapter = new PersonListAdapter(getActivity(), persons);
		}
		userList.setAdapter(adapter);
		userList.setOnItemClickListener(this);
		userList.setOnItemLongClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if (v == lookButton) {
			String name = nameEdit.getText().toString();
			boolean invalidChineseName = PersonUtils.isInvalidChineseName(name);
			// An invalid name only shows a toast, and nothing is saved.
			if (invalidChineseName) {
				Toast.makeText(getActivity(), R.string.com_velviria_online_name_limit_str, Toast.LENGTH_SHORT).show();
			} else {
				// Gender is 0 when the female button is checked and 1 otherwise, including when no
				// button is checked, because the group then reports -1.
				int gender = genderGroup.getCheckedRadioButtonId() == R.id.com_velviria_online_user_gender_female ? 0 : 1;
				PersonMap map = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "SDK");
				map.putBoolean("", lunar);
				// A matching saved person is returned as it is; otherwise the new map is saved and
				// its id is returned.
				PersonMap findPerson = PersonUtils.findPerson(persons, map);
				if (findPerson != null) {
					returnSelectedUser(findPerson.getID());
				} else {
					UserDataStore.savePerson(getActivity(), map);
					returnSelectedUser(map.getID());
				}
			}
		} else if (v == birthView) {
			if (imm == null) {
				imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			imm.hideSoftInputFromWindow(birthView.getWindowToken(), 0);
			// The popup is created once and reset to now only then; later taps show the same
			// popup.
			if (datePicker == null) {
				datePicker = new LunarDatePopup(getActivity(), this);
				datePicker.resetToNow();
			}
			datePicker.showAt(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, PopupUtils.getOffset(getActivity()));
		}
	}
	
	@Override
	public final Loader<Object> onCreateLoader(int id, Bundle args) {
		return new UserLoader(getActivity());
	}
	
	@Override
	public final void onLoadFinished(Loader<Object> loader, Object data) {
		// Replaces the adapter's list contents in place, then notifies the adapter so the rows
		// redraw.
		List<PersonMap> persons = (List<PersonMap>) data;
		if (adapter != null) {
			adapter.persons.clear();
			adapter.persons.addAll(persons);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onLoaderReset(Loader<Object> loader) {
	}
	
	@Override
	public void onDateTimeSet(LunarDateTimeView view, int outDate, int year, int month, int day, int hour, String desc, boolean complete) {
		this.year = outDate;
		if (complete) {
			this.lunar = false;
		} else {
			this.lunar = true;
		}
		
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		birthView.setText(desc);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.com_velviria_online_user_list, container, false);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a row returns that person's id at once.
		PersonMap item = (PersonMap) parent.getItemAtPosition(position);
		returnSelectedUser(item.getID());
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		PersonMap person = (PersonMap) parent.getItemAtPosition(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.com_velviria_online_user_del_tip);
		builder.setMessage(R.string.com_velviria_online_user_del_msg);
		builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DeleteUserListener(this, person));
		builder.setNegativeButton(R.string.com_velviria_pay_cancel,  new DismissListener(this));
		builder.create().show();
		// Returning true consumes the long press, so the ordinary item click does not also fire.
		return true;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registers with descendant notifications, then starts loader 0 or reuses it if it already
		// exists.
		getActivity().getContentResolver().registerContentObserver(UserDataStore.personUri, true, contentObserver);
		
		getLoaderManager().initLoader(0, null, this);
	}
	
	private void returnSelectedUser(String key) {
		// The key is stored through PersonUtils first; the result is set and the activity finished
		// only while the fragment is attached.
		PersonUtils.saveSelectedPersonKey(getActivity(), key);
		if (getActivity() != null) {
			Intent intent = new Intent();
			intent.putExtra("ext_data", key);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The observer is unregistered only while the fragment is still attached.
		if (getActivity() != null) {
			getActivity().getContentResolver().unregisterContentObserver(contentObserver);
		}
	}
}
