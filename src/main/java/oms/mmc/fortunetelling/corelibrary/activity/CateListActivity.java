package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;

/**
 * 分类列表: 显示一个分类(category)下的全部插件, 点击打开插件; 插件数据变化时重新加载
 * <p/>
 * extras: category_name 标题, category 分类号(字符串或整数)
 */
public class CateListActivity extends TopBarActivity {

    String categoryName;
    int category;
    SharedPreferences prefs;
    private ListView listView;
    private CateListAdapter adapter;
    private CateListDataObserver observer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_cate_list);
        prefs = getSharedPreferences("lingji_cate_list_new", Context.MODE_PRIVATE);
        categoryName = getIntent().getStringExtra("category_name");
        String cate = getIntent().getStringExtra("category");
        if (cate != null) {
            category = Integer.parseInt(cate.trim());
        } else {
            category = getIntent().getIntExtra("category", 0);
        }
        if (categoryName != null) {
            setTitle(categoryName);
        }
        listView = (ListView) findViewById(R.id.lingji_list_view);
        adapter = new CateListAdapter(this, this, new ArrayList<PlugAppInfo>(), R.layout.lingji_mingli_cesuan_sub_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CateItemClickListener(this));

        observer = new CateListDataObserver(this, new Handler());
        getContentResolver().registerContentObserver(AppPlugStore.plugUri, true, observer);
        new LoadCateListTask(this, (byte) 0).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(observer);
    }

    /** 显示加载到的插件 */
    final void showList(List<PlugAppInfo> list) {
        adapter.replaceItems(list);
    }

    /** 打开插件 */
    final void openPlugin(PlugAppInfo info) {
        PluginAppController.openPlugin(this, info);
    }
}
