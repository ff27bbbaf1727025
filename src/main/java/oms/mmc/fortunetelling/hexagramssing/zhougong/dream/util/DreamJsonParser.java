/*
 * Reads fields from a JSON reply whose "content" object holds the texts "yiji", "jianyi" and
 * "jixiong", plus a "yunshi" array. Entries 0 to 5 of that array carry a "value" for the overall,
 * love, work, wealth and health scores and the lucky colour. Every public parser reads the whole
 * response again and turns a JSONException into a default: an empty string for texts, 0 for
 * scores, and the fixed default colour. isSuccess checks only the top-level "status".
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DreamJsonParser {
   /**
    * Returns an empty object on malformed JSON or a missing "content", so the callers below fall
    * back to their defaults.
    */
   private static JSONObject parseContent(String response) {
      JSONObject result = new JSONObject();

      JSONObject content;
      try {
         content = (new JSONObject(response)).getJSONObject("content");
      } catch (JSONException e) {
         e.printStackTrace();
         return result;
      }

      result = content;
      return result;
   }

   /**
    * Returns an empty array when "yunshi" is absent; the score parsers then fail with the caught
    * JSONException.
    */
   private static JSONArray parseYunshiArray(String response) {
      JSONArray yunshi;
      try {
         yunshi = parseContent(response).getJSONArray("yunshi");
      } catch (JSONException e) {
         e.printStackTrace();
         yunshi = new JSONArray();
      }

      return yunshi;
   }

   /**
    * Scans digits from the start and parses that prefix: "72" gives 72 and "72 points" gives 72,
    * while "" or "about 72" leave an empty prefix that Integer.parseInt rejects. More digits than
    * an int holds also throws.
    */
   private static int parseLeadingDigits(String value) {
      int end = 0;
      while(end < value.length() && Character.isDigit(value.charAt(end))) {
         end++;
      }

      return Integer.parseInt(value.substring(0, end));
   }

   public static boolean isSuccess(String response) {
      boolean success;
      try {
         // Only a status of 1 returns true; any other value, a missing status or malformed JSON
         // returns false.
         if((new JSONObject(response)).getInt("status") == 1) {
            success = true;
            return success;
         }
      } catch (JSONException e) {
         e.printStackTrace();
         return false;
      }

      success = false;
      return success;
   }

   public static String parseYiji(String response) {
      String yiji;
      try {
         // A missing key, or malformed JSON reaching here as the empty object from parseContent,
         // lands in the catch and yields "".
         yiji = parseContent(response).getString("yiji");
      } catch (JSONException e) {
         e.printStackTrace();
         yiji = "";
      }

      return yiji;
   }

   public static String parseJianyi(String response) {
      String jianyi;
      try {
         jianyi = parseContent(response).getString("jianyi");
      } catch (JSONException e) {
         e.printStackTrace();
         jianyi = "";
      }

      return jianyi;
   }

   public static String parseJixiong(String response) {
      String jixiong;
      try {
         jixiong = parseContent(response).getString("jixiong");
      } catch (JSONException e) {
         e.printStackTrace();
         jixiong = "";
      }

      return jixiong;
   }

   public static int parseOverallScore(String response) {
      int score = 0;

      try {
         JSONArray yunshi = parseYunshiArray(response);
         // Only the leading digits are taken, e.g. "85%" gives 85. A value with no leading digit
         // throws an unchecked exception that this catch does not handle.
         score = parseLeadingDigits(yunshi.getJSONObject(0).getString("value"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return score;
   }

   public static int parseLoveScore(String response) {
      int score = 0;

      try {
         JSONArray yunshi = parseYunshiArray(response);
         // Index 1 is the love score; an array with fewer than two entries throws JSONException
         // and leaves 0.
         score = parseLeadingDigits(yunshi.getJSONObject(1).getString("value"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return score;
   }

   public static int parseWorkScore(String response) {
      int score = 0;

      try {
         JSONArray yunshi = parseYunshiArray(response);
         // Index 2 is the work score, so at least three entries are needed for a non-zero result.
         score = parseLeadingDigits(yunshi.getJSONObject(2).getString("value"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return score;
   }

   public static int parseWealthScore(String response) {
      int score = 0;

      try {
         JSONArray yunshi = parseYunshiArray(response);
         score = parseLeadingDigits(yunshi.getJSONObject(3).getString("value"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return score;
   }

   public static int parseHealthScore(String response) {
      int score = 0;

      try {
         JSONArray yunshi = parseYunshiArray(response);
         // Index 4 is the health score; with fewer than five entries the result stays 0.
         score = parseLeadingDigits(yunshi.getJSONObject(4).getString("value"));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return score;
   }

   public static String parseColor(String response) {
      String color = "青";

      String result;
      try {
         JSONArray yunshi = parseYunshiArray(response);
         // Index 5 holds the colour; with fewer than six entries, or no "yunshi" at all, the
         // default is returned straight from the catch.
         String value = yunshi.getJSONObject(5).getString("value");
         color = value;
      } catch (JSONException e) {
         e.printStackTrace();
         result = color;
         return result;
      }

      // Only known colour names are accepted; anything else falls back to the default.
      if(!color.isEmpty() && "\u94f6\u9280\u7eff\u7da0\u6a59\u7ea2\u6a44\u7d2b\u9ec4\u9ec3\u9ed1\u6731\u8336\u7070\u84dd\u85cd\u7c89\u9752\u6a58".contains(color)) {
         result = color;
      } else {
         result = "青";
      }

      return result;
   }
}
