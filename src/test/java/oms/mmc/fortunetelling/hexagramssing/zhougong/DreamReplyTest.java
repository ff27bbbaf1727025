package oms.mmc.fortunetelling.hexagramssing.zhougong;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.DreamMessageDao;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util.DreamJsonParser;
import oms.mmc.lingji.plug.R;

/** a reply is parsed into the answer card and stored after the question; the seed row stays hidden; the chat shows the newest 10, then the rest on "load more". */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class DreamReplyTest {
    @Test
    public void replyIsParsedAndStoredAfterTheQuestion() {
        Application app = RuntimeEnvironment.getApplication();
        String reply = "{\"status\":1,\"content\":{\"yiji\":\"宜静\",\"jianyi\":\"多休息\",\"jixiong\":\"吉\","
                + "\"yunshi\":[{\"value\":\"85%\"},{\"value\":\"70%\"},{\"value\":\"60%\"},{\"value\":\"90%\"},{\"value\":\"55%\"},{\"value\":\"红\"}]}}";
        DreamMessage question = new DreamMessage();
        question.type = 0;
        question.keyword = "蛇";
        DreamMessageDao.insertMessage(app, question);
        DreamMessage answer = new DreamMessage();
        answer.type = 1;
        answer.keyword = "蛇";
        answer.jixiong = DreamJsonParser.parseJixiong(reply);
        answer.overallScore = DreamJsonParser.parseOverallScore(reply);
        answer.healthScore = DreamJsonParser.parseHealthScore(reply);
        answer.luckyColor = DreamJsonParser.parseColor(reply);
        DreamMessageDao.insertMessage(app, answer);

        List<DreamMessage> messages = DreamMessageDao.loadMessages(app);
        assertEquals(2, messages.size());
        DreamMessage stored = messages.get(1);
        assertEquals(1, stored.type);
        assertEquals("吉", stored.jixiong);
        assertEquals(85, stored.overallScore);
        assertEquals(55, stored.healthScore);
        assertEquals("蛇", messages.get(0).keyword);

        // the chat (which adds its introduction on first opening) shows the newest 10 of 15 under a "load more" row, which then shows the rest
        for (int i = 0; i < 12; i++) {
            DreamMessage older = new DreamMessage();
            older.type = 0;
            older.keyword = "梦" + i;
            DreamMessageDao.insertMessage(app, older);
        }
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        page.findViewById(R.id.cesuan_button_main).performClick();
        ShadowLooper.idleMainLooper();
        ListView chat = (ListView) page.findViewById(R.id.message_listView_communication);
        assertEquals(1, chat.getHeaderViewsCount());
        assertEquals(11, chat.getAdapter().getCount());
        assertEquals("梦11", ((DreamMessage) chat.getAdapter().getItem(9)).keyword);
        chat.getAdapter().getView(0, null, chat).performClick();
        assertEquals(0, chat.getHeaderViewsCount());
        assertEquals(15, chat.getAdapter().getCount());
        assertEquals("蛇", ((DreamMessage) chat.getAdapter().getItem(0)).keyword);
    }

    @Test
    public void fullScoreAndReplyWithoutContentAreRead() {
        String reply = "{\"status\":1,\"content\":{\"yunshi\":[{\"value\":\"100%\"},{\"value\":\"8%\"}]}}";
        assertEquals(100, DreamJsonParser.parseOverallScore(reply));
        assertEquals(8, DreamJsonParser.parseLoveScore(reply));
        String error = "{\"status\":0}";
        assertEquals("", DreamJsonParser.parseYiji(error));
        assertEquals(0, DreamJsonParser.parseOverallScore(error));
        assertEquals("青", DreamJsonParser.parseColor(error));
    }
}
