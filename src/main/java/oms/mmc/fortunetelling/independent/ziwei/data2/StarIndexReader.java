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

/**
 * Reads the star numbering of data entry 20: one StarInfo per xingyao under the first
 * jixiongzhishu element, number = id, mainStar = name.
 */
public final class StarIndexReader extends SimpleDataLoader {

    public StarIndexReader(Context context) {
        super(context);
    }

    /**
     * Returns null when the entry cannot be read or parsed.
     */
    public final List<StarInfo> loadStarIndexes() {
        InputStream in = null;
        final List<StarInfo> results = new ArrayList<>();
        try {
            in = openDataEntry(20);
            final Document doc = parseDocument(in);
            final Element jixiong = (Element) doc.getDocumentElement().getElementsByTagName("jixiongzhishu").item(0);
            final NodeList xingyao = jixiong.getElementsByTagName("xingyao");
            for (int i = 0; i < xingyao.getLength(); i++) {
                final Element element = (Element) xingyao.item(i);
                results.add(new StarInfo(element.getAttribute("id"), element.getAttribute("name"), null));
            }
        } catch (final Exception e) {
            DebugConfig.logError(e.getMessage(), e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return results;
    }
}
