package oms.mmc.vippackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.vippackage.tabs.BaZiVipActivity;
import oms.mmc.vippackage.tabs.XingMingVipActivity;
import oms.mmc.vippackage.tabs.ZiWeiVipActivity;

/**
 * VIP 报告入口：选一个已存的人，再打开他的八字、姓名或紫微报告（各报告页读 "personid"）。
 */
public class MainActivity extends TopBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private List<PersonMap> persons = new ArrayList<PersonMap>();
    private ListView personList;
    private int selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_vip_main_layout);
        setTitle(R.string.lingji_vip_title);
        personList = (ListView) findViewById(R.id.lingji_vip_person_list);
        personList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        personList.setOnItemClickListener(this);
        findViewById(R.id.lingji_vip_bazi_button).setOnClickListener(this);
        findViewById(R.id.lingji_vip_xingming_button).setOnClickListener(this);
        findViewById(R.id.lingji_vip_ziwei_button).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 人员可能在别的页面增删，回到这里时重新读取
        persons = UserDataManager.getAllPersons(this);
        List<String> names = new ArrayList<String>();
        for (PersonMap person : persons) {
            names.add(person.getName());
        }
        personList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
        selected = Math.min(selected, Math.max(persons.size() - 1, 0));
        if (!persons.isEmpty()) {
            personList.setItemChecked(selected, true);
        }
        findViewById(R.id.lingji_vip_empty_text).setVisibility(persons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
    }

    @Override
    public void onClick(View v) {
        if (persons.isEmpty()) {
            return;
        }
        Class<?> report;
        int id = v.getId();
        if (id == R.id.lingji_vip_bazi_button) {
            report = BaZiVipActivity.class;
        } else if (id == R.id.lingji_vip_xingming_button) {
            report = XingMingVipActivity.class;
        } else {
            report = ZiWeiVipActivity.class;
        }
        Intent intent = new Intent(this, report);
        intent.putExtra("personid", persons.get(selected).getID());
        startActivity(intent);
    }
}
