/*
 * Turns link markup in text into clickable spans. The character after each $ selects a registered
 * handler, either the market handler or the F handler. The chosen handler then builds a span for
 * the parsed id and title.
 */
package oms.mmc.lingqian.link;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import oms.mmc.link.MarketUrlHandler;
import oms.mmc.link.UrlManager;
import oms.mmc.util.StringUtils;

public final class SpannableParser {
   HashMap<String, UrlManager> handlers;
   MarketUrlHandler defaultHandler;
   FuSchemeHandler fuHandler;

   /**
    * Building a parser also runs FuSchemeHandler's package scan, which replaces the shared intent
    * map.
    */
   public SpannableParser(Context context) {
      this.defaultHandler = new MarketUrlHandler(context);
      this.fuHandler = new FuSchemeHandler(context);
      this.handlers = new HashMap<String, UrlManager>();
      // Handlers are keyed by their flag string, so a second handler with the same flag would
      // replace the first.
      this.handlers.put(this.defaultHandler.getShemeFlag(), this.defaultHandler);
      this.handlers.put(this.fuHandler.getShemeFlag(), this.fuHandler);
   }

   // Links are written as $<flag><id>#<title>#$ and are replaced by their title
   public final SpannableStringBuilder parseLinks(String content) {
      if(!StringUtils.isEmpty(content)) {
         SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
         int pos = 0;

         // Example: in "a$F12#Title#$b", $ is found at 1, the id is "12", the title runs from 6 to
         // 11, and the closing $ is at 12. The twelve characters from 1 to 12 become "Title",
         // which gives "aTitleb" with the span on 1 to 6. Scanning then resumes at 6.
         while((pos = content.indexOf("$", pos)) != -1) {
            if(content.length() <= pos + 1) {
               break;
            }

            // Only the single character after $ is looked up, so a flag longer than one character
            // never matches.
            String scheme = String.valueOf(content.charAt(pos + 1));
            UrlManager manager = this.handlers.get(scheme);
            // A $ with no known flag after it stays as plain text, and the scan resumes one
            // character later.
            if(manager == null) {
               pos++;
               continue;
            }

            int start = pos + 1;
            int titleStart = content.indexOf("#", start);
            // A link without both # marks and a closing $ stops parsing, and the rest of the text
            // stays as written.
            if(titleStart == -1) {
               break;
            }

            int titleEnd = content.indexOf("#", titleStart + 1);
            if(titleEnd == -1) {
               break;
            }

            int linkEnd = content.indexOf("$", titleEnd + 1);
            if(linkEnd == -1) {
               break;
            }

            int length = linkEnd - pos + 1;
            String title = content.substring(titleStart + 1, titleEnd);
            String url = content.substring(start + scheme.length(), titleStart);
            spannableStringBuilder.replace(pos, pos + length, title);
            Object with = manager.getUrlSpan(url, title);
            if(with != null) {
               // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
               // become part of the link.
               spannableStringBuilder.setSpan(with, pos, pos + title.length(), 33);
            }

            // content is refreshed so later indexOf positions line up with the builder, which has
            // shrunk.
            content = spannableStringBuilder.toString();
            // Skips past the inserted title so a $ inside it is not parsed again.
            pos += title.length();
         }

         return spannableStringBuilder;
      } else {
         // Null or empty input gives an empty builder.
         return new SpannableStringBuilder("");
      }
   }
}
