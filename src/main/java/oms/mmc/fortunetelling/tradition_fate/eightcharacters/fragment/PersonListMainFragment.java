/*
 * Hosts a screen with a form (name, birthday, sex) and a ListView of persons backed by
 * PersonManagerAdapter. Persons load through PersonListLoadTask, started only from reloadPersons,
 * which first cancels any running load. One ContentObserver is registered on the user and order
 * URIs. onCreate keeps the screen open only when the isSwitchPerson preference is true and
 * otherwise sends the user to ChoiceActivity. Listener classes receive this fragment and use its
 * package-private fields.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.PersonManagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.order.DatabaseUris;
import oms.mmc.user.UserDataManager;
import oms.mmc.widget.LunarDatePopup;

/**
 * 用户管理列表Fragment
 *
 */
public class PersonListMainFragment extends BaseLingJiMMCFragment {

    /**
     * Package-private so the listener classes built with this fragment can read and change the
     * form, adapter and date picker.
     */
    EditText nameEdit;
    TextView birthdayText;
    private Button saveButton;
    private RadioGroup sexGroup;
    private ListView personListView;
    PersonManagerAdapter personAdapter;
    LunarDatePopup datePicker;

    Calendar calendar = Calendar.getInstance();
    int  calendarType = 1;

    /**
     * A single observer instance serves both URIs, so the one unregister call in onDestroy drops
     * both registrations.
     */
    private ContentObserver dataObserver = new PersonListObserver(this, new Handler());

    /**
     * Preference key for a one-shot flag that lets onCreate keep this screen open; the flag is
     * reset as soon as it is read as true.
     */
    public static String SWITCH_PERSON_KEY = "isSwitchPerson";

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eightcharacters_bazi_person_manager, null);
    }

    @Override
    protected final void onTitleReady(TextView title) {
        title.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_yonghu_guanli));
    }

    @Override
    public final String getPageName() {
        return "bazi_main_person_list";
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        nameEdit = (EditText) view.findViewById(R.id.add_person_name_tv);
        birthdayText = (TextView) view.findViewById(R.id.add_person_birthday_tv);
        saveButton = (Button) view.findViewById(R.id.add_person_save);
        personListView = (ListView) view.findViewById(R.id.person_manage_listview);
        sexGroup = (RadioGroup) view.findViewById(R.id.lingji_userinfo_sex_rg);

        datePicker = new LunarDatePopup(getActivity(), new PersonListDateChangeListener(this));
        datePicker.resetToNow();

        birthdayText.setOnClickListener(new PersonListHideKeyboardClickListener(this));

        saveButton.setOnClickListener(new PersonListSaveClickListener(this));

        // 注册数据改变监听
        getActivity().getContentResolver().registerContentObserver(UserDataManager.USER_URI, true, dataObserver);
        // Passing true for notifyForDescendants also reports changes on URIs below each base URI.
        getActivity().getContentResolver().registerContentObserver(DatabaseUris.ORDER_URI, true, dataObserver);

        personAdapter = new PersonManagerAdapter(getActivity());

        // Starts the first load; onResume calls reloadPersons again, which cancels this task and
        // starts a new one.
        reloadPersons();

        personListView.setAdapter(personAdapter);
        personListView.setOnItemClickListener(new PersonListItemClickListener(this));
        personListView.setOnItemLongClickListener(new PersonListItemLongClickListener(this));

        sexGroup.setOnCheckedChangeListener(new PersonListRadioListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the flag is true it is reset, so a later creation without a new flag redirects;
        // when it is false or absent, ChoiceActivity opens and this activity finishes.
        if ((boolean) PrefsHelper.getPreference(getActivity(), SWITCH_PERSON_KEY, false)) {
            PrefsHelper.putPreference(getActivity(), SWITCH_PERSON_KEY, false);
        } else {
            returnToChoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is cancelled with interruption allowed and the field is cleared before the
        // observer and both database instances are released.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = null;
        getActivity().getContentResolver().unregisterContentObserver(dataObserver);
        UserDataManager.closeInstance();
        DatabaseUris.closeInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 启动读取用户的后台线程
        reloadPersons();
    }


    private PersonListLoadTask loadTask;
    /**
     * Passed as the two execute arguments of each new PersonListLoadTask, read at the moment
     * reloadPersons runs.
     */
    boolean includeLocal;
    boolean includeRemote;
    boolean isReady = false;


    /**
     * 重新加载用户列表<br>
     * <br>
     * 如果已经有一个正在运行的task，则cancel掉，启动一个新的
     */
    protected final void reloadPersons() {
        if (loadTask != null)
            loadTask.cancel(true);

        loadTask = new PersonListLoadTask(this, getActivity());
        loadTask.execute(includeLocal, includeRemote);
    }

    final void showMessage(String msg) {
        // Stores msg through PrefsHelper.setDefaultPersonId; nothing is shown on screen here.
        PrefsHelper.setDefaultPersonId(getActivity(), msg);
    }

    final void returnToChoice() {
        // Finishing the host activity after starting ChoiceActivity takes this screen off the back
        // stack.
        Intent intent = new Intent(getActivity(), ChoiceActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

}
