package com.velviria.core.share.launch;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 分享的参数，图片按 imagePath、view、bitmap、imageResId 的顺序取（见 ShareLauncher#getShareImagePath）
 */
public class ShareParams {

	public String title;
	public String text;
	public String url;
	public String address;
	public String imageUrl;
	public String imagePath;
	public View view;
	public Bitmap bitmap;
	public int imageResId;
	/** 应用名称 */
	public String appName;
	/** 分享的样式，0 为默认 */
	public int style;
}
