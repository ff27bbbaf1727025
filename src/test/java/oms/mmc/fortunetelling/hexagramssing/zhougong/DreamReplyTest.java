package oms.mmc.fortunetelling.hexagramssing.zhougong;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.DreamMessageDao;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util.DreamJsonParser;

/** PL-16 / PL-18: a reply is parsed into the answer card and stored after the question; the seed row stays hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
    }
}
