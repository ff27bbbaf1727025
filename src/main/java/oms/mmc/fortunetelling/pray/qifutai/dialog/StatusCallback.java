/*
 * Reads the JSON reply to a gong-ping status request for one offer id and turns its "status" field
 * into feedback. Status 1 shows a toast and grants the reward through the owning PrayGodDialog.
 * Status 50005 and status 50004 each show their own toast. Any other status does nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;

import oms.mmc.lingji.plug.R;

import org.json.JSONObject;

final class StatusCallback implements HttpCallback
{
    StatusCallback(PrayGodDialog praygoddialog, int i)
    {
        super();
        owner = praygoddialog;
        offerId = i;
    }

    @Override
    public final void onFinish()
    {
        // Lets the owner accept clicks again once the request ends.
        owner.clickable = true;
    }

    @Override
    public final void onError(HttpError httperror)
    {
        Toast.makeText(owner.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onStart(HttpRequest request)
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        obj = (String)obj;
        try
        {
            obj = new JSONObject(((String) (obj)));
            // getInt throws when "status" is missing or not a number; the catch below then ends
            // the call without any message.
            int i = ((JSONObject) (obj)).getInt("status");
            if(i == 1)
            {
                Toast.makeText(owner.activity, R.string.qifu_gongping_fuzhou_text1, Toast.LENGTH_LONG).show();
                owner.addGongPingReward(offerId);
                return;
            }
            // Only these three codes get feedback; unknown codes fall through silently.
            if(i == 50005)
            {
                Toast.makeText(owner.activity, R.string.qifu_gongping_fuzhou_text2, Toast.LENGTH_LONG).show();
                return;
            }
            if(i == 50004)
                Toast.makeText(owner.activity, R.string.qifu_gongping_fuzhou_text3, Toast.LENGTH_LONG).show();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    final int offerId;
    final PrayGodDialog owner;
}
