package oms.mmc.fortunetelling.hesperian_fate.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.ShareSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.QuestionFragment;
import oms.mmc.lingji.plug.R;

/** once the type is shown, the bottom bar's share button shares a picture of the result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class MbtiShareTest {

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // LingjiShareHelper.shareWithView from the bottom bar
    @Test
    public void theResultIsSharedAsAPicture() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type_of_question", 28);
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), QuestionFragment.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ViewFlipper flipper = (ViewFlipper) page.findViewById(R.id.question_viewFlipper_question);
        String share = page.getString(R.string.lingji_bottom_bar_share);
        for (int n = 1; n <= 28; n++) {
            // tapped as the user does: the answer buttons (ids 0 and 1) sit in the question's group
            flipper.getCurrentView().findViewById(n % 2).performClick();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the page to share shows the type
        assertTrue(((TextView) flipper.getCurrentView().findViewById(R.id.type_of_question_textView_result)).getText().toString().matches("[EI][SN][TF][JP]"));
        ShareSDK.shares.clear();
        Button button = findButton(page.getWindow().getDecorView(), share);
        assertTrue(button.isShown());
        button.performClick();
        for (int i = 0; i < 100 && ShareSDK.shares.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Map<String, Object> shared = ShareSDK.shares.get(0);
        assertEquals(page.getString(R.string.lingji_app_name), shared.get("title"));
        assertTrue(String.valueOf(shared), new File(String.valueOf(shared.get("imagePath"))).length() > 0);
        // the picture is the result page itself (not the fallback logo)
        View shot = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) shot = f.getView();
        }
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(String.valueOf(shared.get("imagePath")));
        assertTrue(shot.getWidth() > 0);
        assertEquals(shot.getWidth() + "x" + shot.getHeight(), picture.getWidth() + "x" + picture.getHeight());
    }
}
