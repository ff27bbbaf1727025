/*
 * Turns stored HTML markup into plain text and keeps escaped line breaks.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.text.Html;
import android.text.Spanned;

public final class HtmlText {
    /**
     * 将HTML文本转换为文本
     *
     * @param content HTML文本
     * @return 文本
     */
    public static String htmlToText(String content) {
        // HTML换行处理
        content = content.replace("\\n", "<br>");

        // fromHtml turns each <br> made above into a newline; without the replace, a backslash-n
        // would stay as two visible characters.
        @SuppressWarnings("deprecation")
        Spanned spanned = Html.fromHtml(content);
        return spanned.toString();
    }
}
