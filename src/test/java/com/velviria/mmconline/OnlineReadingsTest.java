package com.velviria.mmconline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.mmconline.data.UserDataStore;
import com.velviria.mmconline.data.person.PersonUtils;
import com.velviria.mmconline.view.YunShiProgressBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;
import oms.mmc.user.PersonMap;
import oms.mmc.web.WebIntentParams;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Online readings as the host opens them (SchemeRouter, module "online"): today's fortune, the full
 * fortune page, persons, buying a one-person report that stays unpaid, the couple
 * match, answered by the local server; and the fortune's failure path when the server is down.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnlineReadingsTest {

    private LocalServer server;
    private Application app;
    private PersonMap person;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        VolleyHttpClient.getInstance(app);
        Calendar c = Calendar.getInstance();
        c.set(1990, Calendar.MARCH, 5, 14, 0, 0);
        person = PersonMap.newInstance("张三", 1, c.getTimeInMillis(), 0, "SDK");
        UserDataStore.savePerson(app, person);
        PersonUtils.saveSelectedPersonKey(app, person.getID());
    }

    /** The host's route for module "online" with the given data: the intent it starts above MainActivity. */
    private Intent route(String data) {
        new SchemeRouter().openComponent(app, "{\"modulename\":\"online\",\"data\":\"" + data + "\"}");
        Intent target = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return target;
    }

    private OnLineMeaFragment openHome() throws Exception {
        Intent intent = route("");
        assertEquals(LingHitOnLineMeaActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(LingHitOnLineMeaActivity.class, intent).setup().get();
        return (OnLineMeaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.com_velviria_frame_container);
    }

    @Test
    public void todaysFortuneThenFullPage() throws Exception {
        OnLineMeaFragment home = openHome();
        ServerTestSupport.await(() -> home.yunshiLayout.getVisibility() == View.VISIBLE
                && home.loadingView.getVisibility() == View.GONE);
        String title = home.yunshiUserNameText.getText().toString();
        assertTrue(title, title.matches("张三的今日运势：[6-9][0-9]分"));
        assertEquals(View.VISIBLE, home.yunshiMoreText.getVisibility());

        home.yunshiMoreText.performClick();
        Intent web = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        String url = ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).url;
        assertTrue(url, url.contains("?name=" + Uri.encode("张三") + "&bir=" + person.getDateTime() / 1000));
    }

    @Test
    public void todaysFortuneIsFoundWhenTheDeviceWritesArabicDigits() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("zh-CN-u-nu-arab"));
        try {
            OnLineMeaFragment home = openHome();
            ServerTestSupport.await(() -> home.yunshiLayout.getVisibility() == View.VISIBLE
                    || home.loadFailView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, home.yunshiLayout.getVisibility());
            String title = home.yunshiUserNameText.getText().toString();
            assertTrue(title, title.matches("张三的今日运势：[6-9][0-9]分"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void fortuneBarFillFadesGentlyAndTakesANewColour() {
        YunShiProgressBar bar = new YunShiProgressBar(app, 80);
        bar.measure(300, 16);
        bar.layout(0, 0, 300, 16);
        List<Integer> fills = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 16, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                fills.add(paint.getColor());
            }
        };
        for (int frame = 0; frame <= 80; frame++) {
            bar.draw(canvas);
        }
        // the fill fades a little each frame but is still seen when the bar reaches its score
        assertEquals(255, Color.alpha(fills.get(0)));
        for (int frame = 1; frame <= 80; frame++) {
            int alpha = Color.alpha(fills.get(frame));
            assertTrue("frame " + frame + " alpha " + alpha, alpha > 0 && alpha < Color.alpha(fills.get(frame - 1)));
        }

        // a new colour is taken by the fill as well as by the score text
        bar.setColor(Color.BLUE);
        bar.setProgress(80);
        bar.draw(canvas);
        assertEquals(Color.BLUE, (int) fills.get(fills.size() - 1));

        // a score of 0 draws an empty bar and the text "0" beside it
        List<Float> textX = new ArrayList<>();
        Canvas zero = new Canvas(Bitmap.createBitmap(300, 16, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                textX.add(x);
            }
        };
        bar.setProgress(0);
        bar.draw(zero);
        assertTrue(textX.toString(), !Float.isNaN(textX.get(0)));
    }

    @Test
    public void fortuneFailsWhenServerIsDown() throws Exception {
        ApiConfig.setBaseUrl("http://127.0.0.1:1");
        OnLineMeaFragment home = openHome();
        ServerTestSupport.await(() -> home.loadFailView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.yunshiLayout.getVisibility());
        assertEquals(app.getString(R.string.com_velviria_pay_retry_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPersonReturnsItToHome() throws Exception {
        OnLineMeaFragment home = openHome();
        home.getView().findViewById(R.id.com_velviria_online_change_user_btn).performClick();
        Intent manage = shadowOf(home.getActivity()).getNextStartedActivityForResult().intent;
        Activity manager = Robolectric.buildActivity(OnLineUserManagerActivity.class, manage).setup().get();
        EditText name = manager.findViewById(R.id.com_velviria_online_user_name_et);
        View look = manager.findViewById(R.id.com_velviria_online_user_look_btn);

        name.setText("Tom");
        look.performClick();
        assertEquals(app.getString(R.string.com_velviria_online_name_limit_str), ShadowToast.getTextOfLatestToast());

        name.setText("李四");
        look.performClick();
        assertTrue(manager.isFinishing());
        String key = shadowOf(manager).getResultIntent().getStringExtra("ext_data");
        assertEquals("李四", UserDataStore.getPersonById(app, key).getName());
        assertEquals(key, PersonUtils.getSelectedPersonKey(app));

        // the home screen takes the chosen person back and shows it
        shadowOf(home.getActivity()).receiveResult(manage, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        ServerTestSupport.await(() -> home.personMap != null && "李四".equals(home.personMap.getName()));
    }

    @Test
    public void buyReportRegistersUnpaidOrderOnce() throws Exception {
        OnLineMeaFragment home = openHome();
        // the paid reports are listed by name
        View qiuzhi = home.getView().findViewById(R.id.com_velviria_online_qiuzhi);
        assertEquals(app.getString(R.string.com_velviria_online__qiuzhi_title),
                ((android.widget.TextView) qiuzhi.findViewById(R.id.com_velviria_online_item_three_title1)).getText().toString());
        home.getView().findViewById(R.id.com_velviria_online_bazi_jinpi).performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(OnLineMeaDetailActivity.class.getName(), intent.getComponent().getClassName());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the detail screen's start, taken above
        }
        OnLineMeaDetailActivity detail = Robolectric.buildActivity(OnLineMeaDetailActivity.class, intent).setup().get();
        int before = server.store.table("orders").size();

        detail.findViewById(R.id.com_velviria_online_user_look_btn).performClick();
        ServerTestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), pay.getComponent().getClassName());
        WebIntentParams params = pay.getParcelableExtra("com_velviria_web_intent_params");
        List<JSONObject> orders = server.store.table("orders").find(o -> "online_bazijingpi_default".equals(o.optString("pay_point")));
        assertEquals(before + 1, server.store.table("orders").size());
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals(false, order.optBoolean("paid"));
        assertEquals("张三", order.optString("username"));
        assertNotNull(params.payContent);
        assertTrue(params.url.endsWith(order.optString("orderid")));

        // the order id is kept on the person: a second tap opens the same pay page with no new order
        detail.findViewById(R.id.com_velviria_online_user_look_btn).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(params.url, ((WebIntentParams) again.getParcelableExtra("com_velviria_web_intent_params")).url);
        assertEquals(before + 1, server.store.table("orders").size());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void coupleMatchRegistersUnpaidOrder() throws Exception {
        Intent intent = route("4");
        assertEquals(OnLineMeaHehunActivity.class.getName(), intent.getComponent().getClassName());
        Activity hehun = Robolectric.buildActivity(OnLineMeaHehunActivity.class, intent).setup().get();
        ((EditText) hehun.findViewById(R.id.com_velviria_online_male_name_et)).setText("张三");
        ((EditText) hehun.findViewById(R.id.com_velviria_online_female_name_et)).setText("李梅");

        android.widget.Button match = hehun.findViewById(R.id.com_velviria_online_hehun_btn);
        assertEquals(app.getString(R.string.com_velviria_online_hehun_title), match.getText().toString());
        match.performClick();
        ServerTestSupport.await(() -> shadowOf(hehun).peekNextStartedActivity() != null);
        Intent pay = shadowOf(hehun).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), pay.getComponent().getClassName());
        List<JSONObject> orders = server.store.table("orders").find(o -> "李梅".equals(o.optString("woman_name")));
        assertEquals(1, orders.size());
        assertEquals("张三", orders.get(0).optString("man_name"));
        assertEquals(false, orders.get(0).optBoolean("paid"));
    }
}
