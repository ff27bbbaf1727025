/*
 * Turns almanac text joined with '#', such as the stem#branch form of AlmanacData.cyclicalDay,
 * into display text. Both methods apply the same rule: null or empty input gives an empty string,
 * every '#' becomes a space, and other text is returned unchanged.
 */
package oms.mmc.app.almanac;

import android.text.TextUtils;

public final class AlmanacTextUtils
{
	 public static String cleanText(String s)
	    {
	        String result;
	        if(TextUtils.isEmpty(s))
	        {
	            result = "";
	        } else
	        if(s.contains("#"))
	        {
	            // replaceAll takes a regex, but '#' has no special meaning in one, so "a#b#c"
	            // becomes "a b c".
	            result = s.replaceAll("#", " ");
	        } else
	        {
	            result = s;
	        }
	        return result;
	    }

	    public static String cleanDisplayText(String s)
	    {
	        String result;
	        if(TextUtils.isEmpty(s))
	        {
	            result = "";
	        } else
	        if(s.contains("#"))
	        {
	            result = s.replaceAll("#", " ");
	        } else
	        {
	            result = s;
	        }
	        return result;
	    }
}
