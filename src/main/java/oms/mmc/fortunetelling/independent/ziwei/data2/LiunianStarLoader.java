/*
 * Looks up star texts for one liunian period in catalog 43. It finds each liunianData element
 * whose id equals liunianId and collects every starData below it whose id equals the joined star
 * key. Results keep document order. Failures log and return what was gathered.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class LiunianStarLoader extends BaseDataLoader {

    public LiunianStarLoader(Context context) {
        super(context);
    }

    public final List<StarItem> loadLiunianStars(int liunianId, Integer... starIds) {
        List<StarItem> info = new ArrayList<StarItem>();
        // Holds a single key, so the loop over k runs once.
        List<String> keys = new ArrayList<String>();
        keys.add(joinKey(starIds));

        InputStream is = null;
        try {
            is = openDataEntry(43);
            Document doc = parseDocument(is);
            Element root = doc.getDocumentElement();

            NodeList xingyaoData = root.getElementsByTagName("liunianData");

            for (int i = 0; i < xingyaoData.getLength(); i++) {
                Element item = (Element) xingyaoData.item(i);
                String id = item.getAttribute("id");
                // There is no break, so every liunianData with this id is searched and duplicates
                // add more items.
                if (id.equals(String.valueOf(liunianId))) {
                    // Matches starData elements at any depth below this element.
                    NodeList starList = item.getElementsByTagName("starData");
                    for (int k = 0; k < keys.size(); k++) {
                        for (int j = 0; j < starList.getLength(); j++) {
                            Element star = (Element) starList.item(j);
                            id = star.getAttribute("id");
                            if (id.equals(keys.get(k))) {
                                StarItem starItem = new StarItem();
                                starItem.id = id;
                                starItem.name = star.getAttribute("name");
                                starItem.title = star.getAttribute("title");
                                // The full text content, including the text of any nested
                                // elements.
                                starItem.content = star.getTextContent();
                                info.add(starItem);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A missing entry or bad XML ends up here, and the list is returned as filled so far.
            DebugConfig.logError(e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }
}
