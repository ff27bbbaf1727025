/*
 * Replaces markers of the form $ + one flag character + id + #text#$ in a string with plain text
 * carrying a clickable span. The one character after "$" chooses a handler from managerMap, filled
 * from the market, fuzhou and inner managers, which then builds the span from the id and text. One
 * shared instance is kept by getInstance.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;

import oms.mmc.link.UrlManager;
import oms.mmc.util.StringUtils;

public class BigGiftUrlManager {
    /**
     * Set on the first getInstance call and kept, so later calls get managers bound to that first
     * context.
     */
    static BigGiftUrlManager current;
    /**
     * Keyed by each handler's one-character scheme flag ("M", "F", "I"); a repeated flag would let
     * the later handler replace the earlier one.
     */
    HashMap<String, UrlManager> managerMap;

    private BigGiftMarketUrlManager marketManager;

    private FuZhouUrlManager fuzhouManager;

    private InnerUrlManager innerManager;

    static final String FLAG_START = "$";
    static final String FLAG_TEXT = "#";

    public BigGiftUrlManager(Context context) {
        this.marketManager = new BigGiftMarketUrlManager(context);
        fuzhouManager = new FuZhouUrlManager(context);
        innerManager = new InnerUrlManager(context);

        managerMap = new HashMap<String, UrlManager>();
        managerMap.put(marketManager.getShemeFlag(), marketManager);
        managerMap.put(fuzhouManager.getShemeFlag(), fuzhouManager);
        managerMap.put(innerManager.getShemeFlag(), innerManager);
    }

    /**
     * Synchronized on the class so two threads cannot each build an instance; the context passed
     * in later calls is ignored.
     */
    public static BigGiftUrlManager getInstance(Context context) {
        synchronized (BigGiftUrlManager.class) {
            if (current == null)
                return current = new BigGiftUrlManager(context);
            return current;
        }
    }

    /**
     * 将 $类型id#文字#$ 形式的标记替换为可点击的文字
     */
    public SpannableStringBuilder getTextSpannableString(String str) {
        SpannableStringBuilder style;
        // Empty input returns an empty builder at once without scanning.
        if (!StringUtils.isEmpty((CharSequence) str)) {
            style = new SpannableStringBuilder(str);
        } else {
            style = new SpannableStringBuilder("");
            return style;
        }
        int start = 0;
        int end = -1;

        while (true) {
            start = str.indexOf(FLAG_START, start);
            // Stops when no "$" remains or "$" is the last character, since no flag could follow
            // it.
            if ((start == -1) || (str.length() <= start + 1))
                break;
            String schemeType = String.valueOf(str.charAt(start + 1));
            UrlManager urlManager = managerMap.get(schemeType);

            // A "$" not followed by a known flag is skipped one character at a time and kept in
            // the output.
            if (urlManager == null) {
                start = start + 1;
                continue;
            }
            // Any missing "#" or closing "$" ends the scan, leaving the rest of the string
            // unchanged.
            int textStart = str.indexOf(FLAG_TEXT, start + 1);

            if (textStart == -1)
                break;

            int textEnd = str.indexOf(FLAG_TEXT, textStart + 1);

            if (textEnd == -1)
                break;

            end = str.indexOf(FLAG_START, textEnd + 1);

            if (end == -1)
                break;

            // end now points just past the closing "$". For "$M2#Shop#$": start 0, textStart 3,
            // textEnd 8, end 10.
            end = end + 1;

            String name = str.substring(textStart + 1, textEnd);
            // With that example, id is "2" and name is "Shop"; the id spans from after the flag up
            // to the first "#".
            String id = str.substring(start + 1 + schemeType.length(), textStart);

            // The whole marker is replaced by the bare text, so indices after it shift;
            // "$M2#Shop#$" becomes "Shop".
            style.replace(start, end, name);

            Object urlSpan = urlManager.getUrlSpan(id, name);

            // Spans cover only the visible text, here 0 to 4; a handler may return null and leave
            // plain text.
            if (urlSpan != null)
                style.setSpan(urlSpan, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // str is rebuilt from the edited builder so later indexOf calls match the shifted
            // positions.
            str = style.toString();
            // Scanning resumes right after the inserted text, so that text is not searched for
            // markers again.
            start = start + name.length();

        }

        return style;

    }
}
