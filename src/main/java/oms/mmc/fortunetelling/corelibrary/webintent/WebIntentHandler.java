/*
 * Turns a jump command sent from a web page into an Android navigation. handleBase64Url takes the
 * text after the first '=' in a link, Base64-decodes it and passes the resulting JSON to
 * handleContent, which reads gotoType, controller and the gotoParams object. For gotoType 0, a
 * non-empty gotoParams.data value routes a handful of known controllers to launchers that pass
 * parsed numbers as extras. Other controllers go to dispatchGoto, which starts the activity
 * directly or falls back to opening it as a plugin, and gotoType 1 opens a web page. handleContent
 * logs and swallows its exceptions, so bad input launches nothing or a plain fallback screen.
 */
package oms.mmc.fortunetelling.corelibrary.webintent;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fu.launch.LingFuLauncher;

import org.json.JSONObject;

/**
 * 处理网页传入的跳转指令
 */
public final class WebIntentHandler {
    public Intent intent;
    /**
     * The activity serves both as the Context for class-name intents and as the caller of
     * startActivity.
     */
    private Activity activity;

    public WebIntentHandler(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * gotoType is 0 to launch an activity by class name and 1 to show a web page; any other value
     * does nothing.
     */
    private void dispatchGoto(String controller, int gotoType, JSONObject gotoParam) {
        switch (gotoType) {
            case 0:
                try {
                    // Class.forName first checks that the class is present in this app. If it is
                    // not, or if startActivity fails, the catch hands the name to the plugin
                    // controller instead.
                    Class.forName(controller);
                    Intent intent = new Intent();
                    intent.setClassName(activity, controller);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                    // When AppSettings reports a GM package, two controller names are swapped for
                    // alternative names before the plugin lookup; other names pass through
                    // unchanged.
                    if (AppSettings.getInstance().isGmPackage()) {
                        if (controller.equals("com.velviria.fengshui.pass")) {
                            controller = "com.velviria.fengshui.pass.gm";
                        } else if (controller.equals("oms.mmc.fortunetelling.hexagramssign.baitaisui")) {
                            controller = "oms.mmc.fortunetelling_gmpay.hexagramssign.baitaisui";
                        }
                    }
                    PluginAppController.openPluginByName(activity, controller);
                }

                break;
            case 1:
                String url = gotoParam.optString("url");
                String title = gotoParam.optString("title");
                // Both url and title must be non-empty. optString yields "" for a missing key, so
                // if either is missing no page opens.
                if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(title)) {
                    MainActivity.showLingHit(activity, url, title);
                }
                break;
        }
    }

