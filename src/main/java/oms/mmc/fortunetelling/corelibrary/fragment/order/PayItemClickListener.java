/*
 * Opens the content behind a tapped paid order, chosen by its importtype. Most types send a plugin
 * package name through the fragment's PluginAppController. "score_charge" opens the score screen
 * for a logged-in user, "yiqiwen" opens a WebActivity, and any other type does nothing. The tapped
 * position indexes fragment.orderItems, which OrderPayFragment fills in the same order as its
 * adapter.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity.DataEntity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class PayItemClickListener implements AdapterView.OnItemClickListener {
    final OrderPayFragment fragment;
    PayItemClickListener(OrderPayFragment orderPayFragment) {
        fragment = orderPayFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // A position past the size of orderItems throws, so the list must stay in step with the
        // adapter.
        DataEntity dataEntity = fragment.orderItems.get(i);
        String importtype = dataEntity.getImporttype();
        String serverid = dataEntity.getServerid();
        String servicecontent = dataEntity.getServicecontent();
        // The literal comes first so that a null importtype matches no branch instead of throwing.
        if ("dadefuyun".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.fate.fu");
        } else if ("bazipaipan".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.tradition_fate.eightcharacters");
        } else if ("ziwei".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.independent.ziwei");
        } else if ("yuncheng2014".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.fate.shengxiaoyuncheng");
        } else if ("zhouyiyaogua".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi");
        } else if ("bazihehun".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.loverspair.bazihehun");
        } else if ("score_charge".equals(importtype)) {
            LingJiUserManager userManager = LingJiUserManager.getInstance();
            // The user is read again at tap time, so a login after the fragment loaded counts;
            // this also updates the user name that requestOrderPage sends.
            fragment.userInfo = userManager.getUserInfo();
            if (fragment.userInfo == null) {
                Toast.makeText(fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(fragment.getActivity(), UserScoreActivity.class);
                fragment.getActivity().startActivity(intent);
            }
        } else if ("yiqiwen".equals(importtype)) {
            Intent intent2 = new Intent(fragment.getActivity(), WebActivity.class);
            // The page opens in its yiqiwen mode, with a title taken from the host activity's
            // resources.
            intent2.putExtra("web_isyiqiwen", true);
            intent2.putExtra("web_title", fragment.hostActivity.getString(R.string.lingji_yiqiwen_title));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.getActivity().startActivity(intent2);
        } else if ("qifumingdeng".equals(importtype)) {
            fragment.orderManager.onMessage("oms.mmc.fortunetelling.qifumingdeng");
        }
    }
}
