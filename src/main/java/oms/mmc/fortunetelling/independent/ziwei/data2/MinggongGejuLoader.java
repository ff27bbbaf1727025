/*
 * Looks up minggonggeju elements of data entry 26 by numeric id and copies each match into a
 * GejuInfo. Matches are gathered in the order of the requested ids, not document order. Checked
 * parse and IO failures are printed and whatever was gathered so far is returned, so the result is
 * never null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class MinggongGejuLoader extends BaseDataLoader {

    public MinggongGejuLoader(final Context context) {
        super(context);
    }

    /**
     * For infos [5, 5], two copies of the entry with id "5" are returned. If several elements
     * share one id, each of them is added.
     */
    public final List<GejuInfo> loadGejuList(final List<Integer> infos) {
        final List<GejuInfo> gejuList = new ArrayList<>();
        InputStream in = null;
        try {
            in = openDataEntry(26);
            final Document xmlDoc = parseDocument(in);
            final Element root2 = xmlDoc.getDocumentElement();
            final NodeList nodes = root2.getElementsByTagName("minggonggeju");
            // The outer loop runs over the requested ids and the inner loop scans every node, so
            // the cost is ids times nodes.
            for (int i = 0; i < infos.size(); i++) {
                final String match = String.valueOf(infos.get(i));
                for (int j = 0; j < nodes.getLength(); j++) {
                    final Element e = (Element) nodes.item(j);
                    final String id = e.getAttribute("id");
                    // The comparison is on exact strings, so an attribute such as "05" does not
                    // match the requested 5.
                    if (match.equals(id)) {
                        final String type = e.getAttribute("gejuJixiong");
                        final String name = e.getAttribute("gejuname");
                        // This is the raw first child value, not trimmed. An element with no child
                        // throws a NullPointerException, which none of the catch blocks below
                        // handle.
                        final String info = e.getFirstChild().getNodeValue();
                        final GejuInfo geju = new GejuInfo();
                        geju.info = info;
                        geju.type = type;
                        geju.name = name;
                        // The parse cannot fail here, because id equals String.valueOf of an
                        // Integer.
                        geju.id = Integer.parseInt(id);
                        gejuList.add(geju);
                    }
                }
            }
            // The stream is closed here on success; the finally block also closes it on any exception.
            in.close();
        } catch (final SAXException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final ParserConfigurationException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return gejuList;
    }
}
