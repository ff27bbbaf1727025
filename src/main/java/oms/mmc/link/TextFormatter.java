/*
 * Turns inline markers of the form $<flag><code>#<text>#$ into clickable spans. A process-wide
 * instance, built on the first getInstance call, registers one UrlManager per flag: T for shop
 * links and F for QingFu. linkify sends each marker to the handler its flag selects.
 */
package oms.mmc.link;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;

import oms.mmc.util.StringUtils;

public class TextFormatter {

	/**
	 * Created once under the class lock. The Context passed on later calls is ignored.
	 */
	static TextFormatter instance;
	MarketUrlHandler marketHandler;
	QingFuHandler qingFuHandler;

	HashMap<String, UrlManager> handlers;

	public TextFormatter(Context context) {
		marketHandler = new MarketUrlHandler(context);
		qingFuHandler = new QingFuHandler(context);

		handlers = new HashMap<String, UrlManager>();
		handlers.put(marketHandler.getShemeFlag(), marketHandler);
		handlers.put(qingFuHandler.getShemeFlag(), qingFuHandler);
	}

	public static TextFormatter getInstance(Context context) {
		synchronized (TextFormatter.class) {
			if (instance == null) {
				instance = new TextFormatter(context);
			}

			return instance;
		}
	}

	/**
	 * 将内置的$T1#文字#$形式的标记转化为链接
	 * @param content  含有$T1#文字#$标记的文本
	 * @return 可以点击的Spannable
	 */
	public final SpannableStringBuilder linkify(String content) {
		SpannableStringBuilder builder = null;
		if (!StringUtils.isEmpty(content)) {
			builder = new SpannableStringBuilder(content);

			int start = 0;
			while (true) {
				// Scans for the next $. A $ whose next character is not a registered flag is
				// skipped one character at a time.
				start = content.indexOf("$", start);
				if (start != -1 && content.length() > start + 1) {
					String flag = String.valueOf(content.charAt(start + 1));
					UrlManager handler = handlers.get(flag);
					if (handler == null) {
						start = start + 1;
						continue;
					}

					// A missing delimiter ends the scan and leaves that marker and all later text
					// unchanged.
					int endPos = content.indexOf("#", start + 1);
					if (endPos == -1)
						break;

					int endPos1 = content.indexOf("#", endPos + 1);
					if (endPos1 == -1)
						break;

					int endPos2 = content.indexOf("$", endPos1 + 1);
					if (endPos2 == -1)
						break;

					int linkEndPos = endPos2 + 1;
					String toStringContent = content.substring(endPos + 1, endPos1);
					// For example, "$T3#Shop#$" gives flag T, url "3" and text "Shop". The
					// 10-character marker becomes "Shop", with the span over those 4 characters.
					String url = content.substring(start + flag.length() + 1, endPos);

					builder.replace(start, linkEndPos, toStringContent);

					Object spanObj = handler.getUrlSpan(url, toStringContent);
					// A handler that returns null leaves the marker replaced by plain text.
					if (spanObj != null) {
						builder.setSpan(spanObj, start, start + toStringContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					// content is refreshed so that later indexOf positions match the shortened
					// builder. Scanning resumes after the inserted text, so the display text is
					// never parsed again.
					content = builder.toString();
					start = start + toStringContent.length();

					continue;
				}

				break;
			}
		} else {
			builder = new SpannableStringBuilder("");
		}

		return builder;
	}
}
