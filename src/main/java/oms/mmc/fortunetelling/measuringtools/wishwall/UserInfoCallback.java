/*
 * Fills a user's profile screen from the user info response. Responses are dropped when the
 * fragment is already destroyed, when the result is null, when the code is not 1, or when no user
 * info was parsed. The parsed UserInfo is kept on the fragment, and then each profile line is
 * written through a formatted string resource. Privacy flags choose whether a line shows the real
 * value or a not-written placeholder.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Calendar;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.CityXmlParser;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.result.UserInfoResult;

/**
 * 获取用户的详细信息回调
 */
final class UserInfoCallback implements ResultCallback {

    final UserInfoFragment fragment;

    UserInfoCallback(UserInfoFragment param1) {
        super();
        this.fragment = param1;
    }

    public void onResult(Object arg8) {
        ApiResult result = (ApiResult)arg8;
        DebugConfig.log(result.toString());
        if((this.fragment.destroyed) || (result == null)
                || (result.getCode() != 1)) {
            return;
        }

        UserInfoResult v1 = UserInfoResult.fromResponse(result);
        UserInfo v0 = v1.userInfo;
        if(v0 == null) {
            return;
        }

        this.fragment.userInfo = v0;
        this.fragment.findView(R.id.progressBar1).setVisibility(View.GONE);
        // No image request is made for a null or empty url, so the head view stays as it was.
        if(!TextUtils.isEmpty(v0.getImagUrl())) {
            this.fragment.loader.displayImage(v0.getImagUrl(), this.fragment.headView);
        }

        int showBirthday = v0.getShowBirhtday();
        int showPhone = v0.getShowPhone();
        int showQQ = v0.getShowQQ();
        String v3 = this.fragment.getString(R.string.lingji_not_write);
        // A flag of 0 shows the placeholder instead of the value, and any other value shows it.
        // The birthday joins year, month and day with dots and no padding, so month 5 and day 7
        // give the year followed by ".5.7".
        String v4 = showBirthday == 0 ? v3 : v0.getYear() + "." + v0.getMonth() + "." + v0.getDay();
        String v5 = showPhone == 0 ? v3 : v0.getMobilePhone();
        // This test is written the other way round but keeps the same rule: a nonzero flag shows
        // the number.
        String v6 = showQQ != 0 ? v0.getQq() : v3;
        this.fragment.qqView.setText(this.fragment.getString(R.string.lingji_custom_qq,
                new Object[] {v6}));
        this.fragment.usernameView.setText(this.fragment.getString(R.string.lingji_custom_nickname,
                new Object[] {v0.getName()}));
        this.fragment.scoreView.setText(this.fragment.getString(R.string.lingji_custom_score,
                new Object[] {Integer.valueOf(v0.getSocre())}));
        this.fragment.birthdayView.setText(this.fragment.getString(R.string.lingji_custom_birthday,
                new Object[] {v4}));
        Calendar v2_1 = Calendar.getInstance();
        // Age is the current calendar year minus the birth year, whatever the birthday flag says.
        // Month and day are not used, so before the birthday in a given year the figure is one
        // more than the exact age.
        this.fragment.ageView.setText(this.fragment.getString(R.string.lingji_custom_age,
                new Object[] {Integer.valueOf(v2_1.get(Calendar.YEAR) - v0.getYear())}));
        this.fragment.phoneView.setText(this.fragment.getString(R.string.lingji_custom_phone,
                new Object[] {v5}));
        // The location codes are compared as text, and the check below treats the text "null" as
        // not set.
        String v3_1 = String.valueOf(v0.getCountry());
        String v4_1 = String.valueOf(v0.getProvince());
        String v5_1 = String.valueOf(v0.getCity());
        // Sex 0 selects the male label, and any other value selects the female one.
        int v0_1 = v0.getSex() == 0 ? R.string.lingji_community_rank_male
                : R.string.lingji_community_rank_famale;
        this.fragment.sexView.setText(this.fragment.getString(R.string.lingji_custom_sex,
                new Object[] {this.fragment.getString(v0_1)}));
        Context v7 = this.fragment.getActivity();
        String v8_1;
        // A city lookup needs all three codes. If any one is missing, the placeholder is shown.
        if(!v3_1.equals("null") && !v4_1.equals("null") && !v5_1.equals("null")) {
            // The city XML is parsed from the raw resource on every call, before getCityName looks
            // up the three codes.
            CityXmlParser.parseCityXml(v7.getResources()
                    .openRawResource(oms.mmc.fortunetelling.baselibrary.R.raw.location));
            v8_1 = CityXmlParser.getCityName(v3_1, v4_1, v5_1);
        }
        else {
            v8_1 = v7.getString(oms.mmc.fortunetelling.baselibrary.R.string.lingji_not_write);
        }

        this.fragment.cityView.setText(this.fragment.getString(R.string.lingji_custom_city,
                new Object[] {v8_1}));
        // getConstellation is used directly as an index into zodiacNames.
        this.fragment.horoscopeView.setText(this.fragment.getString(R.string.lingji_custom_horosopce,
                new Object[] {this.fragment.zodiacNames[v0.getConstellation()]}));
    }
}
