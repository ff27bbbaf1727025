/*
 * Starts a payment for a record when the pay dialog's buy button is tapped, then closes that
 * dialog through the manager's payDialog field. It finds the two people, works out the price from
 * online configuration, and passes their names and birth times to the payment helper.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import android.app.Activity;
import android.view.View;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.util.DebugConfig;

final class PayClickListener implements View.OnClickListener {
    final BaziHehunManager outer;
    final RecordMap record;
    final Activity activity;

    PayClickListener(BaziHehunManager baziHehunManager, RecordMap record, Activity activity) {
        this.outer = baziHehunManager;
        this.record = record;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PersonMap male = null;
        PersonMap female = null;
        List<PersonMap> persons = record.getPersons();
        // Gender 1 becomes male and any other value female, with null entries skipped. Both people
        // must be found, or the name lookups below throw.
        for (PersonMap person : persons) {
            if (person != null) {
                if (person.getGender() == 1) {
                    male = person;
                } else {
                    female = person;
                }
            }
        }

        String payStr = OnlineConfigAgent.getInstance().getConfigParams(activity, "");
        // The price defaults to 30. A non-empty config value must be an integer, or
        // Integer.valueOf throws NumberFormatException. Debug builds charge 0.01.
        float price = 30.0f;
        if (!payStr.equals("")) {
            price = Integer.valueOf(payStr).intValue();
        }

        if (DebugConfig.DEBUG) {
            price = 0.01f;
        }

        final String name = String.format("", male.getName(), female.getName());
        LingJiPayHelper.startHehunPay(activity, "", name, "", price, male.getName(), male.getDateTime(), female.getName(), female.getDateTime(), "");
        outer.payDialog.dismiss();
    }
}
