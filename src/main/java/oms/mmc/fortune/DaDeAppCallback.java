/*
 * Provides DaDeApplication's UserSession with no account behind it. isLogin always reports false,
 * and each getter, including getProperty whatever the key, returns null. startLogin, logout,
 * saveValue and both receiver calls return without doing anything.
 */
package oms.mmc.fortune;

import android.app.Activity;
import android.content.BroadcastReceiver;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

final class DaDeAppCallback implements UserSession {
	final DaDeApplication application;
	
	DaDeAppCallback(DaDeApplication application) {
		this.application = application;
	}

	@Override
	public final void startLogin(Activity activity) {
	}

	@Override
	public final boolean isLogin() {
		return false;
	}

	@Override
	public final UserInfo getUserInfo() {
		// Callers must handle a null user, since this session never supplies user info, an id or a
		// token.
		return null;
	}

	@Override
	public final String getUserId() {
		return null;
	}

	@Override
	public final String getToken() {
		return null;
	}

	@Override
	public final String getNickname() {
		return null;
	}

	@Override
	public final String getProperty(String key) {
		return null;
	}

	@Override
	public final void logout() {
	}

	@Override
	public final void saveValue(String key, String value) {
	}

	@Override
	public final void registerReceiver(BroadcastReceiver receiver) {
	}

	@Override
	public final void unregisterReceiver(BroadcastReceiver receiver) {
	}
}
