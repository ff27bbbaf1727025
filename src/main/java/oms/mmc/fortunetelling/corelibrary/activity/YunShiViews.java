package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import oms.mmc.widget.graphics.SimpleAnimView;

/**
 * The views of the personal fortune report (layout lingji_user_yunshi).
 */
final class YunShiViews {
    final UserYunShiActivity activity;

    TextView calendar;
    TextView caiyun;
    TextView taohuayun;
    TextView jixingse;
    TextView xingyunshu;
    TextView yi;
    TextView ji;
    TextView kaiyunshiwu;
    TextView duanping;
    TextView shichenTitle;
    TextView score;
    GridView jixiongGrid;
    TextView zhanyan;
    RadioGroup subjectGroup;
    SimpleAnimView chart;
    View loginButton;

    YunShiViews(UserYunShiActivity activity) {
        this.activity = activity;
    }
}
