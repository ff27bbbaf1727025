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
 * Reads one list of a data entry: each itemTag element under the first sectionTag element becomes one
 * StarInfo through {@link #toStarInfo(Element)}, the step the readers differ in.
 */
abstract class SectionListReader extends SimpleDataLoader {

    SectionListReader(Context context) {
        super(context);
    }

    abstract StarInfo toStarInfo(Element element);

    /**
     * Returns null when the entry cannot be read or parsed.
     */
    final List<StarInfo> readSection(int entry, String sectionTag, String itemTag) {
        InputStream in = null;
        final List<StarInfo> results = new ArrayList<>();
        try {
            in = openDataEntry(entry);
            final Document doc = parseDocument(in);
            final Element section = (Element) doc.getDocumentElement().getElementsByTagName(sectionTag).item(0);
            final NodeList items = section.getElementsByTagName(itemTag);
            for (int i = 0; i < items.getLength(); i++) {
                results.add(toStarInfo((Element) items.item(i)));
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
