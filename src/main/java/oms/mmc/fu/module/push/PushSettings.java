/*
 * Process-wide singleton that keeps the main push switch in the private preferences file
 * ps_setting under key ps_mian, defaulting to 0.
 */
package oms.mmc.fu.module.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import oms.mmc.fortune.LingFuListener;

/**
 * 推送开关设置类<BR>
 */
public final class PushSettings implements LingFuListener {

	private static volatile int[] lock = new int[0];
	private static PushSettings instance = null;
	public Context context = null;
	@SuppressWarnings("unused")
	private static List<PushModule> pushModules = null;

	private PushSettings(Context pContext) {
		context = pContext;
	}

	public static PushSettings getInstance(Context pContext){
		// Creation and context replacement share one lock; each later call swaps in the new
		// context, so getPreferences uses whichever context was passed last.
		synchronized (lock) {
			if(instance == null){
				instance = new PushSettings(pContext);
			}else{
				instance.context = pContext;
			}
		}
		return instance;
	}

	/**
	 * 获取主页推送开关
	 * @return 开关值，默认为0
	 */
	public final int getPsMian() {
		return getPreferences().getInt("ps_mian", 0);
	}

	/**
	 * 设置主页推送开关
	 * @param pPasPs 开关
	 */
	public final void setPsMian(int pPasPs) {
		// commit writes synchronously; its boolean result is ignored.
		getPreferences().edit().
		putInt("ps_mian", pPasPs).
		commit();
	}

	/**
	 * 获取推送服务SharedPreferences
	 * @return SharedPreferences
	 */
	public final SharedPreferences getPreferences(){
		return context.getSharedPreferences("ps_setting", Context.MODE_PRIVATE);
	}
}
