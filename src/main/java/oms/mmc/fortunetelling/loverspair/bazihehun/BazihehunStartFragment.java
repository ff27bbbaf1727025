/*
 * Entry screen for a two-person match. It collects a male and a female name and birth time and
 * rejects a pair that is already among the saved records. It then sends the pair, encrypted, as an
 * HTTP GET and stores the reply as a new record before opening the result page. Date pickers
 * report through MaleDateSetListener and FemaleDateSetListener, which write straight into this
 * fragment's package-private fields. A content observer on the record and order URIs reloads the
 * saved-record list, where a tap opens or re-fetches a record and a long press offers deletion.
 * onCreate must run before onContentReady, because the list's adapter and backing list are built
 * there.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.RecordItem;
import oms.mmc.http.HttpRequester;
import oms.mmc.http.HttpTask;
import oms.mmc.lingji.plug.R;
import oms.mmc.security.CryptoUtils;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.MMCTopBarView;

import org.apache.http.client.methods.HttpGet;

/**
 * Several callbacks are implemented here: Handler.Callback for message codes 0 and
 * WHAT_LOAD_RECORD, clicks on the buttons, and taps and long presses on the saved-record list.
 */
public class BazihehunStartFragment extends BaseLingJiMMCFragment implements Handler.Callback, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static BazihehunStartFragment newInstance() {
        return new BazihehunStartFragment();
    }

    private View rootView;

    /**
     * These buttons are package-private so the date listeners can put the chosen date's display
     * text on them.
     */
    Button maleDateButton;
    Button femaleDateButton;
    private Button lookButton;
    private CheckBox saveCheck;
    private EditText maleNameInput;
    private EditText femaleNameInput;
    private ListView recordList;

    Handler mHandler;
    List<RecordItem> mRecordItems;
    RecordAdapter mAdapter;

    LunarDatePopup maleDatePicker;
    LunarDatePopup femaleDatePicker;

    /**
     * The value -1 means no date has been chosen yet. The date listeners overwrite these fields,
     * but the look button checks the button text instead of these values.
     */
    int maleCalendarType = -1;
    int femaleCalendarType = -1;
    int maleYear = -1;
    int femaleYear = -1;
    int maleMonth = -1;
    int femaleMonth = -1;
    int maleDay = -1;
    int femaleDay = -1;
    int maleHour = -1;
    int femaleHour = -1;
    
    /**
     * These stay null until the matching date listener runs. onClick only reads them after the
     * button text shows that a date was picked.
     */
    Calendar maleCalendar;
    Calendar femaleCalendar;

    /**
     * onClick sets these just before a request. handleMessage builds the saved record from them,
     * so they describe the pair the reply belongs to.
     */
    PersonMap malePerson;
    PersonMap femalePerson;
    
    DateSetListener maleDateListener = new MaleDateSetListener(this);

    DateSetListener femaleDateListener = new FemaleDateSetListener(this);

    /**
     * Builds a plain-text body starting with "15#", followed by each person's name, year, month,
     * day and hour, comma-separated with the male first. For example, "Li" born 1990-05-03 14:00
     * with "Wang" born 1992-11-20 08:00 gives "15#Li,1990,5,3,14,Wang,1992,11,20,8". The body is
     * encrypted and sent as the data query parameter, and a non-cancelable wait dialog is shown
     * meanwhile.
     */
    private void request(PersonMap malePerson, PersonMap femalePerson, ResultCallback<String> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("15#");

        Calendar m = malePerson.getCalendar();
        Calendar f = femalePerson.getCalendar();

        int m_year = m.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to send 1-based months (May becomes 5).
        int m_month = m.get(Calendar.MONTH) + 1;
        int m_day = m.get(Calendar.DAY_OF_MONTH);
        int m_hour = m.get(Calendar.HOUR_OF_DAY);

        int f_year = f.get(Calendar.YEAR);
        int f_month = f.get(Calendar.MONTH) + 1;
        int f_day = f.get(Calendar.DAY_OF_MONTH);
        int f_hour = f.get(Calendar.HOUR_OF_DAY);

        sb.append(malePerson.getName()).append(",").append(m_year).append(",").append(m_month).append(",").append(m_day).append(",").append(m_hour);
        sb.append(",");
        sb.append(femalePerson.getName()).append(",").append(f_year).append(",").append(f_month).append(",").append(f_day).append(",").append(f_hour);

        if (DebugConfig.DEBUG) {
            new StringBuilder("request=").append(sb.toString());
        }

        // String.getBytes() uses the platform default charset, so names are encoded that way
        // before encryption.
        String encode = CryptoUtils.encrypt(sb.toString().getBytes());

        View waitView = LayoutInflater.from(getActivity()).inflate(R.layout.bazihehun_dialog_wait_layout, null);
        Dialog waitDialog = new Dialog(getActivity(), R.style.OMSMMCTRANSLUCENTDialog);
        waitDialog.setContentView(waitView);
        // A non-cancelable dialog cannot be dismissed with the back key while the request is
        // pending. The dialog is handed to AnalysisCallback along with the caller's callback.
        waitDialog.setCancelable(false);
        waitDialog.show();

        String url = ApiConfig.baziMatchUrl + "?softid=plugins&channel=lingjimiaosuan_tdr&data=" + encode;

        HttpRequester http = new HttpRequester();
        AnalysisCallback httpCallback = new AnalysisCallback(this, waitDialog, callback);
        // The URL is passed through HttpRequester.encodeUrl before the GET runs on
        // HttpRequester.EXECUTOR, off the calling thread.
        new HttpTask<Object, Object, Object>(http.client, http.params, httpCallback, http.headers).executeOnExecutor(HttpRequester.EXECUTOR, new HttpGet(HttpRequester.encodeUrl(url)));
    }

    /**
     * Splits on single spaces and joins the pieces, so "Li Ming" becomes "LiMing". Other
     * whitespace, such as tabs, is kept. Empty input returns an empty string.
     */
    private static String removeSpaces(String name) {
        String[] ms = name.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String m : ms) {
            sb.append(m);
        }
        return sb.toString();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so onContentReady can find the input views in it.
        rootView = inflater.inflate(R.layout.bazihehun_activity_start, null);
        return rootView;
    }

    @Override
    protected final void onTitleReady(TextView text) {
        text.setText(R.string.bazihehun_app_name);
        text.setTextColor(getResources().getColor(R.color.lingji_default_second));
    }

    @Override
    protected final void onTopBarReady(MMCTopBarView topBar) {
        super.onTopBarReady(topBar);

        // The sample button is put first in the top bar's right area. Its click reaches onClick,
        // which opens the sample only for the look_sample_btn id.
        LinearLayout rightLayout = topBar.getRightLayout();
        View btn = LayoutInflater.from(getActivity()).inflate(R.layout.bazihehun_sample_button, null);
        btn.setOnClickListener(this);
        rightLayout.addView(btn, 0);
    }

	@Override
    public final String getPageName() {
        return "bazihehun_StartFragment";
    }

    @Override
    public final void onContentReady() {
        maleNameInput = (EditText) rootView.findViewById(R.id.input_male_name);
        femaleNameInput = (EditText) rootView.findViewById(R.id.input_female_name);
        saveCheck = (CheckBox) rootView.findViewById(R.id.save_btn);
        lookButton = (Button) rootView.findViewById(R.id.look_btn);

        maleDateButton = (Button) rootView.findViewById(R.id.male_date_input);
        femaleDateButton = (Button) rootView.findViewById(R.id.female_date_input);

        lookButton.setOnClickListener(this);

        maleDateButton.setOnClickListener(this);
        femaleDateButton.setOnClickListener(this);

        recordList = (ListView) rootView.findViewById(R.id.person_listView);
        // mAdapter comes from onCreate, so this must run after onCreate.
        recordList.setAdapter(mAdapter);
        recordList.setOnItemLongClickListener(this);
        recordList.setOnItemClickListener(this);

        updateListVisibility();

        // Each date button is reset to the hint text. onClick treats that exact text as "no date
        // chosen", so the reset also clears any earlier choice for validation.
        maleNameInput.setText("");
        maleDateButton.setText(getString(R.string.bazihehun_input_time_hit));
        femaleNameInput.setText("");
        femaleDateButton.setText(getString(R.string.bazihehun_input_time_hit));
    }

    /**
     * Code 101 asks for a list reload. Code 0 carries a server reply as a String in msg.obj.
     */
    private static final int WHAT_LOAD_RECORD = 101;

    @Override
    public boolean handleMessage(Message msg) {
        // A reload message is not returned from early. It falls through to the code-0 check and
        // ends with true.
        if (msg.what == WHAT_LOAD_RECORD) {
            loadRecords();
        }
        if (msg.what == 0) {
            // A reply that arrives while the activity is finishing, or that has no data, is
            // dropped without saving a record.
            if (getActivity().isFinishing())
                return false;

            if (msg.obj == null)
                return false;

            String json = (String) msg.obj;
            // The record pairs the people set at click time. isSaved records the checkbox state,
            // and webData holds the raw reply.
            RecordMap recordMap = RecordMap.newInstance(malePerson, femalePerson);
            recordMap.putBoolean("isSaved", saveCheck.isChecked());
            recordMap.putString("webData", json);
            recordMap.putString("VERSION", "250");
            UserDataManager.addRecord(BaseLingJiApplication.getContext(), recordMap);

            // The list is reloaded before the result page opens, so the new pair appears when the
            // user comes back.
            loadRecords();

            // The result page gets only the record id and reads the stored record itself.
            Bundle args = BazihehunResultFragment.createArgsById(recordMap.getRecordId());
            FragmentDisplayActivity.startFragmentActivity(getActivity(), BazihehunResultFragment.class, args);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.look_btn) {
            // The name is trimmed and then has inner spaces removed, so "  Li Ming " is checked
            // and stored as "LiMing".
            String maleName = removeSpaces(maleNameInput.getText().toString().trim());
            if (StringUtils.isEmpty(maleName)) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_male_name, Toast.LENGTH_SHORT).show();
            } else if (maleDateButton.getText().toString().equals(getString(R.string.bazihehun_input_time_hit))) {
                Toast.makeText(getActivity(), R.string.bazihehun_no_input_male_time, Toast.LENGTH_SHORT).show();
            } else {
                String femaleName = removeSpaces(femaleNameInput.getText().toString().trim());
                if (StringUtils.isEmpty(femaleName)) {
                    Toast.makeText(getActivity(), R.string.bazihehun_no_input_female_name, Toast.LENGTH_SHORT).show();
                } else if (femaleDateButton.getText().toString().equals(getString(R.string.bazihehun_input_time_hit))) {
                    Toast.makeText(getActivity(), R.string.bazihehun_no_input_female_time, Toast.LENGTH_SHORT).show();
                } else {
                    // maleCalendar and femaleCalendar are non-null here. A button's text leaves
                    // the hint only through its date listener, which also sets the calendar.
                    malePerson = PersonMap.newInstance(maleName, 1, maleCalendar.getTimeInMillis(), maleCalendarType, "BaZiHeHun");
                    femalePerson = PersonMap.newInstance(femaleName, 0, femaleCalendar.getTimeInMillis(), femaleCalendarType, "BaZiHeHun");

                    // ------------- 判断是否已经添加这一对儿男女 ------------
                    boolean recordExists = false;
                    // A pair counts as already saved only if both names match in the same order
                    // and both birth times match to the hour. For example, saved (Li, 1990-05-03
                    // 14h; Wang, 1992-11-20 8h) blocks the same input, but swapping the names or
                    // changing one hour does not.
                    if (mRecordItems.size() != 0) {
                        for (RecordItem i : mRecordItems) {
                            PersonMap m = i.firstPerson;
                            PersonMap f = i.secondPerson;

                            Calendar m_calendar = m.getCalendar();
                            Calendar f_calendar = f.getCalendar();

                            int m_year = m_calendar.get(Calendar.YEAR);
                            int m_month = m_calendar.get(Calendar.MONTH) + 1;
                            int m_day = m_calendar.get(Calendar.DAY_OF_MONTH);
                            int m_hour = m_calendar.get(Calendar.HOUR_OF_DAY);

                            int f_year = f_calendar.get(Calendar.YEAR);
                            int f_month = f_calendar.get(Calendar.MONTH) + 1;
                            int f_day = f_calendar.get(Calendar.DAY_OF_MONTH);
                            int f_hour = f_calendar.get(Calendar.HOUR_OF_DAY);

                            Calendar newM = malePerson.getCalendar();
                            Calendar newF = femalePerson.getCalendar();
                            boolean timeMatch = (m_year == newM.get(Calendar.YEAR)) && (m_month == newM.get(Calendar.MONTH) + 1)
                                    && (m_day == newM.get(Calendar.DAY_OF_MONTH)) && (m_hour == newM.get(Calendar.HOUR_OF_DAY))
                                    && (f_year == newF.get(Calendar.YEAR)) && (f_month == newF.get(Calendar.MONTH) + 1)
                                    && (f_day == newF.get(Calendar.DAY_OF_MONTH)) && (f_hour == newF.get(Calendar.HOUR_OF_DAY));

                            if (m.getName().equals(malePerson.getName()) && f.getName().equals(femalePerson.getName()) && timeMatch) {
                                recordExists = true;
                                break;
                            }
                        }
                    }

                    // ----------- 判断结束 ---------------
                    if (recordExists) {
                        Toast.makeText(getActivity(), getString(R.string.bazihehun_isexists), Toast.LENGTH_SHORT).show();
                    } else {
                        // MessageForwarder wraps this fragment as the callback that receives the
                        // reply of a new request.
                        request(malePerson, femalePerson, new MessageForwarder(this));
                    }
                }
            }
        } else if (v.getId() == R.id.male_date_input) {
            // The soft keyboard is hidden so it does not cover the picker shown at the bottom of
            // the window.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(maleNameInput.getWindowToken(), 0);
            // The picker is created once and reused, keeping its listener for later opens.
            if (maleDatePicker == null) {
                maleDatePicker = new LunarDatePopup(getActivity(), maleDateListener);
            }
            maleDatePicker.showAt(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0);
        } else if (v.getId() == R.id.female_date_input) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(femaleNameInput.getWindowToken(), 0);
            if (femaleDatePicker == null) {
                femaleDatePicker = new LunarDatePopup(getActivity(), femaleDateListener);
            }
            femaleDatePicker.showAt(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0);
        } else if (v.getId() == R.id.look_sample_btn) {
            // The sample is passed as a whole record, not by id, so nothing is added to the stored
            // records.
            RecordMap sampleRecord = BaziHehunManager.createSampleRecord();
            Bundle args = BazihehunResultFragment.createArgs(sampleRecord);
            FragmentDisplayActivity.startFragmentActivity(getActivity(), BazihehunResultFragment.class, args);
        }
    }

    /**
     * new Handler() binds to the looper of the thread constructing the fragment, and onChange
     * calls are delivered there.
     */
    ContentObserver recordObserver = new RecordChangeObserver(this, new Handler());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler uses this fragment as its Handler.Callback, so posted messages land in
        // handleMessage.
        mHandler = new Handler(this);

        mRecordItems = new ArrayList<RecordItem>();
        mAdapter = new RecordAdapter(this, getActivity(), mRecordItems);

        ContentResolver resolver = getActivity().getContentResolver();
        // Both URIs are watched including descendants. A record or order change anywhere under
        // them reloads the list, which keeps records in step with purchases.
        resolver.registerContentObserver(UserDataManager.RECORD_URI, true, recordObserver);
        resolver.registerContentObserver(OrderStore.CONTENT_URI, true, recordObserver);

        // The first load can run before the list view exists. updateListVisibility skips a null
        // list until onContentReady.
        loadRecords();

        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.highincomeBazihehunAnalyse, AnalyticsEventKeys.highincomeBazihehunAnalyseAlt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregister call removes the observer from both URIs it was registered on.
        getActivity().getContentResolver().unregisterContentObserver(recordObserver);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        RecordItem item = mRecordItems.get(position);

        RecordMap record = item.record;
        String webJson = record.getString("webData");

        // A record with no stored reply is requested again. SaveRecordCallback gets that record so
        // the reply can be attached to it instead of creating a new pair. A record with a reply
        // opens directly by id.
        if (StringUtils.isEmpty(webJson)) {
            request(item.firstPerson, item.secondPerson, new SaveRecordCallback(this, record));
        } else {
            Bundle args = BazihehunResultFragment.createArgsById(item.record.getRecordId());
            FragmentDisplayActivity.startFragmentActivity(getActivity(), BazihehunResultFragment.class, args);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Context ctx = getActivity();
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        b.setMessage(getString(R.string.bazihehun_delete_dlg_msg));

        // The clicked position is captured now, so the delete listener acts on the item that was
        // pressed.
        b.setPositiveButton(getString(R.string.bazihehun_delete_dlg_yes), new DeleteRecordListener(this, position));
        b.setNegativeButton(getString(R.string.bazihehun_delete_dlg_no), new CancelClickListener(this));
        b.show();
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    /**
     * The list is changed in place because the adapter was built around this same list instance.
     * Assigning a new list would leave the adapter showing the old one.
     */
    final void showRecords(List<RecordItem> list) {
        mRecordItems.clear();
        mRecordItems.addAll(list);
        mAdapter.notifyDataSetChanged();
        updateListVisibility();
    }

    final void loadRecords() {
        // A new LoadRecordsTask is created on every call, whether from onCreate, the observer, or
        // handleMessage.
        new LoadRecordsTask(this).execute();
    }

    /**
     * INVISIBLE hides an empty list but keeps its layout space. A null list means the views are
     * not built yet.
     */
    final void updateListVisibility() {
        if (recordList != null) {
            if (mRecordItems.size() == 0) {
                recordList.setVisibility(View.INVISIBLE);
            } else {
                recordList.setVisibility(View.VISIBLE);
            }
        }
    }
}
