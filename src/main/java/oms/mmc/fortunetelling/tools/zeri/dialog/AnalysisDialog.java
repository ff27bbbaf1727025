/*
 * Dialog that shows a full reading for one day: Gregorian and lunar date, yi and ji items, a
 * lunar-day note and the clashing animal. The constructor sizes the window to the screen, looks up
 * six text views and fills each one from an AlmanacUtil call on the given Calendar. Everything is
 * computed once there, so later changes to the calendar are not shown.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.tools.zeri.util.AlmanacUtil;
import oms.mmc.lingji.plug.R;

/**
 * @description 详细解析的弹出窗
 */
public final class AnalysisDialog extends Dialog {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 阳历时间
     */
    private TextView gongliView;

    /**
     * 农历日期
     */
    private TextView nongliView;

    /**
     * 宜事项
     */
    private TextView yiView;

    /**
     * 忌事项
     */
    private TextView jiView;

    /**
     * 胎神
     */
    private TextView taishenView;

    /**
     * 对冲
     */
    private TextView duichongView;

    /**
     * 选择的日期
     */
    private Calendar calendar;
    
    public AnalysisDialog(Context context, Calendar calendar) {
        super(context , R.style.LingJiSubjectDialog);

        this.context = context;
        // Kept by reference and read only inside this constructor.
        this.calendar = calendar;

        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.zeri_yiji_analysis_dialog_layout);

        Window window = getWindow();
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Display d = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Half the screen height and 80% of its width, e.g. a 1920 x 1080 display gives a 960 x
        // 864 pixel window.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);

        gongliView = (TextView)findViewById(R.id.zeri_gongli_textView_zeri_analysis);
        nongliView = (TextView)findViewById(R.id.zeri_nongli_textView_zeri_analysis);
        yiView = (TextView)findViewById(R.id.zeri_yi_textView_zeri_analysis);
        jiView = (TextView)findViewById(R.id.zeri_ji_textView_zeri_analysis);
        taishenView = (TextView)findViewById(R.id.zeri_taishen_textView_zeri_analysis);
        duichongView = (TextView)findViewById(R.id.zeri_duichong_textView_zeri_analysis);

        gongliView.setText(AlmanacUtil.formatDate(this.calendar));
        nongliView.setText(AlmanacUtil.getLunarDateText(this.context , this.calendar));
        yiView.setText(AlmanacUtil.getYiText(this.context , this.calendar));
        jiView.setText(AlmanacUtil.getJiText(this.context , this.calendar));
        taishenView.setText(AlmanacUtil.getLunarDayNote(this.context , this.calendar));
        duichongView.setText(AlmanacUtil.getChongAnimal(this.context , this.calendar));
    }
}
