/*
 * Routes incoming messages to app screens and plugin modules. openComponent takes a JSON string,
 * strips every backslash, and reads a modulename and a data field. It then starts the home
 * MainActivity and compares the module with the ModuleIds constants. Each match either opens a
 * plugin by package name or starts a specific activity with extras parsed from data. Where number
 * parsing or the launch fails, several branches fall back to opening the plugin at its default
 * entry. openUrl hands the URL to MainActivity.showLingHitUrl.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.action.messagehandle.DefaultMessageAction;
import com.velviria.mmconline.OnLineMeaActivity;
import com.velviria.mmconline.OnLineMeaDetailActivity;
import com.velviria.mmconline.OnLineMeaHehunActivity;
import com.velviria.mmconline.data.model.OnLineTransData;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.activity.CateListActivity;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class SchemeRouter extends DefaultMessageAction {

	final PluginAppController app = PluginAppController.getInstance();

	@Override
	public final void openLibrary() {
	}

	@Override
	public final void launchApp(Context context) {
		super.launchApp(context);
	}

	@Override
	public final void openUrl(Context context, String url) {
		MainActivity.showLingHitUrl(context, url);
	}

	/**
	 * Does nothing when StringUtils.isEmpty reports data as empty. i and i2 start at 0 and -1 and
	 * are reused by several branches to hold the two numbers parsed from the payload.
	 */
	@Override
	public final void openComponent(Context context, String data) {
		String str;
		int i = 0;
		int i2 = -1;
		if (!StringUtils.isEmpty(data)) {
			try {
				// Removes every backslash so that escaped quotes parse. For example
				// {\"modulename\":\"x\"} becomes {"modulename":"x"}. Backslashes that belong
				// inside string values are removed as well.
				str = data.replace("\\", "");
				JSONObject message = new JSONObject(str);
				// org.json's optString returns an empty string for a missing key, so module and
				// str are not null here.
				String module = message.optString("modulename");
				str = message.optString("data");

				// With an empty modulename nothing is started, not even the home screen.
				if (!StringUtils.isEmpty(module)) {
					// The home screen is started for every non-empty module, before any branch
					// runs, including a module that matches none of the branches.
					Intent homeIntent = new Intent(context, MainActivity.class);
					// Intent.FLAG_ACTIVITY_NEW_TASK is required when starting an
					// activity from a non-Activity context.
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(homeIntent);

					// debug text is built but never output
					StringBuilder sb;
					sb = new StringBuilder("Kestrel：openRule:modulename:");
					sb.append(module).append(",data:").append(str);

					Intent intent;
					PluginAppController pluginController = PluginAppController.getInstance();

					// ZIWEI: empty data opens the plugin's default entry; otherwise the numbers in
					// data become the go_choice_ui and ziwei_pushtype extras.
					if (module.equals(ModuleIds.ZIWEI)) {
						if (StringUtils.isEmpty(str)) {
							PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.independent.ziwei");
						} else {
							try {
								// A payload containing "###" is treated as "a###b"; otherwise it
								// is read as a single value.
								if (str.contains("###")) {
									// A payload such as "5###" splits into a single element, so
									// reading index 1 throws and the catch opens the plugin
									// instead.
									String[] cateStrs = str.split("###");
									StringBuilder cateSb;
									cateSb = new StringBuilder("Kestrel：ZIWEI_PACKAGENAME:cateStrs[0]:");
									cateSb.append(cateStrs[0]).append(",cateStrs[1]:").append(cateStrs[1]);
									// Example: "2###5" gives go_choice_ui 2 and ziwei_pushtype 5;
									// a single value "3" gives 3 and -1.
									i2 = Integer.parseInt(cateStrs[0]);
									i = Integer.parseInt(cateStrs[1]);
								} else {
									// Non-numeric text throws NumberFormatException, which the
									// catch below turns into a plain plugin launch.
									i2 = Integer.valueOf(str);
									i = -1;
								}

								intent = new Intent(context, oms.mmc.fortunetelling.independent.ziwei.MainActivity.class);
								intent.putExtra("go_choice_ui", i2);
								intent.putExtra("ziwei_pushtype", i);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
								PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.independent.ziwei");
							}
						}
					} else if (module.equals(ModuleIds.SHENGXIAO_YUNCHENG)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.fate.shengxiaoyuncheng");
					} else if (module.equals(ModuleIds.BAZI_HEHUN)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.loverspair.bazihehun");
					} else if (module.equals(ModuleIds.CONSTELLATION_YUNCHENG)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.constellation.yuncheng");
					} else if (module.equals(ModuleIds.QIFUTAI)) {
						// QIFUTAI: empty data opens the plugin; otherwise the two numbers become
						// qifu_newyear_type and qifu_newyear_id, with -1 for the id when there is
						// no "###".
						if (StringUtils.isEmpty(str)) {
							PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.pray.qifutai");
						} else {
							try {
								// As in the branch above, the split is chosen by the presence of
								// "###", so multi-digit single values are accepted.
								if (str.contains("###")) {
									String[] cateStrs = str.split("###");
									i2 = Integer.parseInt(cateStrs[0]);
									i = Integer.parseInt(cateStrs[1]);
								} else {
									i2 = Integer.valueOf(str);
									i = -1;
								}

								// Class.forName throws when the qifutai activity class cannot be
								// loaded, which sends control to the catch and opens the plugin by
								// package name instead.
								Class.forName("oms.mmc.fortunetelling.pray.qifutai.MainActivity");
								intent = new Intent();
								intent.putExtra("qifutai_newyear_jump", true);
								intent.putExtra("qifu_newyear_type", i2);
								intent.putExtra("qifu_newyear_id", i);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setClassName(context, "oms.mmc.fortunetelling.pray.qifutai.MainActivity");
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
								PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.pray.qifutai");
							}
						}
					} else if (module.equals(ModuleIds.WISH_WALL)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.measuringtools.wishwall");
					} else if (module.equals(ModuleIds.ZHOUYI_YUCE)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi");
					} else if (module.equals(ModuleIds.HUANGDAXIAN_LINGQIAN)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian");
					} else if (module.equals(ModuleIds.GUANYIN_LINGQIAN)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian");
					} else if (module.equals(ModuleIds.MAZU_LINGQIAN)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssign.mazulingqian");
					} else if (module.equals(ModuleIds.ALMANAC)) {
						// Almanac is started directly by its class, with no plugin fallback if the
						// launch fails.
						intent = new Intent(context, oms.mmc.app.almanac.activity.MainActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} else if (module.equals(ModuleIds.ZERI)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.tools.zeri");
					} else if (module.equals(ModuleIds.NAME_PAIR)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.loverspair.namepair");
					} else if (module.equals(ModuleIds.WENWANG_SHENGUA)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssign.wenwangshengua");
					} else if (module.equals(ModuleIds.TAROT_TRIANGLE)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.tarot.triangle");
					} else if (module.equals(ModuleIds.PHONE)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.measuringtools.phone");
					} else if (module.equals(ModuleIds.ZHOUGONG)) {
						PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.hexagramssing.zhougong");
					} else if (module.equals(ModuleIds.LINGFU)) {
						if (StringUtils.isEmpty(str)) {
							PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.fate.fu");
						} else {
							try {
								// Non-numeric data only prints the stack trace here, with no
								// fallback launch, so only the home screen opens.
								LingFuLauncher.startLingFuById(context, Integer.valueOf(str));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (module.equals(ModuleIds.BAZI)) {
						if (StringUtils.isEmpty(str)) {
							PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.tradition_fate.eightcharacters");
						} else {
							try {
								// Example: data "2" stores 2 in preferences under bazi_pushtype
								// and also sends 2 as an extra under the same key.
								int baziType = Integer.valueOf(str);
								intent = new Intent(context, oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity.class);
								PrefsHelper.putPreference(context, "bazi_pushtype", Integer.valueOf(baziType));
								intent.putExtra("bazi_pushtype", baziType);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
								PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.tradition_fate.eightcharacters");
							}
						}
					} else if (module.equals(ModuleIds.PRIZE)) {
						// The prize screen opens only when getUserInfo returns a user; otherwise
						// only the home screen opens.
						if (LingJiUserManager.getInstance().getUserInfo() != null) {
							intent = new Intent(context, PrizeActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					} else if (module.equals(ModuleIds.CATEGORY)) {
						try {
							// Expects "name###category", for example "Fortune###12", which gives
							// category_name Fortune and category 12. Data without "###", including
							// empty data, yields one element, so index 1 throws and the error is
							// only printed.
							String[] cateStrs = str.split("###");
							intent = new Intent(context, CateListActivity.class);
							intent.putExtra("category_name", cateStrs[0]);
							intent.putExtra("category", cateStrs[1]);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (module.equals(ModuleIds.ONLINE_MEASURE)) {
						// The web parameters are built before parsing so that the outer catch can
						// reuse them for its fallback launch.
						WebIntentParams webParams = new WebIntentParams();
						webParams.productId = "cn_lingjimiaosuan";
						webParams.channel = LingJiPayHelper.channelId;
						webParams.loginEnabled = true;
						webParams.fullScreen = false;
						webParams.shareEnabled = true;

						try {
							OnLineTransData data2;
							// Empty data leaves i at its initial 0, which opens the LingHit list
							// screen below.
							if (!StringUtils.isEmpty(str)) {
								i = Integer.valueOf(str);
							}
							if (i == 0) {
								LingHitOnLineMeaActivity.launch(context, webParams);
							} else {
								data2 = new OnLineTransData();
								// Maps the incoming code to an OnLineTransData type; for example,
								// code 4 becomes type 6 and code 7 becomes type 1. Codes outside 1
								// to 11 leave type unchanged.
								switch (i) {
									case 0:
										OnLineMeaActivity.launch(context, webParams);
										return;
									case 1:
										data2.type = 3;
										break;
									case 2:
										data2.type = 7;
										break;
									case 3:
										data2.type = 5;
										break;
									case 4:
										data2.type = 6;
										break;
									case 5:
										data2.type = 4;
										break;
									case 6:
										data2.type = 9;
										break;
									case 7:
										data2.type = 1;
										break;
									case 8:
										data2.type = 8;
										break;
									case 9:
										data2.type = 2;
										break;
									case 10:
										data2.type = 11;
										break;
									case 11:
										data2.type = 12;
										break;
								}

								// Type 6, which comes from code 4, goes to the hehun screen; every
								// other type goes to the detail screen.
								Class<?> targetClass = OnLineMeaDetailActivity.class;
								if (data2.type == 6) {
									targetClass = OnLineMeaHehunActivity.class;
								}

								try {
									intent = new Intent(context, targetClass);
									intent.putExtra("ext_data", data2);
									intent.putExtra("ext_data_2", webParams);
									// Unlike the other branches, which always add NEW_TASK, this
									// one adds it only when the context is not an Activity.
									if (!(context instanceof Activity)) {
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									}
									context.startActivity(intent);
								} catch (Exception e) {
								}
							}
						} catch (Exception e) {
							// Non-numeric data lands here and falls back to the LingHit list
							// screen with the same web parameters.
							e.printStackTrace();
							LingHitOnLineMeaActivity.launch(context, webParams);
						}
					} else if (module.equals(ModuleIds.QIFU_MINGDENG)) {
						if (StringUtils.isEmpty(str)) {
							PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.qifumingdeng");
						} else {
							try {
								// A recordId of 0 is treated like empty data and opens the
								// plugin's default entry; any other id is sent as qifu_newyear_id.
								int recordId = Integer.valueOf(str);
								if (recordId == 0) {
									PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.qifumingdeng");
								} else {
									// The same class-loading check as in the qifutai branch: if
									// the class cannot be loaded, the catch opens the plugin by
									// name. The extras reuse the qifutai key names.
									Class.forName("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
									intent = new Intent();
									intent.putExtra("qifutai_newyear_jump", true);
									intent.putExtra("qifu_newyear_id", recordId);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setClassName(context, "oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity");
									context.startActivity(intent);
								}
							} catch (Exception e) {
								e.printStackTrace();
								PluginAppController.openPluginByName(context, "oms.mmc.fortunetelling.qifumingdeng");
							}
						}
					}
				}
			} catch (JSONException e) {
				// Only JSON errors are caught here. Other exceptions from steps without their own
				// catch, such as starting the home or almanac activity, propagate to the caller.
				e.printStackTrace();
			}
		}
	}
}
