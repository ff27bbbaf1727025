package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;
import oms.mmc.lingji.plug.R;

/** signing a bought talisman; a name over 4 characters is refused, a valid one is kept with the talisman. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class SignTest {

    /** nineoldandroids keeps its frame handler and running animations per thread across tests */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

    private static void reload(FuManager manager) throws InterruptedException {
        List<List<LingFuWrapper>> before = manager.getLingFuList();
        manager.requestLingFu();
        for (int i = 0; i < 200 && manager.getLingFuList() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // taps the sign area, fills the signing dialog's birth time (1990-03-08 09:00) and gives its name field
    private static TextView openSignDialogWithABirthTime(FyLingFuActivity page, View sign) {
        page.onClick(sign);
        TextView time = (TextView) page.qianMingDialog.contentLayout.findViewById(R.id.fy_fu_qianming_text_time);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MARCH, 8, 9, 0);
        time.setTag(birth);
        time.setText("庚午年己卯月");
        return (TextView) page.qianMingDialog.contentLayout.findViewById(R.id.fy_fu_qianming_edit_name);
    }

    // the signing dialog is an MMCAlertDialog with a custom view; its right button reaches the page's listener
    @Test
    public void aSignatureIsCheckedThenKeptWithTheTalisman() throws Exception {
        FyLingFuActivity page = CharmPages.pageWithABoughtCharm(2, 0, "signed-charm");
        FuManager manager = FuManager.getInstance(page);

        View sign = new View(page);
        sign.setId(R.id.fy_fu_item_top_image);
        TextView name = openSignDialogWithABirthTime(page, sign);
        name.setText("张三丰五六");
        page.qianMingDialog.rightButton.performClick();
        assertEquals(page.getString(R.string.fy_lingfu_qianming_notice_name), ShadowToast.getTextOfLatestToast());

        name.setText("张三");
        page.qianMingDialog.rightButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!page.qianMingDialog.isShowing());

        reload(manager);
        LingFu kept = LingFuDataUtils.findFuById(manager.getLingFuList(), 1, 0).list.get(0);
        assertEquals("张三", kept.userLabel.name);
        assertEquals("庚午年己卯月", kept.userLabel.time);
    }

    // the signed birth date is saved as the default and comes back with the same month when the dialog opens again
    @Test
    public void theSavedBirthDateComesBackInTheSameMonth() throws Exception {
        FyLingFuActivity page = CharmPages.pageWithABoughtCharm(2, 0, "signed-again");
        View sign = new View(page);
        sign.setId(R.id.fy_fu_item_top_image);
        TextView name = openSignDialogWithABirthTime(page, sign);
        name.setText("张三");
        page.qianMingDialog.rightButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        page.onClick(sign);
        TextView again = (TextView) page.qianMingDialog.contentLayout.findViewById(R.id.fy_fu_qianming_text_time);
        Calendar reloaded = (Calendar) again.getTag();
        assertEquals(1990, reloaded.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, reloaded.get(Calendar.MONTH));
        assertEquals(8, reloaded.get(Calendar.DAY_OF_MONTH));
    }
}
