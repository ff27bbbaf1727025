package oms.mmc.fortunetelling.pray.qifutai.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortune.FyLingFuActivity;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGiftActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** links inside texts: the day dialog's gift text turns $F…#…#$ into a talisman link and $I…#…#$ into an in-app page link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class TextLinksTest {
    MainActivity altar;

    @Before
    public void setUp() {
        AltarTestApp.signIn(1025, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        WishStore.getSession().getGodDao().insertOrReplace(new God(2, "财神", "", "招财进宝", "2", 2, 2));
        altar = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the day dialog for godId and taps the one link in its gift text; returns the page it opened. */
    Intent tapGiftLink(int godId) throws Exception {
        UserGod userGod = new UserGod(30L + godId, godId, 0, 0L, 3, 5, 5, 0, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L,
                -1, 0L, -1, 0L, 0);
        QiFuDayDialog day = new QiFuDayDialog(altar, R.style.qifu_xian_dialog, userGod, 0, 0);
        ServerTestSupport.await(() -> day.messageView.getText() instanceof Spanned
                && ((Spanned) day.messageView.getText()).getSpans(0, day.messageView.length(), ClickableSpan.class).length > 0);
        Spanned text = (Spanned) day.messageView.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(-1, text.toString().indexOf('$'));
        link.onClick(day.messageView);
        return shadowOf(altar).getNextStartedActivity();
    }

    @Test
    public void giftTextLinksOpenATalismanAndTheGiftPacks() throws Exception {
        Intent talisman = tapGiftLink(1);
        assertEquals(FyLingFuActivity.class.getName(), talisman.getComponent().getClassName());
        // $F11#平安符#$: talisman number 11 is type 2 (平安护身), id 0
        assertEquals(2, talisman.getIntExtra("ext_data", 0));
        assertEquals(0, talisman.getIntExtra("ext_data_1", -1));

        Intent gifts = tapGiftLink(2);
        assertEquals(QifuMallGiftActivity.class.getName(), gifts.getComponent().getClassName());
    }
}
