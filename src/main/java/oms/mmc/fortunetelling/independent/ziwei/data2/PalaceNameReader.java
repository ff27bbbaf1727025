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
 * Reads the palace names of data entry 20: one StarInfo per gongzhi under the first lucky element,
 * number = id (palace slot counted from the life palace), data1 = name.
 */
public final class PalaceNameReader extends SimpleDataLoader {

    public PalaceNameReader(Context context) {
        super(context);
    }

    /**
     * Returns null when the entry cannot be read or parsed.
     */
    public final List<StarInfo> loadNames() {
        InputStream in = null;
        final List<StarInfo> results = new ArrayList<>();
        try {
            in = openDataEntry(20);
            final Document doc = parseDocument(in);
            final Element lucky = (Element) doc.getDocumentElement().getElementsByTagName("lucky").item(0);
            final NodeList gongzhis = lucky.getElementsByTagName("gongzhi");
            for (int i = 0; i < gongzhis.getLength(); i++) {
                final Element gongzhi = (Element) gongzhis.item(i);
                final String name = gongzhi.getAttribute("name");
                results.add(new StarInfo(gongzhi.getAttribute("id"), name, name));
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
