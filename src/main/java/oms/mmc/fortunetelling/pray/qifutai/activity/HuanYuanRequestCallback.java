/*
 * Handles the server reply to the request sent by HuanYuanSubmitListener. On success it announces
 * the change with a broadcast, returns the ids to the caller through result code 100, deletes the
 * matching wish from the local database and closes the screen. An error or an unsuccessful reply
 * only shows the network toast and leaves the screen open.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import de.greenrobot.dao.query.QueryBuilder;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dao.WishDao;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

        final class HuanYuanRequestCallback extends NoopHttpCallback
        {
    final HuanYuanAtivity activity;

    public HuanYuanRequestCallback(HuanYuanAtivity activity)
    {
      this.activity = activity;
    }

    @Override
	public final void onError(HttpError error)
    {
      Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
	public final void onSuccess(String jsonStr)
    {
      ApiResult result = ResponseParser.parseResult(jsonStr);
      boolean suc = result.getSuccess();
      if (suc){
        if (DebugConfig.DEBUG){
          // Debug builds only: shows a success tip before the activity closes.
          Toast.makeText(activity, R.string.qifu_day_dialog_text11, Toast.LENGTH_LONG).show();
        }
        //通知愿望已还愿
        Context context = activity;
        int changedWishId = activity.wishId;
        int changedGodId = activity.godId;
        // Receivers of qifu_wish_change get wishId, godId and isHuanYuan set to true.
        Intent broadcast = new Intent("qifu_wish_change");
        broadcast.putExtra("wishId", changedWishId);
        broadcast.putExtra("godId", changedGodId);
        broadcast.putExtra("isHuanYuan", true);
        context.sendBroadcast(broadcast);

        Intent localIntent = activity.getIntent();
        localIntent.putExtra("wishId", activity.wishId);
        localIntent.putExtra("godId", activity.godId);
        localIntent.putExtra("usergodId", activity.userGodId);
        // setResult has to run before finish below for the caller to receive these extras.
        activity.setResult(100, localIntent);

        //删除本地保存的该愿望
        int deleteWishId = activity.wishId;
        // WishStore gets the activity as its context before getSession is called for the DAO.
        WishStore.initContext(activity);
        WishDao wishDao = WishStore.getSession().getWishDao();
        QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
        // Deletes, in one transaction, every local row whose Id equals the wish id. When none
        // match, the list is empty and nothing is removed.
        queryBuilder.where(WishDao.Properties.Id.eq(Integer.valueOf(deleteWishId)));
        wishDao.deleteInTx(queryBuilder.list());
        activity.finish();
      }else{
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
      }
    }
  }
