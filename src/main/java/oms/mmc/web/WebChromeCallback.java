package oms.mmc.web;

import android.content.Intent;

/**
 * 网页需要打开别的界面（如选择上传的文件）时，由页面所在的 Activity/Fragment 启动。
 */
public interface WebChromeCallback {

	void launchIntent(Intent intent);
}
