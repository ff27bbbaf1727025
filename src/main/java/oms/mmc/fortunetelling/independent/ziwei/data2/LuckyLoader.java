/*
 * Reads every gongzhi element under the first lucky element of data entry 20 and turns each into a
 * StarInfo whose text packs seven item values joined by '#'. Each call opens, parses and closes
 * the entry again. Any failure yields null rather than a partial list.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

public final class LuckyLoader extends SimpleDataLoader {

    public LuckyLoader(final Context context) {
        super(context);
    }

    /**
     * Results follow document order. No result is cached between calls, so every call parses the
     * whole entry.
     */
    public final List<StarInfo> loadItems() {
        InputStream in = null;
        final List<StarInfo> results = new ArrayList<>();
        try {
            in = openDataEntry(20);
            final Document doc = parseDocument(in);
            final Element root = doc.getDocumentElement();
            // If no lucky element exists, item(0) is null, the next line throws, and the catch
            // below makes the method return null.
            final Element lucky = (Element) root.getElementsByTagName("lucky").item(0);
            // getElementsByTagName searches all descendants, so gongzhi elements nested at any
            // depth under lucky are included.
            final NodeList gongzhis = lucky.getElementsByTagName("gongzhi");
            for (int i = 0; i < gongzhis.getLength(); i++) {
                final Element gongzhi = (Element) gongzhis.item(i);
                final String id = gongzhi.getAttribute("id");
                final String gongzhiName = gongzhi.getAttribute("name");
                final StringBuilder sb = new StringBuilder();
                // The seven values are taken by position, item(0) to item(6). If there are fewer
                // than seven item elements, or an item has no child text, a null is dereferenced
                // and the whole load returns null.
                final String juese = gongzhi.getElementsByTagName("item").item(0).getFirstChild().getNodeValue();
                final String chengjiu = gongzhi.getElementsByTagName("item").item(1).getFirstChild().getNodeValue();
                final String jingji = gongzhi.getElementsByTagName("item").item(2).getFirstChild().getNodeValue();
                final String pengyou = gongzhi.getElementsByTagName("item").item(3).getFirstChild().getNodeValue();
                final String jiankang = gongzhi.getElementsByTagName("item").item(4).getFirstChild().getNodeValue();
                final String yuepu = gongzhi.getElementsByTagName("item").item(5).getFirstChild().getNodeValue();
                final String waitedLuck = gongzhi.getElementsByTagName("item").item(6).getFirstChild().getNodeValue();
                // With values a to g, the builder yields "a#b#c#d#e#f#g": six separators and none
                // at the end. A value that itself contains '#' would shift any later split by that
                // separator.
                sb.append(juese).append("#");
                sb.append(chengjiu).append("#");
                sb.append(jingji).append("#");
                sb.append(pengyou).append("#");
                sb.append(jiankang).append("#");
                sb.append(yuepu).append("#");
                sb.append(waitedLuck);
                // The id and name are passed as the raw attribute strings, with no numeric
                // parsing.
                final StarInfo gongzhiInfo = new StarInfo(id, gongzhiName, sb.toString());
                results.add(gongzhiInfo);
            }
        } catch (final Exception e) {
            DebugConfig.logError(e.getMessage(), e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    // A failure to close is only printed, and the collected results are still
                    // returned.
                    e.printStackTrace();
                }
            }
        }
        return results;
    }
}
