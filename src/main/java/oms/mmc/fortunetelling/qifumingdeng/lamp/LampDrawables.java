/*
 * Maps a lamp name string to an Android drawable resource ID in one of three forms: a large image,
 * a small image and a gray small image. The three methods are independent lookups over the same
 * eighteen pairs of names, in the same order. The trailing number in each resource name lines up
 * across the methods, so a given name picks the same lamp in every form. A new lamp needs the same
 * pair of case labels added to all three switches, or the method left out will quietly return its
 * default.
 */
package oms.mmc.fortunetelling.qifumingdeng.lamp;

import oms.mmc.lingji.plug.R;

/**
 * 祈愿灯drawable资源映射工具类。
 * <p>
 * 将灯名称映射到对应的大图和小图资源ID，支持繁体和简体中文。
 * 所有方法均为纯静态函数。
 * </p>
 */
public final class LampDrawables {

    /**
     * 获取灯的大图资源ID。
     *
     * @param lampName 灯名称（支持繁体和简体中文）
     * @return drawable资源ID
     */
    public static int getLampDrawable(String lampName) {
        // A String switch matches only on exact equality, so a name with extra spaces or any other
        // spelling goes to default, and a null lampName throws NullPointerException before any
        // case is tried.
        switch (lampName) {
            // Each lamp has two case labels that fall through to one return; per the class comment
            // these are its simplified and traditional spellings, so either script yields the same
            // image.
            case "\u62db\u8d22\u706f":
            case "\u62db\u8ca1\u71c8":
                return R.drawable.qifu_lamp_caiyun_1;
            case "\u4e8b\u4e1a\u706f":
            case "\u4e8b\u696d\u71c8":
                return R.drawable.qifu_lamp_shiye_2;
            case "\u5e73\u5b89\u706f":
            case "\u5e73\u5b89\u71c8":
                // This pingan image is also the default below, so an unknown name yields the same
                // picture as this lamp.
                return R.drawable.qifu_lamp_pingan_3;
            case "\u6843\u82b1\u706f":
            case "\u6843\u82b1\u71c8":
                return R.drawable.qifu_lamp_taohua_4;
            case "\u59fb\u7f18\u706f":
            case "\u59fb\u7de3\u71c8":
                return R.drawable.qifu_lamp_yinyuan_5;
            case "\u6587\u660c\u706f":
            case "\u6587\u660c\u71c8":
                return R.drawable.qifu_lamp_wenchang_6;
            case "\u5065\u5eb7\u706f":
            case "\u5065\u5eb7\u71c8":
                return R.drawable.qifu_lamp_jiankang_7;
            case "\u6c42\u5b50\u706f":
            case "\u6c42\u5b50\u71c8":
                return R.drawable.qifu_lamp_qiuzi_8;
            case "\u8fd8\u613f\u706f":
            case "\u9084\u9858\u71c8":
                return R.drawable.qifu_lamp_huanyuan_9;
            case "\u5149\u660e\u706f":
            case "\u5149\u660e\u71c8":
                return R.drawable.qifu_lamp_guangming_10;
            case "\u56e2\u5706\u706f":
            case "\u5718\u5713\u71c8":
                return R.drawable.qifu_lamp_tuanyuan_11;
            case "\u5f80\u751f\u706f":
            case "\u5f80\u751f\u71c8":
                return R.drawable.qifu_lamp_wangsheng_12;
            case "\u5fcf\u6094\u706f":
            case "\u61fa\u6094\u71c8":
                return R.drawable.qifu_lamp_chanhui_13;
            case "\u6dfb\u5bff\u706f":
            case "\u6dfb\u58fd\u71c8":
                return R.drawable.qifu_lamp_tianshou_14;
            case "\u9664\u79fd\u706f":
            case "\u9664\u7a62\u71c8":
                return R.drawable.qifu_lamp_chuhui_15;
            case "\u751f\u8fb0\u706f":
            case "\u751f\u8fb0\u71c8":
                return R.drawable.qifu_lamp_shengchen_16;
            case "\u592a\u5c81\u706f":
            case "\u592a\u6b72\u71c8":
                return R.drawable.qifu_lamp_taisui_17;
            case "\u8ffd\u5fc6\u706f":
            case "\u8ffd\u61b6\u71c8":
                return R.drawable.qifu_lamp_zhuiyi_18;
            // Unknown names fall back to the pingan image (number 3) instead of failing, so every
            // non-null name gets a usable resource ID.
            default:
                return R.drawable.qifu_lamp_pingan_3;
        }
    }

