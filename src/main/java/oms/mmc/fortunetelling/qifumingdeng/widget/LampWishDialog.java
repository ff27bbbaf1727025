/*
 * Full-screen, non-cancelable detail view for one Lamp. The constructor fills the image, name,
 * start and end dates and a remaining-time progress bar from the Lamp, and gets animators for the
 * lamp core and outer images from QingDengFragment. lampState then decides between the no-wish
 * hint and read-only wish fields, and whether the gongfeng button is disabled. Every click comes
 * back to onClick, which closes through closeDialog so both animators are cancelled with the
 * dialog, and hands off to LampNavigator. MyScrollView, ScrollTouchListener and ScrollStopListener
 * together show the scrollbar only while the content is touched or still moving.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.DateHelper;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampDrawables;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.fortunetelling.qifumingdeng.module.qingdeng.QingDengFragment;
import oms.mmc.lingji.plug.R;

/**
 * 灯的详细内容展现dialog，包括普通灯、过期灯和许愿灯
 */
public final class LampWishDialog extends FullScreenDialog implements
        android.view.View.OnClickListener {


    /**
     * Needed as an Activity for string lookups and for the LampNavigator calls that open other
     * screens.
     */
    private Activity activity;
    private Lamp lamp;
    private ImageView lampIcon;
    private TextView lampBox;
    /**
     * Read by the switch at the end of the constructor; values outside 1 to 4 hit default and
     * leave the layout as inflated.
     */
    private int lampState;
    private TextView beginTimeView;
    private TextView endTimeView;
    /**
     * Held so closeDialog can cancel both animators before dismissing.
     */
    private ObjectAnimator xinAnimator;
    private ObjectAnimator waiAnimator;

    private ProgressBar progressBar;
    private TextView noWishView;
    private LinearLayout hasWishView;
    private EditText personEdit;
    private EditText wishForEdit;
    private EditText wishEdit;
    private Button qifuButton;
    private Button gongfengButton;
    private ImageView closeButton;

    /**
     * 无论哪种灯都显示 1. 上方灯图片 2. 灯的名称 3. 灯的创建时间和结束时间 4. 加灯油进度条 5.
     * 许愿模块，有许愿的信息或无许愿的提示
     *
     * @param context   必须是Activity
     * @param lamp      灯的信息，具体见Lamp类
     * @param lampState 1 普通灯，2 过期灯，3 普通许愿灯，4 过期许愿灯
     */
    public LampWishDialog(Context context, Lamp lamp, int lampState) {
        super(context);
        // The cast throws ClassCastException when the context is not an Activity, e.g. an
        // application context.
        activity = (Activity) context;
        this.lamp = lamp;
        this.lampState = lampState;
        setContentView(R.layout.qifumingdeng_layout_qiandeng_lamp_detail);
        setFullScreen();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        lampIcon = (ImageView) findViewById(R.id.qifu_qingdeng_lamp);
        lampBox = (TextView) findViewById(R.id.qifu_qingdeng_lamp_box);
        beginTimeView = (TextView) findViewById(R.id.qiandeng_detail_beginTime);
        endTimeView = (TextView) findViewById(R.id.qiandeng_detail_endTime);
        xinAnimator = QingDengFragment.animateLampCore((ImageView) findViewById(R.id.qingdeng_top_lamp_xin));
        waiAnimator = QingDengFragment.animateLampOuter((ImageView) findViewById(R.id.qingdeng_top_lamp_wai));

        // 触摸时显示滚动条，滚动停止后隐藏
        MyScrollView scroll = (MyScrollView) findViewById(R.id.qiandeng_detail_scrollView);
        // ScrollTouchListener shows the scrollbar on touch down and starts stop polling on touch
        // up; ScrollStopListener hides the scrollbar once polling sees no movement.
        scroll.setOnTouchListener(new ScrollTouchListener(this, scroll));
        scroll.setOnScrollStoppedListener(new ScrollStopListener(this, scroll));

        // 进度为剩余秒数占整个灯期秒数的比例
        progressBar = (ProgressBar) findViewById(R.id.qiandeng_detail_progressAdd);
        progressBar.setIndeterminate(false);
        // Remaining time in milliseconds; it becomes negative once the end time has passed.
        long left = lamp.getEndLampTime() - System.currentTimeMillis();
        // The whole lamp period in seconds. Begin to end of 30 days gives 2,592,000; with 10 days
        // left, second is 864,000 and the bar is one third full. Whole seconds keep both values
        // within int range for periods up to about 68 years.
        int total = (int) ((lamp.getEndLampTime() - lamp.getBeginLampTime()) / 1000);
        int second = (int) (left / 1000);
        progressBar.setMax(total);
        // ProgressBar clamps a negative second to 0, so an expired lamp shows an empty bar.
        progressBar.setProgress(second);
        noWishView = (TextView) findViewById(R.id.qiandeng_detail_noWish);
        hasWishView = (LinearLayout) findViewById(R.id.qiandeng_detail_hasWish);
        personEdit = (EditText) findViewById(R.id.qiandeng_detail_qingdengMan);
        wishForEdit = (EditText) findViewById(R.id.qiandeng_detail_wishFor);
        wishEdit = (EditText) findViewById(R.id.qiandeng_detail_wish);
        qifuButton = (Button) findViewById(R.id.qiandeng_detail_btn_qf);
        gongfengButton = (Button) findViewById(R.id.qiandeng_detail_btn_gf);
        closeButton = (ImageView) findViewById(R.id.qiandeng_detail_close);
        qifuButton.setOnClickListener(this);
        gongfengButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The progress bar also acts as a button; onClick sends a tap on it to the pay page.
        progressBar.setOnClickListener(this);
        lampBox.setText(lamp.getLampName());
        ImageLoaderHolder.getInstance().displayImage(lamp.getLampImageUrl(), lampIcon, LampDrawables.getLampDrawable(lamp.getLampName()));
        // The start date shown comes from getCrateLampTime, while the progress bar uses
        // getBeginLampTime; both dates use the same year-month-day pattern.
        String begin = DateHelper.formatDateWithPattern(lamp.getCrateLampTime(), "yyyy年MM月dd日");
        beginTimeView.setText(String.format(activity.getString(R.string.qiandeng_detail_begin_time), begin));
        String end = DateHelper.formatDateWithPattern(lamp.getEndLampTime(), "yyyy年MM月dd日");
        endTimeView.setText(String.format(activity.getString(R.string.qiandeng_detail_end_time), end));
        // States 3 and 4 need lamp.getWish() to be non-null. The three fields are filled and then
        // disabled, so the wish is shown read-only.
        if (lampState == 3 || lampState == 4) {
            personEdit.setText(lamp.getWish().getWishPersonName());
            personEdit.setEnabled(false);
            wishForEdit.setText(lamp.getWish().getWishFor());
            wishForEdit.setEnabled(false);
            wishEdit.setText(lamp.getWish().getWish());
            wishEdit.setEnabled(false);
        }

        // Each state only changes visibility and button setup. States 2 and 4 also turn the
        // gongfeng button into disabled text built by buildGongfengText.
        switch (lampState) {
            case 1:
                // 普通灯
                noWishView.setVisibility(View.VISIBLE);
                hasWishView.setVisibility(View.GONE);
                break;
            case 2:
                // 过期灯
                noWishView.setVisibility(View.VISIBLE);
                hasWishView.setVisibility(View.GONE);
                // A transparent background and a zero shadow make the button look like plain text.
                gongfengButton.setBackgroundColor(0x00000000);
                gongfengButton.setShadowLayer(0, 0, 0, 0x00000000);
                gongfengButton.setText(buildGongfengText());
                // Disabled, so onClick never receives a click from it for expired lamps.
                gongfengButton.setEnabled(false);
                break;
            case 3:
                // 普通许愿灯
                noWishView.setVisibility(View.GONE);
                hasWishView.setVisibility(View.VISIBLE);
                // With a wish already recorded, the qifu button is hidden, leaving only the
                // gongfeng and close actions.
                qifuButton.setVisibility(View.GONE);
                break;
            case 4:
                // 过期许愿灯
                noWishView.setVisibility(View.GONE);
                hasWishView.setVisibility(View.VISIBLE);
                qifuButton.setVisibility(View.GONE);
                gongfengButton.setBackgroundColor(0x00000000);
                gongfengButton.setShadowLayer(0, 0, 0, 0x00000000);
                gongfengButton.setText(buildGongfengText());
                gongfengButton.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Every exit path in onClick goes through here, so both animators stop along with the dialog.
     */
    private void closeDialog() {
        waiAnimator.cancel();
        xinAnimator.cancel();
        dismiss();
    }

    /**
     * 构建供奉Text
     *
     * @return 供奉字符串
     */
    private SpannableString buildGongfengText() {
        // The spans below are placed by character position in the formatted string, so they depend
        // on the resource text around gfXian.
        String gongfengXian = lamp.getGfXian();
        String format = String.format(getContext().getResources().getString(
                R.string.qiandeng_detail_dialog_has_gf), gongfengXian);
        SpannableString sp = new SpannableString(format);
        // Gives the first five characters the normal text colour.
        sp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(
                R.color.dialog_text_color)), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Gives the last two characters the normal text colour.
        sp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(
                R.color.dialog_text_color)), format.length() - 2, format.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colours everything between red, including the inserted gfXian; a 12-character result,
        // for example, gets red on indices 5 to 9. The formatted text must be at least 7
        // characters long for these ranges to be valid.
        sp.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(
                R.color.dialog_text_red_color)), 5, format.length() - 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }

    @Override
    public void onClick(View v) {
        // This lamp's order id is passed on to both the pay page and the wish screen.
        if (v == progressBar) {
            closeDialog();
            LampNavigator.openPayPage(activity, lamp.getOrderId(), false, false);
        } else if (v == qifuButton) {
            closeDialog();
            LampNavigator.openWishActivity(activity, lamp.getOrderId());
        } else if (v == gongfengButton) {
            // Unlike the other branches, this one opens the main screen before closing the dialog.
            LampNavigator.openMainActivity(activity);
            closeDialog();
        } else if (v == closeButton) {
            // Only dismisses the dialog and stops the animators, without navigating anywhere.
            closeDialog();
        }
    }
}
