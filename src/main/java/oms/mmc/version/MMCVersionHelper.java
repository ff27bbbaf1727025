package oms.mmc.version;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.app.VersionHelper;

/**
 * 按键名登记支付帮助类，发起支付的页面用同一键名取出一个绑定到自己的新实例。
 */
public class MMCVersionHelper {

    private final Map<String, Class<? extends VersionHelper>> helpers = new HashMap<>();

    public void register(String key, Class<? extends VersionHelper> helperClass) {
        helpers.put(key, helperClass);
    }

    /**
     * @return 新建的帮助类实例；键名未登记时为 null
     */
    public VersionHelper getHelper(Activity activity, String key) {
        Class<? extends VersionHelper> helperClass = helpers.get(key);
        if (helperClass == null) {
            return null;
        }
        try {
            VersionHelper helper = helperClass.newInstance();
            helper.attach(activity);
            return helper;
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + helperClass.getName(), e);
        }
    }
}
