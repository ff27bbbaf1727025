/*
 * Handles the server reply to a gong-ping exchange request made through a GongPingClickListener.
 * Every field it touches lives on that listener or on the listener's own owner: the click lock,
 * the activity, the user service and the open dialog. A successful status grants the reward for
 * the listener's offer id, refreshes the user and closes the dialog. Code 21011 opens a tips
 * dialog on the activity instead. Any other reply or a transport error only shows a network toast.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.CancelClickListener;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.UserScoreClickListener;
import oms.mmc.lingji.plug.R;

final class ExchangeCallback implements HttpCallback
{
    ExchangeCallback(GongPingClickListener gongpingclicklistener)
    {
        super();
        owner = gongpingclicklistener;
    }

    @Override
    public final void onFinish()
    {
        // Unlocks clicks on the owner so the user can send another exchange.
        owner.owner.clickable = true;
    }

    @Override
    public final void onError(HttpError httperror)
    {
        Toast.makeText(owner.owner.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onStart(HttpRequest request)
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The raw body is a String and is parsed into an ApiResult; the obj variable is reused to
        // hold it.
        obj = ResponseParser.parseStatus((String)obj);
        if(((ApiResult) (obj)).isSuccess())
        {
            owner.owner.addGongPingReward(owner.offerId);
            Toast.makeText(owner.owner.activity, R.string.qifu_qingxian_duihuan_success, Toast.LENGTH_SHORT).show();
            // Refresh only when a user is loaded, so no refresh runs for a missing user.
            if(owner.owner.userService.getUserInfo() != null)
                owner.owner.userService.refreshUserInfo();
            owner.owner.dialog.dismiss();
            return;
        }
        // Not enough score: show the tips dialog for getting more
        if(((ApiResult) (obj)).getCode() == 21011)
        {
            obj = owner.owner.activity;
            Dialog dialog = owner.owner.dialog;
            // The activity keeps a single tips dialog, created on first need and reused after
            // that; its content view is set again each time.
            if(((MainActivity) (obj)).dialog == null)
                ((MainActivity) (obj)).dialog = new Dialog(((MainActivity) (obj)), R.style.qifu_xian_dialog);
            ((MainActivity) (obj)).dialog.setContentView(R.layout.qifu_get_score_tips_dialog);
            Button button = (Button)((MainActivity) (obj)).dialog.findViewById(R.id.qifutai_score_cancelBtn);
            Button button1 = (Button)((MainActivity) (obj)).dialog.findViewById(R.id.qifutai_score_confirmBtn);
            button.setOnClickListener(new CancelClickListener(((MainActivity) (obj))));
            // The confirm button also gets the owner's open dialog, so its handler can act on it
            // as well as on the activity.
            button1.setOnClickListener(new UserScoreClickListener(((MainActivity) (obj)), dialog));
            ((MainActivity) (obj)).dialog.show();
            return;
        } else
        {
            // Any other result code, known or not, is reported as a network problem.
            Toast.makeText(owner.owner.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
            return;
        }
    }

    final GongPingClickListener owner;
}
