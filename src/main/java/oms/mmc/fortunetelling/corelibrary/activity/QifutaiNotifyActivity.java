/*
 * Shows a reminder screen whose texts and images depend on the int extra keyed by extraLunarDay.
 * onCreate binds the views and applies one of three variants, for 1, 15 or -1. It logs an
 * analytics event for 1 and 15 only, then attaches the close and open listeners. Any other value
 * keeps the layout's own texts and images.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;

public class QifutaiNotifyActivity extends FragmentHostActivity
{
    private TextView dateText,contentText,text1,text2;
    private Button cancelButton,openButton;
    private ImageView bgImage,iconImage;

  /**
   * Key of the intent extra read in onCreate to choose the variant.
   */
  public static String extraLunarDay = "notify_lunarday";
  int notifyType = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lingji_qifutai_notify_layout);
    this.dateText = ((TextView)findViewById(R.id.lingji_notify_date_text));
    this.contentText = ((TextView)findViewById(R.id.lingji_notify_content));
    this.cancelButton = ((Button)findViewById(R.id.lingji_notify_cancel_button));
    this.openButton = ((Button)findViewById(R.id.lingji_notify_open_button));
    this.text1 = ((TextView)findViewById(R.id.lingji_notify_text1));
    this.text2 = ((TextView)findViewById(R.id.lingji_notify_text2));
    this.bgImage = ((ImageView)findViewById(R.id.lingji_notify_bg));
    this.iconImage = ((ImageView)findViewById(R.id.lingji_notify_icon));
    // A missing extra yields 1, so a launch without it shows the first variant.
    this.notifyType = getIntent().getIntExtra(extraLunarDay, 1);
    if (this.notifyType == 1)
    {
      this.dateText.setText(R.string.lingji_qifutai_notify_text3);
      this.contentText.setText(R.string.lingji_qifutai_notify_text5);
    } 
    else if (this.notifyType == 15)
    {
      this.dateText.setText(R.string.lingji_qifutai_notify_text4);
      this.contentText.setText(R.string.lingji_qifutai_notify_text6);
    }else if (this.notifyType == -1)
    {
        this.dateText.setText(R.string.lingji_qifutai_notify_text11);
        this.contentText.setText(R.string.lingji_qifutai_notify_text12);
        this.text1.setText(R.string.lingji_qifutai_notify_text9);
        this.text2.setText(R.string.lingji_qifutai_notify_text10);
        this.bgImage.setImageResource(R.drawable.lingji_qifutai_notify_bg_fu);
        this.iconImage.setBackgroundResource(R.drawable.lingji_qifutai_notify_fu_icon);
    }
    // The event uses the labels for the first and fifteenth lunar day; -1 and unknown values send
    // no event.
    if (this.notifyType == 1)
        MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey, AnalyticsEventKeys.lunarFirstDayLabel);
    else if (this.notifyType == 15)
        MobclickAgent.onEvent(this, AnalyticsEventKeys.notificationKey, AnalyticsEventKeys.lunarFifteenthDayLabel);
    // Each listener gets this activity in its constructor.
    this.cancelButton.setOnClickListener(new QifutaiNotifyCloseListener(this));
    this.openButton.setOnClickListener(new QifutaiNotifyClickListener(this));
  }
}
