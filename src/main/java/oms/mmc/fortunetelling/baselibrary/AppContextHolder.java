package oms.mmc.fortunetelling.baselibrary;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * 全局取应用实例与 Context
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static BaseLingJiApplication getInstance() {
        return BaseLingJiApplication.getApp();
    }

    public static Context getContext() {
        return BaseLingJiApplication.getContext();
    }
}
