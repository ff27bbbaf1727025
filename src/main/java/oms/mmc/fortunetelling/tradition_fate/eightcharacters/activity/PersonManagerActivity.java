/*
 * Lets the user add a person with a name, gender and lunar birthday, and lists stored persons for
 * selection and removal through click and long-click listeners. Each listener is a separate class
 * given this activity, and they reach its package-private fields. One PersonObserver watches both
 * the user and order URIs. loadPersons starts a PersonLoadTask to fill personAdapter.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.PersonManagerAdapter;
import oms.mmc.lingji.plug.R;
import oms.mmc.order.DatabaseUris;
import oms.mmc.user.UserDataManager;
import oms.mmc.widget.LunarDatePopup;

public class PersonManagerActivity extends BaziBaseActivity {
    private Button saveButton;
    private ListView personListView;
    EditText nameEdit;
    TextView birthdayView;
    private RadioGroup sexGroup;

    /**
     * Starts at 1 before any gender radio change is seen.
     */
    int selectedIndex = 1;
    /**
     * Holds the current time until a birthday is picked.
     */
    Calendar calendar = Calendar.getInstance();
    boolean dataChanged;
    LunarDatePopup birthdayDialog;

    private ContentObserver dataObserver = new PersonObserver(this, new Handler());
    PersonManagerAdapter personAdapter;

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_yonghu_guanli));
    }

    @Override
    protected final View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View contentView = inflater.inflate(R.layout.eightcharacters_bazi_person_manager, null);
        nameEdit = (EditText) contentView.findViewById(R.id.add_person_name_tv);
        birthdayView = (TextView) contentView.findViewById(R.id.add_person_birthday_tv);
        saveButton = (Button) contentView.findViewById(R.id.add_person_save);
        personListView = (ListView) contentView.findViewById(R.id.person_manage_listview);
        sexGroup = (RadioGroup) contentView.findViewById(R.id.lingji_userinfo_sex_rg);

        birthdayDialog = new LunarDatePopup(this, new LunarDateChangeListener(this));

        birthdayView.setOnClickListener(new HideKeyboardClickListener(this));
        saveButton.setOnClickListener(new AddPersonClickListener(this));
        // The second argument is true, so changes to URIs under USER_URI and ORDER_URI also notify
        // the observer.
        getContentResolver().registerContentObserver(UserDataManager.USER_URI, true, dataObserver);
        getContentResolver().registerContentObserver(DatabaseUris.ORDER_URI, true, dataObserver);

        // The adapter exists before loadPersons, so the task has a target, and it is attached to
        // the list right after.
        personAdapter = new PersonManagerAdapter(this);
        loadPersons();
        personListView.setAdapter(personAdapter);

        //list点击事件
        personListView.setOnItemClickListener(new PersonItemClickListener(this));
        personListView.setOnItemLongClickListener(new PersonItemLongClickListener(this));
        sexGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        return contentView;
    }

    /**
     * The default person is being deleted: the next load makes the first remaining person the
     * default.
     */
    final void checkDefaultPerson() {
        dataChanged = true;
    }

    protected final void loadPersons() {
        // Each call builds a new PersonLoadTask, so repeated loads never reuse a task instance.
        new PersonLoadTask(this, this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One unregister call removes the observer from both URIs it was registered on.
        getContentResolver().unregisterContentObserver(dataObserver);
        UserDataManager.closeInstance();
        DatabaseUris.close();
    }
}
