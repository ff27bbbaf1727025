/*
 * Holds references to the widgets of one message row for MessageAdapter: header texts, reply
 * texts, five score progress bars with their labels, and the row's buttons. It keeps the adapter
 * it was made for, and the two-argument constructor ignores its byte and delegates to the
 * one-argument one.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ViewHolder {
   View divider;
   TextView titleText;
   TextView timeText;
   TextView userNameText;
   TextView jianyiText;
   TextView yijiText;
   ImageView typeIcon;
   TextView keywordText;
   TextView jixiongText;
   TextView resultText;
   Button deleteButton;
   LinearLayout topLayout;
   LinearLayout bottomLayout;
   Button replyButton;
   Button shareButton;
   TextView fortuneText;
   TextView overallText;
   ProgressBar overallBar;
   TextView overallLabel;
   TextView loveText;
   TextView workLabel;
   ProgressBar loveBar;
   TextView loveLabel;
   ProgressBar workBar;
   ProgressBar wealthBar;
   TextView wealthLabel;
   ProgressBar healthBar;
   TextView healthLabel;
   Button copyButton;
   final MessageAdapter adapter;

   ViewHolder(MessageAdapter adapter) {
      this.adapter = adapter;
   }

   ViewHolder(MessageAdapter adapter, byte unused) {
      this(adapter);
   }
}