    /**
     * 获取灯的小图资源ID。
     *
     * @param lampName 灯名称（支持繁体和简体中文）
     * @return drawable资源ID
     */
    public static int getSmallLampDrawable(String lampName) {
        // Uses the same labels, in the same order, as getLampDrawable; only the returned IDs
        // change, to the small images numbered 1 to 18 like the large ones.
        switch (lampName) {
            case "\u62db\u8d22\u706f":
            case "\u62db\u8ca1\u71c8":
                return R.drawable.qifu_lamp_caiyun_small_1;
            case "\u4e8b\u4e1a\u706f":
            case "\u4e8b\u696d\u71c8":
                return R.drawable.qifu_lamp_shiye_small_2;
            case "\u5e73\u5b89\u706f":
            case "\u5e73\u5b89\u71c8":
                return R.drawable.qifu_lamp_pingan_small_3;
            case "\u6843\u82b1\u706f":
            case "\u6843\u82b1\u71c8":
                return R.drawable.qifu_lamp_taohua_small_4;
            case "\u59fb\u7f18\u706f":
            case "\u59fb\u7de3\u71c8":
                return R.drawable.qifu_lamp_yinyuan_small_5;
            case "\u6587\u660c\u706f":
            case "\u6587\u660c\u71c8":
                return R.drawable.qifu_lamp_wenchang_small_6;
            case "\u5065\u5eb7\u706f":
            case "\u5065\u5eb7\u71c8":
                return R.drawable.qifu_lamp_jiankang_small_7;
            case "\u6c42\u5b50\u706f":
            case "\u6c42\u5b50\u71c8":
                return R.drawable.qifu_lamp_qiuzi_small_8;
            case "\u8fd8\u613f\u706f":
            case "\u9084\u9858\u71c8":
                return R.drawable.qifu_lamp_huanyuan_small_9;
            case "\u5149\u660e\u706f":
            case "\u5149\u660e\u71c8":
                return R.drawable.qifu_lamp_guanming_small_10;
            case "\u56e2\u5706\u706f":
            case "\u5718\u5713\u71c8":
                return R.drawable.qifu_lamp_tuanyuan_small_11;
            case "\u5f80\u751f\u706f":
            case "\u5f80\u751f\u71c8":
                return R.drawable.qifu_lamp_wangsheng_small_12;
            case "\u5fcf\u6094\u706f":
            case "\u61fa\u6094\u71c8":
                return R.drawable.qifu_lamp_chanhui_snall_13;
            case "\u6dfb\u5bff\u706f":
            case "\u6dfb\u58fd\u71c8":
                return R.drawable.qifu_lamp_tianshou_small_14;
            case "\u9664\u79fd\u706f":
            case "\u9664\u7a62\u71c8":
                return R.drawable.qifu_lamp_chuhui_small_15;
            case "\u751f\u8fb0\u706f":
            case "\u751f\u8fb0\u71c8":
                return R.drawable.qifu_lamp_shengchen_small_16;
            case "\u592a\u5c81\u706f":
            case "\u592a\u6b72\u71c8":
                return R.drawable.qifu_lamp_taisui_small_17;
            case "\u8ffd\u5fc6\u706f":
            case "\u8ffd\u61b6\u71c8":
                return R.drawable.qifu_lamp_zhuiyi_small_18;
            // The fallback is the small pingan image, matching the large-image default, so for an
            // unknown name the large and small pictures still show the same lamp.
            default:
                return R.drawable.qifu_lamp_pingan_small_3;
        }
    }

