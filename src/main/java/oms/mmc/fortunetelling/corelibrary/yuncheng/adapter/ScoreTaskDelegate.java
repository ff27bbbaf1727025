/*
 * Renders the score-task card for ValueSeven items, which offers up to two tasks: completing the
 * profile and verifying the email. Each bind fetches the current user, hides each task the user
 * has already done, and wires the two buttons to the profile and email screens.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.core.log.Logger;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.variant.BaseValue;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueSeven;

public final class ScoreTaskDelegate extends BaseItemAdapter {
    Activity activity;
    private LayoutInflater inflater;
    private UserInfo userInfo;

    public ScoreTaskDelegate(Activity activity) {
        super(7);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ScoreTaskViewHolder(inflater.inflate(R.layout.lingji_yuncheng_listview_item_scoretask, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ScoreTaskViewHolder h = (ScoreTaskViewHolder) holder;
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        // Without a user only a log line is written; no visibility or button listener is set on
        // this bind.
        if (userInfo == null) {
            Logger.info("========积分任务item用户信息为空========");
        } else {
            boolean info = userInfo.checkUserInfo();
            int emailCheck = userInfo.getVerifyemail();

            // When both tasks are done this only adds a log line; the card stays in the list with
            // both rows hidden.
            if (emailCheck == 1 && info) {
                Logger.info("========用户信息完整并且邮箱已经验证，不需要这个item========");
            }
            // For example, an incomplete profile with verifyemail 0 shows both rows, and a
            // complete profile with verifyemail 1 hides both. Any verifyemail value other than 1
            // keeps the email row visible.
            if (info) {
                h.item1.setVisibility(View.GONE);
            } else {
                h.item1.setVisibility(View.VISIBLE);
            }

            if (emailCheck == 1) {
                h.item2.setVisibility(View.GONE);
            } else {
                h.item2.setVisibility(View.VISIBLE);
            }

            h.button1.setOnClickListener(new CompleteInfoClickListener(this));
            h.button2.setOnClickListener(new EmailCheckClickListener(this));
        }
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return ((List<BaseValue>) items).get(position) instanceof ValueSeven;
    }
}
