package oms.mmc.fortunetelling.baselibrary.pay;

import android.graphics.drawable.Drawable;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

/**
 * 插件服务: 基础库通过它打开插件和取插件图标, 不依赖具体的插件管理实现
 */
public interface ResultListener {

    /** 插件图标 */
    Drawable loadDrawable(PlugAppInfo plugin);

    /** 按类型打开: 1 网址, 2/3 插件包名 */
    void onError(int type, String data);

    /** 按包名打开插件 */
    void onMessage(String packageName);
}
