/*
 * Shows one year's detail pages for a stored person, after first asking for the external-storage
 * write permission. onCreate runs the permission request through a PermissionHelper whose callback
 * is a YearPermissionListener. It then reads "person_id_key" and "year" from the intent extras,
 * builds a MingPan and the year component from them, and hands this activity to a
 * LiuNianYearPagerAdapter shown in a ViewPager under a SlidingTabLayouts strip. The public fields
 * mingPan, year and liuNianComponent are assigned before the adapter is made. Once the permission
 * outcome is known, in onCreate or in onRequestPermissionsResult, the dataValid flag is read, and
 * finish() is called when it is false.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.chart.StarScoreUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.lingji.plug.R;
import oms.mmc.permissionshelper.PermissionDialog;
import oms.mmc.permissionshelper.PermissionHelper;

public class LiuNianDetailActivityYear extends TopBarActivity {
    public MingPan mingPan;
    public int year;
    public MingPanLiuNianComponent liuNianComponent;
    private String personId;
    private ViewPager viewPager;
    private LiuNianYearPagerAdapter pagerAdapter;
    private SlidingTabLayouts tabLayout;
    /**
     * Packs the two extras that onCreate and onTitleReady read back through
     * getIntent().getExtras(), so these key strings must stay equal to theirs.
     */
    public static Bundle buildArguments(String personId, int year) {
        Bundle args = new Bundle();
        args.putString("person_id_key", personId);
        args.putInt("year", year);
        return args;
    }

    /**
     * Sorts gongData.stars in place by Star's own ordering, so the caller's list is reordered too.
     * It then keeps, in that order, only the ids from 0 to 13 inclusive. For example, if sorting
     * leaves ids 3, 15, 0, the result is {3, 0}; an empty star list gives an empty array.
     */
    public static Integer[] getStarPositions(GongData gongData){
        List<Star> stars = gongData.stars;
        List<Integer> starPositions = new ArrayList<Integer>() ;
        Collections.sort(stars);
        for (Star star : stars) {
            int starId = star.starId;
            if(starId>=0&&starId<=13){
                starPositions.add(starId);
            }
        }
        return starPositions.toArray(new Integer[0]);
    }

    @Override
    protected final void onTitleReady(TextView tv) {
        super.onTitleReady(tv);
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        // Reads the year straight from the extras rather than from the year field, so the title
        // does not depend on whether onCreate has assigned that field yet.
        int year = getIntent().getExtras().getInt("year");
        tv.setText(getString(R.string.ziwei_plug_liunian_detail_title, year));
    }
    PermissionHelper permissionHelper;
    /**
     * Only read in this class: once the permission outcome is known, a false value makes the
     * activity call finish().
     */
    boolean dataValid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper();
        int sdkInt = Build.VERSION.SDK_INT;
        //申请写存储权限，已有权限时直接回调
        PermissionHelper helper = permissionHelper;
        // Callback and activity are set before the check, because the granted path below and the
        // result handler both call helper.callback, and the request uses helper.activity.
        helper.callback = new YearPermissionListener(this);
        helper.activity = this;
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (helper.activity == null) {
            throw new NullPointerException("获取权限的Activity不存在");
        }
        // This code, 1, is the one passed to every requestPermissions call below and the one
        // compared in onRequestPermissionsResult, so they must change together.
        helper.requestCode = 1;
        // When checkPermissions reports false, helper.missingPermissions holds the permissions
        // that the request below asks for.
        boolean permissionPending = !helper.checkPermissions(permissions);
        if (permissionPending) {
            // The request is routed by host type; an Activity host asks through ActivityCompat
            // using helper.activity.
            if (this instanceof Activity) {
                ActivityCompat.requestPermissions(helper.activity,
                        helper.missingPermissions.toArray(new String[helper.missingPermissions.size()]), 1);
            } else if ((Object) this instanceof Fragment) {
                ((Fragment) (Object) this).requestPermissions(
                        helper.missingPermissions.toArray(new String[helper.missingPermissions.size()]), 1);
            } else {
                if (!((Object) this instanceof android.app.Fragment)) {
                    throw new IllegalArgumentException(getClass().getName()
                            + "传入的Object不支持，请检查是否Activity或者Fragment");
                }
                ((android.app.Fragment) (Object) this).requestPermissions(
                        helper.missingPermissions.toArray(new String[helper.missingPermissions.size()]), 1);
            }
            for (int i = 0; i < helper.missingPermissions.size(); i++) {
                System.out.println("需要申请的权限列表" + helper.missingPermissions.get(i));
            }
        } else if (helper.callback != null) {
            // Granted path: the callback runs here, before setContentView, so it cannot use this
            // layout's views yet.
            helper.callback.onGranted();
        }
        // When the permission is already held, the callback has run synchronously and dataValid
        // is read here; if it is still false the activity is marked finishing. A pending request
        // is decided in onRequestPermissionsResult. Setup below still runs, because finish() does
        // not return early.
        if (!permissionPending && !dataValid) {
            finish();
        }
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);
        setAdVisible(!StarScoreUtils.isHeideAd(this));
        Bundle args = getIntent().getExtras();
        year = args.getInt("year");

        personId = args.getString("person_id_key");
        // personId must resolve to a stored person, because the person's fields are read directly
        // on the next line.
        PersonInfo person = PersonStore.loadPerson(this, personId);
        mingPan = MingGongFactory.getInstance(this)
                .createMingPan(person.lunarDate, person.gender);
        // The year component is derived from mingPan, so the chart has to be built first.
        liuNianComponent = MingGongFactory.getInstance(this).createLiuNianPan(mingPan, year);
        // Created only after mingPan, year and liuNianComponent are assigned; it receives this
        // activity.
        pagerAdapter = new LiuNianYearPagerAdapter(this,this,getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
        tabLayout = (SlidingTabLayouts) findViewById(R.id.pager_sliding_layout);
        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.lingji_login_button2));
        tabLayout.setDistributeEvenly(true);
        // The adapter is set before the tab strip is attached, so the pager already has its pages
        // when setViewPager runs.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        GuideFragment.show(this, getSupportFragmentManager(), GuideFragment.ITEMS_FIVE, GuideFragment.isSkippable());
        MobclickAgent.onEvent(this, AnalyticsEventKeys.highincomeZiweiAnalyse,AnalyticsEventKeys.highincomeZiweiAnalyseLabel);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result for this helper's request code (1) is handled; other codes go only to
        // the superclass.
        if (requestCode == permissionHelper.requestCode) {
            for (int i = 0; i < permissions.length; i++) {
                System.out.println("返回权限列表" + permissions[i]);
                // permissions and grantResults are parallel arrays, so index i pairs a permission
                // with its result.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionHelper.permissionNames.add(permissions[i]);
                    //说明返回的是用户拒绝权限的回调
                    if (permissionHelper.lastRequestPermissions != null && permissionHelper.permissionDescriptions == null) {
                        // The descriptions list is created lazily, and only when the last request
                        // left a list of entries to copy from.
                        permissionHelper.permissionDescriptions = new ArrayList<String>();
                    }
                    if (permissionHelper.permissionDescriptions != null
                            && permissionHelper.lastRequestPermissions != null && permissionHelper.lastRequestPermissions.size() > 0) {
                        // lastRequestPermissions is indexed by i, the position in the result
                        // array, so it needs at least as many entries as permissions.
                        permissionHelper.permissionDescriptions.add(permissionHelper.lastRequestPermissions.get(i));
                    }
                }
            }
            if (!permissionHelper.permissionNames.isEmpty()) {
                //说明有拒绝的
                if (permissionHelper.lastRequestPermissions != null && permissionHelper.lastRequestPermissions.size() > 0) {
                    // The explanation dialog appears only when lastRequestPermissions has entries;
                    // its listener is given the helper and the dialog itself.
                    PermissionDialog dialog = new PermissionDialog(permissionHelper.activity);
                    dialog.listener = new PermissionSettingsListener(permissionHelper, dialog);
                    if (permissionHelper.permissionDescriptions != null) {
                        // The dialog's content text is replaced with the built message only when
                        // descriptions were collected; otherwise it keeps its layout text.
                        CharSequence message = permissionHelper.buildMessage();
                        TextView contentView = (TextView) dialog.contentView.findViewById(R.id.content);
                        contentView.setText(message);
                    }
                    dialog.show();
                }
                // onDenied receives the denied names whether or not the dialog was shown.
                permissionHelper.callback.onDenied(permissionHelper.permissionNames.toArray(new String[permissionHelper.permissionNames.size()]));
            } else {
                permissionHelper.callback.onGranted();
            }
            // Same rule as in onCreate for the pending case: once the callback has run, a false
            // dataValid closes the activity.
            if (!dataValid) {
                finish();
            }
        }
    }

}
