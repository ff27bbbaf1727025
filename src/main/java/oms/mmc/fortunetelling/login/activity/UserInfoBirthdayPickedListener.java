/*
 * Sends the picked birthday as a profile update, together with the stored userid and password and
 * the current name, sex, work and love; UserInfoUpdateListener handles the reply.
 */
package oms.mmc.fortunetelling.login.activity;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDateTimeView;

final class UserInfoBirthdayPickedListener implements DateSetListener {
  final UserInfoActivity activity;

  UserInfoBirthdayPickedListener(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onDateSet(LunarDateTimeView lunarDateTimeView, int i, int i2, int i3, int i4,
      int i5, String str) {
    // i3 - 1 maps a 1-based month to Calendar's 0-based one, so i3 = 5 sets May; the minute is set
    // to 0.
    this.activity.calendar.set(i2, i3 - 1, i4, i5, 0);
    this.activity.calendar.getTimeZone().toString();
    // Dividing by 1000 turns milliseconds into whole seconds, so 1500 ms becomes "1".
    String valueOf = String.valueOf((this.activity.calendar.getTimeInMillis() / 1000));
    String value = this.activity.manager.getValue("userid");
    String value2 = this.activity.manager.getValue("password");
    String name = this.activity.userInfo.getName();
    String stringBuilder = new StringBuilder().append(this.activity.userInfo.getSex())
        .toString();
    String stringBuilder2 = new StringBuilder().append(this.activity.userInfo.getWork())
        .toString();
    String stringBuilder3 = new StringBuilder().append(this.activity.userInfo.getLove())
        .toString();
    ApiRequests.requestUserProfile(value, value2, name, stringBuilder, stringBuilder2, stringBuilder3,
        valueOf, new UserInfoUpdateListener(this.activity));
  }
}
