/*
 * Handles a score request reply, with type choosing the branch. On code 1, type 1 marks today as
 * signed, shows a NewYearDialog and refreshes the user, and type 2 stores an aso score of 1 or 0
 * based on the content. On code -33, only type 1 acts, and it only marks today as signed. Any
 * exception thrown while parsing or updating the UI is caught and printed.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.baselibrary.widget.NewYearDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class ScoreCallback extends NoopHttpCallback {
  ScoreCallback(MainActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public final void onResult(String s) {
    super.onResult(s);
    try {
      ApiResult data = ResponseParser.parseResult(s);
      if (data.getCode() == 1) {
        if (this.type == 1) {
          ScorePrefs.markSignedToday(this.activity.getApplicationContext());
          NewYearDialog dialog = new NewYearDialog(this.activity);
          dialog.messageView.setText(this.activity.getString(R.string.lingji_add_scroce_login));
          dialog.iconView.setImageResource(R.drawable.lingji_default_user_jifen);
          dialog.show();
          LingJiUserManager.getInstance().refresh();
        } else if (this.type == 2) {
          new StringBuilder("data.getContent()").append(data.getContent());
          // Matching is by substring, so content such as "11" also counts; null content, or
          // content with no "1", stores 0 without a refresh or broadcast.
          if (data.getContent() != null && data.getContent().contains("1")) {
            ScorePrefs.setUserAsoScore(this.activity, 1);
            LingJiUserManager.getInstance().refresh();
            BroadcastHelper.sendBroadcast(activity, "lingji_userdata_change");
          } else {
            ScorePrefs.setUserAsoScore(this.activity, 0);
          }
        }
      } else if (data.getCode() == -33) {
        // For type 1, code -33 is still recorded as signed today, but no dialog is shown and the
        // user is not refreshed.
        if (this.type == 1) {
          ScorePrefs.markSignedToday(this.activity.getApplicationContext());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final MainActivity activity;
  int type;
}
