/*
 * Builds a map from the id attribute of each xingdi element in data entry 1 to a Star made from
 * its id, name, level and character attributes. The map is rebuilt on every call.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.fortunetelling.independent.ziwei.data.Star;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class StarMapLoader extends BaseDataLoader {

    public StarMapLoader(final Context context) {
        super(context);
    }

    /**
     * Only checked parser and IO exceptions are caught and turned into null. A non-numeric id
     * throws a NumberFormatException straight out of the method, after the finally block closes
     * the stream.
     */
    public final Map<String, Star> loadStarMap() {
        InputStream in = null;
        final Map<String, Star> results = new HashMap<>();
        try {
            in = openDataEntry(1);
            final Document xmlDoc = parseDocument(in);
            final Element root = xmlDoc.getDocumentElement();
            final NodeList nodes = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodes.getLength(); i++) {
                final Element e = (Element) nodes.item(i);
                final String name = e.getAttribute("name");
                final String level = e.getAttribute("level");
                final String id = e.getAttribute("id");
                final String character = e.getAttribute("character");
                // The id is parsed for the Star itself, but the map key stays the original
                // attribute string.
                final Star star = new Star(Integer.parseInt(id), name, level, character);
                // A repeated id replaces the earlier Star, so the last one in document order is
                // kept.
                results.put(id, star);
            }
        } catch (final ParserConfigurationException e) {
            e.printStackTrace();
            return null;
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        } catch (final SAXException e) {
            e.printStackTrace();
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