    /**
     * Only ClassNotFoundException is caught; a failure from startActivity itself propagates to the
     * caller.
     */
    private void startActivityByName(String name) {
        try {
            Class.forName(name);
            Intent intent = new Intent();
            intent.setClassName(activity, name);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析链接中=号后面的base64内容并处理
     *
     * @param src 链接
     */
    public final void handleBase64Url(String src) {
        try {
            // Index 1 is the text between the first and second '='. A link with no '=' throws
            // ArrayIndexOutOfBoundsException, which the catch below logs.
            String split = src.split("[=]")[1];//获取=号后面的base64字符
            byte[] decode = Base64.decode(split, Base64.NO_CLOSE);
            String decodeStr = new String(decode);
            handleContent(decodeStr);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 处理json字符串
     *
     * @param json json
     */
    public final void handleContent(String json) {
        if (Logger.enabled) {
            Logger.log("LingjiWebIntent", "Content：" + json);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 when gotoType is missing, so such commands take the activity
            // branch.
            int gotoType = jsonObject.optInt("gotoType");
            String controller = jsonObject.optString("controller");
            // gotoParams is read as a string and parsed again. When it is missing, optString gives
            // "" and the JSONObject constructor throws, so nothing launches.
            JSONObject gotoParam = new JSONObject(jsonObject.optString("gotoParams"));
            String type = gotoParam.optString("data");
            switch (gotoType) {
                case 0:
                    if (!StringUtils.isEmpty(type)) {
                        if ("oms.mmc.fortunetelling.independent.ziwei.MainActivity".equals(controller)) {
                            try {
                                String[] strings;
                                int rank1 = -1;
                                int rank2 = -1;
                                // data is either a single number or two numbers joined by "###".
                                // For example, "3###7" gives rank1 3 and rank2 7, while "5" gives
                                // rank1 5 and leaves rank2 at -1.
                                if (type.contains("###")) {
                                    strings = type.split("###");

                                    rank1 = Integer.parseInt(strings[0]);
                                    rank2 = Integer.parseInt(strings[1]);
                                } else {
                                    rank1 = Integer.valueOf(type);
                                }
                                Intent intent = new Intent(activity, oms.mmc.fortunetelling.independent.ziwei.MainActivity.class);
                                intent.putExtra("go_choice_ui", rank1);
                                intent.putExtra("ziwei_newyear_pushtype", rank2);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                // Any parse failure, such as non-numeric data, still opens the
                                // screen, but without the extras.
                                e.printStackTrace();
                                Intent intent = new Intent(activity, oms.mmc.fortunetelling.independent.ziwei.MainActivity.class);
                                activity.startActivity(intent);
                            }
                        } else if ("oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity".equals(controller)) {
                            try {
                                int rank = Integer.parseInt(type);
                                Intent intent = new Intent(activity, oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity.class);//通过Intent对象启动另外一个Activity
                                // The bazi rank is saved to preferences before launch as well as
                                // passed as an extra.
                                PrefsHelper.putPreference(activity, "bazi_pushtype", rank);
                                intent.putExtra("bazi_pushtype", rank);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Intent intent = new Intent(activity, oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity.class);//通过Intent对象启动另外一个Activity
                                activity.startActivity(intent);
                            }

                        } else if ("oms.mmc.fortunetelling.pray.qifutai.MainActivity".equals(controller)) {
                            try {
                                String[] strings;
                                int rank1 = -1;
                                int rank2 = -1;
                                if (type.contains("###")) {
                                    strings = type.split("###");

                                    rank1 = Integer.parseInt(strings[0]);
                                    rank2 = Integer.parseInt(strings[1]);
                                } else {
                                    rank1 = Integer.valueOf(type);
                                }

                                // Here the class is resolved by name, so if it is absent the catch
                                // falls back to startActivityByName, which only logs when the
                                // class is missing there too.
                                Class.forName("oms.mmc.fortunetelling.pray.qifutai.MainActivity");
                                Intent intent2 = new Intent();
                                intent2.putExtra("qifutai_newyear_jump",true);
                                intent2.putExtra("qifu_newyear_type", rank1);
                                intent2.putExtra("qifu_newyear_id", rank2);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.setClassName(activity, "oms.mmc.fortunetelling.pray.qifutai.MainActivity");
                                activity.startActivity(intent2);
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                                startActivityByName("oms.mmc.fortunetelling.pray.qifutai.MainActivity");
                            }
                        } else if ("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity".equals(controller)) {
                            startQiFuMainActivity(type);
                        } else if ("oms.mmc.fu.HomeActivity".equals(controller)) {
                            try {
                                // data is parsed as the id handed to LingFuLauncher; a non-numeric
                                // value is logged and nothing opens.
                                int id = Integer.parseInt(type);
                                LingFuLauncher.startLingFuById(activity, id);
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                            }
                        } else {
                            // Controllers without special handling go through the generic by-name
                            // launch, which ignores data.
                            dispatchGoto(controller, 0, gotoParam);
                        }
                    } else {
                        dispatchGoto(controller, 0, gotoParam);
                    }
                    break;
                case 1:
                    /**webView*/
                    dispatchGoto(controller, 1, gotoParam);
                    break;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    /**
     * type must be a decimal integer, which becomes qifu_newyear_id. On any failure the screen is
     * opened by name without extras.
     */
    public final void startQiFuMainActivity(String type) {
        try {
            int rank = Integer.valueOf(type);
            Class.forName("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
            Intent intent2 = new Intent();
            intent2.putExtra("qifutai_newyear_jump",true);
            intent2.putExtra("qifu_newyear_id", rank);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setClassName(activity, "oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
            activity.startActivity(intent2);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            startActivityByName("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
        }
    }

}
