package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.hexagramssing.zhougong.MainActivity;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.lingji.plug.R;
import server.LocalServer;
import server.ServerTestSupport;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/** dream categories → a keyword → Zhou Gong is asked about it; an answer is shared as a picture, and a long press shares or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class DreamBrowseShareTest {
    private LocalServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void pick(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the chat, picks the second category's first keyword and waits for Zhou Gong's answer. */
    private CommunicationFragment askByCategory() throws Exception {
        activity.findViewById(R.id.cesuan_button_main).performClick();
        ShadowLooper.idleMainLooper();
        CommunicationFragment chat = (CommunicationFragment) shown();
        chat.getView().findViewById(R.id.show_dreamType_imageView_communication).performClick();
        ShadowLooper.idleMainLooper();
        pick((AdapterView<?>) shown().getView().findViewById(R.id.type_of_dream_gridView_type), 1);
        ShadowLooper.idleMainLooper();
        pick((AdapterView<?>) shown().getView().findViewById(R.id.type_resolution_of_dream_listView_type_resolution), 0);
        waitFor(() -> {
            DreamMessage last = chat.messages.get(chat.messages.size() - 1);
            return last.type == 1 && "蛇".equals(last.keyword);
        });
        return chat;
    }

    private static View laidOut(View row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        return row;
    }

    @Test
    public void aKeywordFromTheCategoriesIsAskedAndAnswered() throws Exception {
        int asked = server.store.table("plugin_dreams").find(d -> "蛇".equals(d.optString("content"))).size();
        CommunicationFragment chat = askByCategory();
        assertTrue(chat == shown());
        assertEquals("蛇", chat.messages.get(chat.messages.size() - 2).keyword);
        assertEquals(asked + 1, server.store.table("plugin_dreams").find(d -> "蛇".equals(d.optString("content"))).size());
        // the answer card shows the server's reading of the dream and its scores
        View answer = laidOut(chat.messageAdapter.getView(chat.messageAdapter.getCount() - 1, null, chat.messageList));
        String reading = ((TextView) answer.findViewById(R.id.yiji_jiexi_textView_answer)).getText().toString();
        assertTrue(reading, reading.startsWith("梦见蛇，"));
        DreamMessage last = chat.messages.get(chat.messages.size() - 1);
        assertTrue(last.overallScore >= 50);
        assertEquals(last.overallScore + "%", ((TextView) answer.findViewById(R.id.zonghe_zhishu_textView_answer)).getText().toString());
    }

    @Test
    public void anAnswerIsSharedAsAPictureAndALongPressDeletesIt() throws Exception {
        CommunicationFragment chat = askByCategory();
        int last = chat.messageAdapter.getCount() - 1;
        View answer = laidOut(chat.messageAdapter.getView(last, null, chat.messageList));
        answer.findViewById(R.id.pengyou_quan_button_answer).performClick();
        Intent moments = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.dream_mengjian) + "蛇"));
        assertTrue(moments.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        answer.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // its choices (made in the chat's light theme, so dark words) stand on a light dialog
        assertTrue(Screens.lightTheme(dialog.getContext()));
        ((RadioGroup) dialog.findViewById(R.id.select_mode_radioRroup_mode_select)).check(R.id.share_result_radioButton_mode_select);
        dialog.findViewById(R.id.pay_confirm_button_mode_select).performClick();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("蛇"));

        int before = chat.messages.size();
        answer.performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.select_mode_radioRroup_mode_select)).check(R.id.delete_record_radioButton_mode_select);
        dialog.findViewById(R.id.pay_confirm_button_mode_select).performClick();
        waitFor(() -> chat.messages.size() == before - 1);
        assertEquals(0, chat.messages.get(chat.messages.size() - 1).type);
    }
}
