package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.MMCApplication;
import oms.mmc.pay.wxpay.WxPayListener;

/** what WeChat sends back reaches the app: a shown message toasts its extInfo, a pay reply reaches the pay listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXCallbackTest {

    @After
    public void clear() {
        MMCApplication.setupWXPayFinish();
    }

    private static Intent fromWeChat(Class<?> target, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("_wxapi_command_type", type);
    }

    @Test
    public void showMessageToastsExtInfoAndGetMessageOpensTheApp() {
        Intent show = fromWeChat(WXEntryActivity.class, 4).putExtra("_wxappextendobject_extInfo", "今日运势");
        WXEntryActivity shown = Robolectric.buildActivity(WXEntryActivity.class, show).create().get();
        assertEquals("今日运势", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isFinishing());

        WXEntryActivity asked = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, 3)).create().get();
        Intent launch = shadowOf(asked).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.corelibrary.activity.WelComeActivity", launch.getComponent().getClassName());
    }

    private List<String> pay(int errCode) {
        final List<String> got = new ArrayList<>();
        Activity payer = Robolectric.buildActivity(Activity.class).setup().get();
        MMCApplication.setupWXPayCallBack(payer, new WxPayListener() {
            @Override
            public void onSuccess(String payload) {
                got.add("success " + payload);
            }

            @Override
            public void onFailure(String payload, String code) {
                got.add("failure " + payload + " " + code);
            }

            @Override
            public void onCancel(String payload) {
                got.add("cancel " + payload);
            }
        });
        Intent reply = fromWeChat(WXPayEntryActivity.class, 5)
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_payresp_extdata", "order-42");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, reply).create().get();
        assertTrue(entry.isFinishing());
        return got;
    }

    // the listener held by MMCApplication gets WeChat's pay reply
    @Test
    public void payReplyReachesTheListenerByErrCode() {
        assertEquals("[success order-42]", pay(0).toString());
        assertEquals("[cancel order-42]", pay(-2).toString());
        assertEquals("[failure order-42 -1]", pay(-1).toString());
    }
}
