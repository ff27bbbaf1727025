/*
 * Builds a StarInfo for each xingyao element under the first zonghe element of catalog 20. The
 * first ten get two summary texts and the rest get one. Position in the document, not the id,
 * decides which form is used. Any exception gives null rather than a list, so callers must handle
 * that.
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

public final class XingyaoSummaryLoader extends SimpleDataLoader {
    public XingyaoSummaryLoader(Context context) {
        super(context);
    }

    public final List<StarInfo> loadXingyaoSummaries() {
        List<StarInfo> starInfos = new ArrayList<StarInfo>();
        InputStream is = null;
        try {
            is = openDataEntry(20);
            Document doc = parseDocument(is);
            Element root = doc.getDocumentElement();
            // Only the first zonghe element is read. If there is none, the next call throws and
            // control goes to the catch.
            Element summary = (Element) root.getElementsByTagName("zonghe").item(0);
            NodeList xingyaoList = summary.getElementsByTagName("xingyao");
            for (int i = 0; i < xingyaoList.getLength(); i++) {
                Element xingyao = (Element) xingyaoList.item(i);
                String id = xingyao.getAttribute("id");
                String name = xingyao.getAttribute("name");
                // Positions 0 to 9 take items 0 and 1. For example, the eleventh xingyao (i = 10)
                // takes only item 0.
                if (i < 10) {
                    // The item lookup searches all depths below the xingyao, so nested item
                    // elements would count in this numbering.
                    String summary0 = xingyao.getElementsByTagName("item")
                            .item(0).getFirstChild().getNodeValue();
                    String summary1 = xingyao.getElementsByTagName("item")
                            .item(1).getFirstChild().getNodeValue();
                    StarInfo starInfo = new StarInfo(id, name, summary0, summary1);
                    starInfos.add(starInfo);
                } else {
                    String summary0 = xingyao.getElementsByTagName("item").item(0).getFirstChild().getNodeValue();
                    StarInfo starInfo = new StarInfo(id, name, summary0);
                    starInfos.add(starInfo);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return starInfos;
        } catch (Exception e) {
            // Items already built are dropped, and the caller receives null.
            DebugConfig.logError(e.getMessage(), e);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
}
