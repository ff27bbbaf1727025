/*
 * Shows the saved people in a list beside a form for adding a new person, and moves on to
 * ChoiceActivity once a person is picked or created. A person is picked either by tapping a row or
 * by saving the form. In both cases the id goes into the default SharedPreferences key that
 * PersonLongClickListener reads, and goToChoice starts ChoiceActivity and finishes the host
 * activity. The list reloads through LoadPersonTask on create, on resume, after a delete, and
 * whenever PersonObserver sees the person URI change. The date fields are filled by the
 * LunarDatePopup callback and read back when the form is saved.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.ChoiceActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.DateTimeSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.LunarDateTimeView;

public class PersonListMainFragment extends BaseZiWeiMMCFragment implements TextWatcher, View.OnClickListener, DateTimeSetListener {

    /**
     * Preference key for a one-shot flag. When onCreate finds it true, it resets it to false and
     * stays on this screen; when it is false, the fragment goes straight on to ChoiceActivity.
     */
    public static String switchPersonKey = "isSwitchPerson";
    private RadioGroup mingpanGroup; // 命盘群组控件
    private RadioGroup genderGroup; // 性别群组控件
    private EditText nameEdit; // 姓名编辑框
    private TextView dateView; // 生日
    private Button saveButton; // 确定按钮
    private LunarDatePopup datePopup; // 时间设置器
    private InputMethodManager inputMethodManager; // 输入法管理器
    /**
     * Start as today's date, with month in the 1 to 12 range, and are replaced by onDateTimeSet.
     * onClick combines them with hour into the stored birth time.
     */
    private int year; // 年
    private int month; // 月
    private int day; // 日
    /**
     * Only onDateTimeSet assigns this, so it stays 0 until a date is picked.
     */
    private int hour; // 时
    /**
     * Calendar id from the popup. It is 0 until a date is chosen and is passed unchanged to
     * PersonStore.createPerson.
     */
    private int calendarType;
    /**
     * Stored as the inverse of the popup's fixedLunar flag; it stays false until a date is picked.
     */
    private boolean isSolar; // 是否是阳历
    private PersonObserver observer;
    /**
     * The most recent load. loadPersonList and onDestroy cancel it before it is replaced or
     * dropped.
     */
    private LoadPersonTask loadTask;
    private ListView personListView = null;
    PersonListAdapter adapter = null;

    /**
     * PersonLongClickListener sets these when a long-pressed row matches the saved person id or
     * the default person id. They are passed to the next LoadPersonTask.
     */
    boolean isYunchengPerson;
    boolean isCurrentPerson;

    /**
     * 校验输入数据
     *
     * @param toastErr 是否显示错误信息
     * @return true 为校验成功
     */
    private boolean validateInput(boolean toastErr) {
        // Checks the name first and the date text second, and reports only the first failure. It
        // returns true only when neither is empty.
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            if (toastErr) {
                Toast.makeText(getActivity(), R.string.ziwei_plug_add_person_tips_name, Toast.LENGTH_SHORT).show();
            }
        } else if (StringUtils.isEmpty(dateView.getText().toString())) {
            if (toastErr) {
                Toast.makeText(getActivity(), R.string.ziwei_plug_add_person_tips_date, Toast.LENGTH_SHORT).show();
            }
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // 不管这
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.validateInput(false);
    }

    @Override
    public void onDateTimeSet(LunarDateTimeView date, int calendarId,
                              int year, int month, int day, int hour,
                              String dateText, boolean fixedLunar) {

        // Stores the popup's values as given. The displayed text comes from the popup, and
        // validateInput later checks that text for emptiness.
        this.year = year;
        this.month = month;
        this.day = day;
        this.calendarType = calendarId;
        this.dateView.setText(dateText);
        this.hour = hour;

        this.validateInput(false);
        this.isSolar = !fixedLunar;
    }

    final void loadPersonList() {
        // Cancels any load still running, so that loadTask only ever holds the newest task.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        this.loadTask = new LoadPersonTask(this);
        // The two flags last set by PersonLongClickListener are passed as the task's arguments.
        this.loadTask.execute(isYunchengPerson, isCurrentPerson);
    }

    final void goToChoice() {
        // Starts ChoiceActivity and finishes the host activity, so this screen is left rather than
        // kept underneath.
        startActivity(new Intent(getActivity(), ChoiceActivity.class));
        getActivity().finish();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ziwei_plug_person_list_main_fragment, null);
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(R.string.ziwei_plug_app_name);
    }

    @Override
    public final String getPageName() {
        return "ziwei_main_person_list";
    }

    @Override
    protected final void onRightButtonReady(Button button) {
        super.onRightButtonReady(button);
        getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the flag is true, it is reset to false and the list stays. When it is false,
        // goToChoice runs at once, though the rest of onCreate still executes.
        Boolean isSwitchPerson = (Boolean) PrefsHelper.getPreference(getActivity(), switchPersonKey, false);
        if (isSwitchPerson) {
            PrefsHelper.putPreference(getActivity(), switchPersonKey, false);
        } else {
            goToChoice();
        }

        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.hideAd();
        this.setBottomBarVisible(false);

        // Form defaults are calendar type 0 and today's date; Calendar.MONTH is zero-based, so it
        // is shifted by one into the 1 to 12 range.
        this.calendarType = 0;
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        this.month = now.get(Calendar.MONTH) + 1;
        this.day = now.get(Calendar.DAY_OF_MONTH);

        // The adapter must exist before onViewCreated attaches it to the list. The observer
        // registered below is unregistered in onDestroy.
        observer = new PersonObserver(this);
        adapter = new PersonListAdapter(this, getActivity());
        // notifyForDescendants is false, so only changes reported on personUri itself trigger a
        // reload.
        getActivity().getContentResolver().registerContentObserver(PersonStore.personUri, false, observer);

        GuideFragment.show(getActivity(), getFragmentManager(), GuideFragment.ITEMS_ALL, GuideFragment.isSkippable());

        loadPersonList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer from onCreate and cancels any running load before the
        // references are dropped.
        getActivity().getContentResolver().unregisterContentObserver(observer);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = null;
        adapter = null;
        observer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made while another screen was in
        // front.
        loadPersonList();

    }

    public final void savePersonIds(String ids) {
        // The id is stored under main_yuncheng_person_ids. apply() updates the in-memory value at
        // once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("main_yuncheng_person_ids", ids).apply();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mingpanGroup = (RadioGroup) view.findViewById(R.id.mingpan_group);
        this.genderGroup = (RadioGroup) view.findViewById(R.id.gender_radio_group);
        this.nameEdit = (EditText) view.findViewById(R.id.add_person_name_edit);
        this.dateView = (TextView) view.findViewById(R.id.add_person_date_btn);
        this.saveButton = (Button) view.findViewById(R.id.save_btn);

        // A stored go_choice_ui of 2 preselects radio_liunianpan; any other value keeps the
        // layout's default check.
        int typeId = (int) PrefsHelper.getPreference(getActivity(), "go_choice_ui", -1);
        if (typeId == 2) {
            ((RadioButton) view.findViewById(R.id.radio_liunianpan)).setChecked(true);
        }

        // The fragment itself is the text watcher and the click listener for both the save button
        // and the date field; onClick tells the two views apart.
        this.nameEdit.addTextChangedListener(this);
        this.saveButton.setOnClickListener(this);
        this.dateView.setOnClickListener(this);

        personListView = (ListView) view.findViewById(R.id.person_list_view);
        personListView.setAdapter(adapter);
        // A tap picks the person, and a long press leads to deletion.
        personListView.setOnItemClickListener(new PersonClickListener(this));
        personListView.setOnItemLongClickListener(new PersonLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // If the save button is tapped with invalid input, validateInput shows its toast and the
        // else-if branch does not match either, so nothing else happens.
        if ((v == saveButton) && validateInput(true)) {
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH) + 1;
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            // Rejects a future date field by field: a later year, then the same year with a later
            // month, then the same year and month with a later day. For example, with current
            // month 5, month 7 of the current year stops at the second check.
            if (this.year > currentYear) {
                Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.month > currentMonth && currentYear == this.year) {
                Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;
            }
            if (this.day > currentDay && currentYear == this.year && this.month == currentMonth) {
                Toast.makeText(getActivity(), R.string.ziwei_plug_analysis_tips_time, Toast.LENGTH_SHORT).show();
                return;
            }
            String name = this.nameEdit.getText().toString().trim();

            if (StringUtils.isEmpty(name)) {
                // 允许空名字。 增加别名
                name = getString(R.string.ziwei_plug_addperson_no_name);
            }

            // Gives 1 when the male button is checked. Any other state, including none checked (id
            // -1), gives 0.
            int gender = genderGroup.getCheckedRadioButtonId() == R.id.radio_male ? 1 : 0;

            Calendar birthTime = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1. Minutes, seconds and milliseconds
            // are zeroed, so the stored time depends only on the chosen date and hour.
            birthTime.set(this.year, this.month - 1, this.day, this.hour, 0, 0);
            birthTime.set(Calendar.MILLISECOND, 0);

            // The new person's id becomes the saved id, just as a row tap does.
            String id = PersonStore.createPerson(getActivity(), name, gender, birthTime.getTimeInMillis(), calendarType, isSolar);
            savePersonIds(id);

            // radio_tianpan stores go_choice_ui 3 and ziwei_pushtype 0. Any other chart choice
            // stores go_choice_ui 1.
            if (mingpanGroup.getCheckedRadioButtonId() == R.id.radio_tianpan) {
                PrefsHelper.putPreference(getActivity(), "go_choice_ui", 3);
                PrefsHelper.putPreference(getActivity(), "ziwei_pushtype", 0);
            } else {
                PrefsHelper.putPreference(getActivity(), "go_choice_ui", 1);
            }

            goToChoice();
            getActivity().onBackPressed();
        } else if (viewId == R.id.add_person_date_btn) {
            //取消键盘
            this.inputMethodManager.hideSoftInputFromWindow(this.nameEdit.getWindowToken(), 0);
            // The popup is anchored to the window's decor view at the bottom edge.
            View parent = getActivity().getWindow().getDecorView();
            // The popup is created and reset to now only on first use; later taps reopen the same
            // popup with its earlier state.
            if (this.datePopup == null) {
                this.datePopup = new LunarDatePopup(getActivity(), this);
                this.datePopup.resetToNow();
            }
            this.datePopup.popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }
}