    /**
     * 获取灯的灰色小图资源ID。
     *
     * @param lampName 灯名称（支持繁体和简体中文）
     * @return drawable资源ID
     */
    public static int getGraySmallLampDrawable(String lampName) {
        // Again the same eighteen label pairs; each returns the gray small image with the matching
        // number, e.g. the first pair gives qifu_lamp_caiyun_gray_small_1.
        switch (lampName) {
            case "\u62db\u8d22\u706f":
            case "\u62db\u8ca1\u71c8":
                return R.drawable.qifu_lamp_caiyun_gray_small_1;
            case "\u4e8b\u4e1a\u706f":
            case "\u4e8b\u696d\u71c8":
                return R.drawable.qifu_lamp_shiye_gray_small_2;
            case "\u5e73\u5b89\u706f":
            case "\u5e73\u5b89\u71c8":
                return R.drawable.qifu_lamp_pingan_gray_small_3;
            case "\u6843\u82b1\u706f":
            case "\u6843\u82b1\u71c8":
                return R.drawable.qifu_lamp_taohua_gray_small_4;
            case "\u59fb\u7f18\u706f":
            case "\u59fb\u7de3\u71c8":
                return R.drawable.qifu_lamp_yinyuan_gray_small_5;
            case "\u6587\u660c\u706f":
            case "\u6587\u660c\u71c8":
                return R.drawable.qifu_lamp_wenchang_gray_small_6;
            case "\u5065\u5eb7\u706f":
            case "\u5065\u5eb7\u71c8":
                return R.drawable.qifu_lamp_jiankang_gray_small_7;
            case "\u6c42\u5b50\u706f":
            case "\u6c42\u5b50\u71c8":
                return R.drawable.qifu_lamp_qiuzi_gray_small_8;
            case "\u8fd8\u613f\u706f":
            case "\u9084\u9858\u71c8":
                return R.drawable.qifu_lamp_huanyuan_gray_small_9;
            case "\u5149\u660e\u706f":
            case "\u5149\u660e\u71c8":
                return R.drawable.qifu_lamp_guangming_gray_small_10;
            case "\u56e2\u5706\u706f":
            case "\u5718\u5713\u71c8":
                return R.drawable.qifu_lamp_tuanyuan_gray_small_11;
            case "\u5f80\u751f\u706f":
            case "\u5f80\u751f\u71c8":
                return R.drawable.qifu_lamp_wangsheng_gray_small_12;
            case "\u5fcf\u6094\u706f":
            case "\u61fa\u6094\u71c8":
                return R.drawable.qifu_lamp_chanhui_gray_small_13;
            case "\u6dfb\u5bff\u706f":
            case "\u6dfb\u58fd\u71c8":
                return R.drawable.qifu_lamp_tianshou_gray_small_14;
            case "\u9664\u79fd\u706f":
            case "\u9664\u7a62\u71c8":
                return R.drawable.qifu_lamp_chuhui_gray_small_15;
            case "\u751f\u8fb0\u706f":
            case "\u751f\u8fb0\u71c8":
                return R.drawable.qifu_lamp_shengchen_gray_small_16;
            case "\u592a\u5c81\u706f":
            case "\u592a\u6b72\u71c8":
                return R.drawable.qifu_lamp_taisui_gray_small_17;
            case "\u8ffd\u5fc6\u706f":
            case "\u8ffd\u61b6\u71c8":
                return R.drawable.qifu_lamp_zhuiyi_gray_small_18;
            // Unlike the other two methods, the default here is the caiyun gray image (number 1),
            // not pingan. An unknown name therefore gets a gray image of a different lamp than its
            // large and small images.
            default:
                return R.drawable.qifu_lamp_caiyun_gray_small_1;
        }
    }
}
