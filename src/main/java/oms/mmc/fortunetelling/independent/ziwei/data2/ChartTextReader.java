/*
 * Opens catalog 2 once at construction and parses it into a document. The document serves text
 * lookups for the reader's whole lifetime, and the stream stays open until close() is called.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.util.DebugConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ChartTextReader extends BaseDataLoader {
    InputStream stream;
    Document document;
    public ChartTextReader(Context context) {
        super(context);
        this.stream = null;
        this.document = null;
        try {
            this.stream = openDataEntry(2);
            this.document = parseDocument(this.stream);
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
    }

    /**
     * Picks the xingdi element by its position xingdiid, not by its id attribute. It then takes
     * the gong-th item under that element's first gong element. Any failure, including a document
     * that failed to load, is logged and returns null.
     */
    public final String getGongText(int gong, int liunianzhineng, String xingdiid) {
        String str = null;
        try {
            NodeList xingdiList = this.document.getDocumentElement().getElementsByTagName("xingdi");
            int index = Integer.parseInt(xingdiid);
            // remap the gong index to the item position in the data
            if (gong == 0 && liunianzhineng == 0) {
                gong = 1;
            } else if (gong == 11) {
                gong--;
            } else if (gong == 3) {
                gong++;
            } else if (gong == 1) {
                gong++;
            } else if (gong == 2) {
                gong++;
            }
            Element xingdi = (Element) xingdiList.item(index);
            NodeList tz = xingdi.getElementsByTagName("gong");
            Element gongElement = (Element) tz.item(0);
            NodeList item = gongElement.getElementsByTagName("item");
            Node itemNode = item.item(gong);
            // Only the item's first child node is read, which is its leading text.
            str = itemNode.getFirstChild().getNodeValue();
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return str;
    }

    public final void close() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
                DebugConfig.logError(e.getMessage(), e);
            }
        }
    }
}
