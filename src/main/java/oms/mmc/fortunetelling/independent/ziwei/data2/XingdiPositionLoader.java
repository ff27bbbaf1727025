/*
 * Returns the raw text of the first xingdi element in data entry 3 whose position attribute equals
 * the given index. It returns null when none matches or when reading fails.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

public final class XingdiPositionLoader extends BaseDataLoader {

    public XingdiPositionLoader(final Context context) {
        super(context);
    }

    /**
     * Each call reparses the whole entry, and the text is returned untrimmed.
     */
    public final String getPositionText(final int positionIndex) {
        InputStream in = null;
        // For positionIndex 7 the key is "7", which does not match a position written as "07".
        final String match = String.valueOf(positionIndex);
        try {
            in = openDataEntry(3);
            final Document xmlDoc = parseDocument(in);
            final Element root = xmlDoc.getDocumentElement();
            final NodeList nodes = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodes.getLength(); i++) {
                final Element e = (Element) nodes.item(i);
                final String position = e.getAttribute("position");
                if (match.equals(position)) {
                    // The finally block still closes the stream after this return. An element with
                    // no child throws here, and the catch then leads to null.
                    return e.getFirstChild().getNodeValue();
                }
            }
        } catch (final Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
