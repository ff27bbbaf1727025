/*
 * Handles the qianMingDialog buttons, and only BUTTON_POSITIVE does any work. It copies the page
 * fu's userLabel onto the paid fu, saves it by fuId, rebinds the current item, closes the dialog
 * and tracks an event. For index 0 it also saves the date held in the date view's tag along with
 * the two texts. A paid fu that passes isQingfu but neither isKaiguang nor isJiachi then gets a
 * highlight guide, whose tap goes to KaiGuangGuideClickListener.
 */
package oms.mmc.fortune;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.guide.highlight.HighLightManager;
import oms.mmc.fu.module.order.FuOrderManager;
import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.launch.LingFuPrefs;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lib_highlight.HighLightView.LOCATIONTYPE;
import oms.mmc.lib_highlight.HighLightView.MASK_TYPE;
import oms.mmc.lingji.plug.R;

final class QianMingConfirmListener implements DialogInterface.OnClickListener {

    final FyLingFuActivity activity;
    /**
     * Index 0 selects the branch that saves the date, and in that case dateView must carry a
     * Calendar in its tag.
     */
    final int index;
    final TextView dateView;
    final String dateText;
	final String extraText;

    QianMingConfirmListener(FyLingFuActivity activity, int index, TextView dateView,String dateText, String extraText) {
        this.activity = activity;
        this.index = index;
        this.dateView = dateView;
        this.dateText = dateText;
		this.extraText = extraText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case DialogInterface.BUTTON_POSITIVE:
            // The label is copied first, so the value saved and rebound below is the one just
            // edited on the page fu.
            activity.paidFu.userLabel = activity.lingFu.userLabel;
            FuOrderManager.saveUserLabel(activity, activity.paidFu.userLabel, activity.paidFu.fuId);
            LingFuLayout layout = activity.layout;
            // Rebinds the item at the layout's current position and centre so it shows the new
            // label.
            layout.adapter.bindItem(layout.getCurrentPostion(), layout.getCurrentCentre(), layout.bottomBar, 0, true);
            activity.qianMingDialog.dismiss();
            FuAnalytics.trackEvent(activity, "填写资料", "填写资料");


            new StringBuilder("[qianming] label= ").append(activity.paidFu.userLabel.toJson().toString());

            if (index == 0) {
                // Values come from the Calendar stored in the view's tag and are saved as strings.
                // MONTH is zero-based, so a March date is stored as month 2.
                Calendar lunar = (Calendar) dateView.getTag();
                new StringBuilder("lunar =新year:").append(lunar.get(Calendar.YEAR)).append(" month:")
                        .append(lunar.get(Calendar.MONTH) + 1).append(" day:").append(lunar.get(Calendar.DAY_OF_MONTH))
                        .append(" hour:").append(lunar.get(Calendar.HOUR_OF_DAY));
                
                String mYear = lunar.get(Calendar.YEAR) + "";
                String mMonth = lunar.get(Calendar.MONTH) + "";
                String mDay = lunar
                        .get(Calendar.DAY_OF_MONTH) + "";
                String hour = lunar.get(Calendar.HOUR_OF_DAY) + "";
                LingFuPrefs.saveUserMessage(activity, dateText, mYear,
                        mMonth, mDay, hour, extraText);
            }

            // The guide is shown only for a fu that passes isQingfu and neither isKaiguang nor
            // isJiachi.
            if (activity.paidFu.isQingfu() && !activity.paidFu.isKaiguang() && !activity.paidFu.isJiachi()) {
                // 只请了符时，显示高亮引导
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fy_yindaotip22);
                ImageView imageView = new ImageView(activity);
                imageView.setImageBitmap(bitmap);

                // The highlight uses the activity's padding and closes on click. It places the tip
                // at the top with a rounded-rect mask and shifts the tip by -13.
                HighLightView highLightView = new HighLightView(activity);
                highLightView.padding = activity.highlightPadding;
                highLightView.clickDismiss = true;
                HighLightView tipView = highLightView.setTipView(imageView);
                tipView.locationType = LOCATIONTYPE.TOP;
                tipView.maskType = MASK_TYPE.ROUNDRECT;
                tipView.id = 0;
                HighLightView maskview = tipView.setTipOffset(-13);
                // A tap on the tip image runs the confirm action, recycles this bitmap and removes
                // the highlight.
                imageView.setOnClickListener(new KaiGuangGuideClickListener(this, bitmap, maskview));
                new HighLightManager(activity).show(maskview);
            }

            // Records the page fu's id as the selected type after every positive click, whether or
            // not the guide was shown.
            LingFuDataUtils.selectedType = activity.lingFu.getId();
            break;

            default:
            break;
        }
    }
}
