/*
 * Screen listing the user's draw records. onCreate builds an empty record list, the name array and
 * the adapter. It then sends ServerApi.getTagsList with the "userid" and "password" properties
 * from LingJiUserManager, and the reply goes to loadCallback. The reload layout starts hidden, and
 * its button is wired to UserQianWenSyncClickListener. List item taps go to
 * UserQianWenItemClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

/**
 * 用户求签记录界面.
 */
public class UserQianWenRecordAvtivity extends FragmentHostActivity {
    LingJiUserManager userManager;
    private ListView recordListView;
    UserQianWenRecordAdapter recordAdapter;
    LinearLayout reloadLayout;
    List<YaoQianFile> records;
    String[] yaoQianNames;
    Context context;
    private Button reloadButton;
    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(getString(R.string.lingji_drawer_list_jifen_qian));
    }

    /**
     * Initialized at construction, so the callback exists before onCreate sends the request that
     * uses it.
     */
    ResultCallback<ApiResult> loadCallback = new UserQianWenResultCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DebugConfig.DEBUG)
            new StringBuilder().append("list size:").append(PluginAppController.getPlugins().size());

        setContentView(R.layout.lingji_user_record);
        records = new ArrayList<YaoQianFile>();
        context = this;
        userManager = LingJiUserManager.getInstance();
        // Names for the records are read from the lingji_yaoqian_name resource array.
        yaoQianNames = getResources().getStringArray(R.array.lingji_yaoqian_name);
        recordAdapter = new UserQianWenRecordAdapter(this);
        // The request goes out before the reload layout and list view are bound; records,
        // yaoQianNames and recordAdapter already exist at this point.
        ServerApi.getTagsList(userManager.getProperty("userid"), userManager.getProperty("password"), loadCallback);

        reloadLayout = (LinearLayout) findViewById(R.id.lingji_reload_lay);
        // The reload area starts hidden.
        reloadLayout.setVisibility(View.GONE);
        reloadButton = (Button) reloadLayout.findViewById(R.id.reload_button);
        reloadButton.setOnClickListener(new UserQianWenSyncClickListener(this));

        recordListView = (ListView) findViewById(R.id.user_record_listview);
        // The adapter is attached only after the request has been sent.
        recordListView.setAdapter(recordAdapter);

        recordListView.setOnItemClickListener(new UserQianWenItemClickListener(this));
    }
}
