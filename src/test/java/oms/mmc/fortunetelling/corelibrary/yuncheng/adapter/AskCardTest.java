package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

/** the ask-a-question card opens the Q&A pages in WebActivity's Q&A mode. */
@RunWith(RobolectricTestRunner.class)
public class AskCardTest {

    @Test
    public void askCardOpensTheQuestionPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YiQiWenAdapter card = new YiQiWenAdapter(activity);
        RecyclerView.ViewHolder holder = card.onCreateViewHolder(new FrameLayout(activity));
        card.onBindViewHolder(holder);
        holder.itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("web_isyiqiwen", false));
        assertEquals("https://yiqiwen.example/h5/?platform=2", next.getStringExtra("web_url_yiqiwen"));
    }
}
