/*
 * Reacts to a tap on a row of the prize list by acting on the tapped DataEntity. Only rows whose
 * prize status is 0 or 4 do anything. The row's prize rule id becomes a PrizeType, and its big
 * type picks the action: open the row's web link, call LaunchHelper.launchFreeFu, or start a
 * module activity. For big type 7 the rule id selects a module key, and a PrizeTrans is stored in
 * the PrizeManager singleton and also sent as an intent extra. Every handled tap ends with an
 * analytics event.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.bean.DataEntity;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeType;
import oms.mmc.fortunetelling.baselibrary.pay.PrizeManager;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.core.ActivityMapping;
import oms.mmc.fortunetelling.corelibrary.launcher.LaunchHelper;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning fragment; it supplies the host activity and the signed-in user.
     */
    final PrizeFragment fragment;
    ItemClickListener(PrizeFragment prizefragment) {
        super();
        fragment = prizefragment;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is read through the adapter, so position must index the adapter's current items.
        DataEntity mData = (DataEntity) adapterView.getAdapter().getItem(position);
        int prizestatus = mData.getPrizestatus();
        // Any other status leaves the tap with no effect and sends no analytics event.
        if (prizestatus == 0 || prizestatus == 4) {
            Activity activity = fragment.getActivity();
            UserInfo userInfo = fragment.userInfo;
            PrizeType prizeType = PrizeType.getPrizeType(mData.getPrizeruleid());
            // Big types 1, 2 and 4 run the same web-link action; a value not listed here starts
            // nothing but still reaches the analytics event.
            switch (prizeType.getBigType()) {
                case 1:
                    LaunchHelper.openWebPage(activity, mData.getCurl());
                    break;
                case 2:
                    LaunchHelper.openWebPage(activity, mData.getCurl());
                    break;
                case 4:
                    LaunchHelper.openWebPage(activity, mData.getCurl());
                    break;
                case 6:
                    LaunchHelper.launchFreeFu(activity, prizeType, userInfo.getId(), mData.getPrizeid());
                    break;
                case 7:
                    // userInfo is read without a null check; PrizeFragment only installs this
                    // listener when a user was found.
                    long uIdFU = userInfo.getId();
                    String pIdFU = mData.getPrizeid();
                    float num = mData.getNum();
                    String androidProductId = mData.getProductid_android();
                    prizeType.getSmallType();
                    String classPathName = null;
                    // The checks run in this order and use contains, so the first code found
                    // anywhere in the rule id wins. With no match, classPathName stays null and
                    // nothing is started.
                    if (prizeType.getPrizeRuleId().contains("0707")) {
                        classPathName = "oms.mmc.fortunetelling.qifumingdeng";
                    } else if (prizeType.getPrizeRuleId().contains("0701")) {
                        classPathName = "oms.mmc.fortunetelling.tradition_fate.eightcharacters";
                    } else if (prizeType.getPrizeRuleId().contains("0702")) {
                        classPathName = "oms.mmc.fortunetelling.independent.ziwei";
                    } else if (prizeType.getPrizeRuleId().contains("0703")) {
                        classPathName = "oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi";
                    } else if (prizeType.getPrizeRuleId().contains("0706")) {
                        classPathName = "oms.mmc.fortunetelling.fate.shengxiaoyuncheng";
                    } else if (prizeType.getPrizeRuleId().contains("0704")) {
                        classPathName = "oms.mmc.fortunetelling.loverspair.bazihehun";
                    }
                    if (!StringUtils.isEmpty(classPathName)) {
                        PrizeTrans prize = new PrizeTrans(uIdFU, pIdFU, prizeType.getPrizeRuleId(), num,
                                androidProductId);
                        // Stored before the launch so the started module can pick it up;
                        // PrizeFragment.onResume sets it back to null when the list is shown
                        // again.
                        PrizeManager.getInstance().prize = prize;
                        // The module key is mapped to a fully qualified activity class name.
                        String className = new ActivityMapping().activityMap.get(classPathName);// 直接获取要跳转的activity路径
                        DebugConfig.log("actName--" + className);
                        try {
                            // Checks that the activity class is present in this build. When it
                            // isn't, the exception is printed and no activity starts.
                            Class.forName(className);
                            Intent activityIntent = new Intent();
                            activityIntent.setClassName(activity, className);
                            activityIntent.putExtra("LINGJI_ACTIVITY_GO_EXTRA", prize);
                            activity.startActivity(activityIntent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }


                    }
                    break;
            }
            // Sent for every status 0 or 4 tap, whether or not an activity was started.
            MobclickAgent.onEvent(fragment.getActivity(), "奖品与优惠券", "使用");
        }
    }
}
