/*
 * Handles the reply to placing one item, itemId, of kind type on the dialog's user god. On success
 * it logs an analytics event and writes the id into the slot for the type: 1 flower, 2 Friut, 3
 * Xiang, 4 Deng, 5 Cup, 6 Desk, 7 Wall. Types 1–3 also get a timestamp. It may read new score
 * values, then adjusts local stock and saves the god. Finally it reports kind 2 for type 3 and 1
 * otherwise, and dismisses the dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpProgress;
import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

import org.json.JSONObject;

//供奉的网络监听
final class OfferingResultCallback implements HttpCallback {

	private int type;
	private int userId;
	private int itemId;
	private boolean updateScore;
	
	final PrayGodDialog owner;

	public OfferingResultCallback(PrayGodDialog owner, int type,
			int userId, int itemId, boolean updateScore) {
		this.owner = owner;
		this.type = type;
		this.userId = userId;
		this.itemId = itemId;
		this.updateScore = updateScore;
	}

	@Override
	public final void onRequestStart() {
		// clickable becomes true as soon as the client reports that the request started, before
		// any reply arrives.
		owner.clickable = true;
	}

	@Override
	public final void onRequestError(HttpError error) {
		// An error only shows a toast; the dialog stays open and the god is unchanged.
		Toast.makeText(owner.activity, R.string.lingji_netword_unusual,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onRequestProgress(HttpProgress progress) {

	}

	@Override
	public final void onRequestSuccess(Object obj) {
		String result = (String) obj;
		DebugConfig.log("UseGongpingListener-result:" + result);
		ApiResult apiResult = ResponseParser.parseResultUtf8(result);

		if (apiResult.isSuccess()) {
			//提交数据成功后，设置神仙对象的属性
			long time = System.currentTimeMillis() / 1000L;

			// A type outside 1–7 matches no branch, but stock, saving and notification below still
			// run.
			if (type == 1) {
				//更改界面中的花
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "花点击，花供奉完成");
				owner.userGod.setFlowerId(itemId);
				owner.userGod.setFlowerTime(time);
			} else if (type == 2) {
				//更改界面中的水果
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "水果点击，水果供奉完成");
				owner.userGod.setFriutId(itemId);
				owner.userGod.setFriutTime(time);
			} else if(type == 4){
				//更改界面中的灯
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "灯点击，灯供奉完成");
				owner.userGod.setDengId(itemId);
				
			}
			else if(type ==3) {
				//更改界面中的香
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "点击香，香供奉完成");
				owner.userGod.setXiangId(itemId);
				owner.userGod.setXiangTime(time);
			}
			else if(type==5){
				//更改界面中的水杯
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "水杯点击，水杯供奉完成");
				owner.userGod.setCupId(itemId);
				}
			else if(type==6){
				//更改界面中的供桌
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "供桌点击，供桌水杯供奉完成");
				owner.userGod.setDeskId(itemId);
				}
			else if(type==7){
				//更改界面中的屏风
				MobclickAgent.onEvent(owner.activity, "祈福台上供", "屏风点击，屏风供奉完成");
				owner.userGod.setWallId(itemId);
				}

			//修改分数
			if (updateScore) {
				try {
					JSONObject jsonObject = new JSONObject(apiResult.getData());

					owner.godLevel = jsonObject.optInt("score", 0);
					owner.godStage = jsonObject.optInt("prizescore", 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				owner.processUpdateScore();
			}

			// 更新用户供品库存
			if (owner.dayType == 6 || owner.dayType == 7) {
				UserGongPing previousGongPing = WishStore.getUserGongPingByOfferId(owner.activity, userId);
				if (previousGongPing != null) {
					previousGongPing.setNums(previousGongPing.getNums() + 1);
					WishStore.saveUserGongPing(owner.activity, previousGongPing);
				}
			}
			// The placed item is taken from local stock. If there is no cached record for itemId,
			// the stock stays as it is.
			UserGongPing gongPing = WishStore.getUserGongPingByOfferId(owner.activity, itemId);
			if (gongPing != null) {
				gongPing.setNums(gongPing.getNums() - 1);
				WishStore.saveUserGongPing(owner.activity, gongPing);
			}
			//保存神仙对象
			WishStore.saveUserGod(owner.activity, owner.userGod);
			// For example, type 3 reports 2 and type 5 reports 1.
			if (type == 3) {
				owner.dataLoader.onOfferingFinished(2);
			} else {
				owner.dataLoader.onOfferingFinished(1);
			}
			// The dialog closes only on a successful reply; a failed reply leaves it open without
			// a toast.
			owner.dismiss();
		}
	}
}
