package oms.mmc.fortunetelling.divination.zhugecezi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.divination.zhugecezi.database.CeziDatabase;
import oms.mmc.fortunetelling.divination.zhugecezi.fragment.ResultFragment;
import oms.mmc.lingji.plug.R;

/** three Chinese characters give entry (title and text shown once the loading panel gives way) (strokes 100·1st + 10·2nd + 3rd, wrapped into 1..384); other input is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class ZhugeCeziTest {

    private static void submit(MainActivity page, String text) {
        ((EditText) page.findViewById(R.id.input_content_editText_input)).setText(text);
        page.findViewById(R.id.input_content_button_input).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void threeCharactersGiveTheirEntry() throws Exception {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The enter button must be on screen, not pushed below it by the introduction panel.
        assertTrue(page.findViewById(R.id.jinru_cezi_button_index).getGlobalVisibleRect(new Rect()));
        page.findViewById(R.id.jinru_cezi_button_index).performClick();
        ShadowLooper.idleMainLooper();
        submit(page, "天地");
        assertEquals(page.getString(R.string.cezi_input_tishi1), ShadowToast.getTextOfLatestToast());
        submit(page, "天a人");
        assertEquals(page.getString(R.string.cezi_input_tishi2), ShadowToast.getTextOfLatestToast());
        submit(page, "天地人");
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof ResultFragment);
        TextView poem = (TextView) page.findViewById(R.id.shiju_textView_result);
        for (int i = 0; i < 100 && poem.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        CeziDatabase db = new CeziDatabase(page);
        int id = db.queryJStrokeCount("|天|") * 100 + db.queryJStrokeCount("|地|") * 10 + db.queryJStrokeCount("|人|");
        while (id > 384) id -= 384;
        assertEquals(db.queryShenshuTitle(id), poem.getText().toString());
        assertEquals(db.queryShenshuContent(id), ((TextView) page.findViewById(R.id.jiexi_textView_result)).getText().toString());
        View shownResult = page.findViewById(R.id.cezi_result_layout);
        for (int i = 0; i < 100 && shownResult.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, shownResult.getVisibility());
        db.database.close();
    }
}
