/*
 * Collects, from catalog 8, every xingdi record whose id appears in the given list and maps its
 * child elements onto a XingdiInfo. The method is synchronized, so one reader instance serves one
 * request at a time. Results follow document order, not list order. Any failure logs the error and
 * returns what was built so far.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XingdiReader extends BaseDataLoader {
    public XingdiReader(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    public final synchronized List<XingdiInfo> loadXingdi(List<String> list) {
        List<XingdiInfo> xingdiInfoList = new ArrayList<XingdiInfo>();
        InputStream is = null;
        try {
            is = openDataEntry(8);
            NodeList xingdiList = parseDocument(is).getDocumentElement()
                    .getElementsByTagName("xingdi");
            for (int i = 0; i < xingdiList.getLength(); i++) {
                Element xingdiElement = (Element) xingdiList.item(i);
                String attribute_id = xingdiElement.getAttribute("id");
                // Each matching record is added once, however often its id appears in the list. A
                // null list throws, and the result comes back empty.
                if (list.contains(attribute_id)) {
                    XingdiInfo xingdiInfo = new XingdiInfo();
                    xingdiInfo.id = attribute_id;
                    xingdiInfo.name = xingdiElement.getAttribute("name");
                    NodeList nodeList = xingdiElement.getChildNodes();
                    for (int j = 0; j < nodeList.getLength(); j++) {
                        Node node = nodeList.item(j);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            String nodeName = element.getNodeName();
                            // An element without a child throws here and ends the scan, keeping
                            // the items already added.
                            String value = element.getFirstChild().getNodeValue();
                            if (value != null) {
                                value = value.trim();
                            }
                            // Unknown child tags are ignored. If a tag repeats, its last value is
                            // kept.
                            if ("aiqingguan".equals(nodeName)) {
                                xingdiInfo.aiqingguan = value;
                            } else if ("jianyi".equals(nodeName)) {
                                xingdiInfo.jianyi = value;
                            } else if ("shihe".equals(nodeName)) {
                                xingdiInfo.shihe = value;
                            } else if ("miaowang".equals(nodeName)) {
                                xingdiInfo.miaowang = value;
                            } else if ("ruoxian".equals(nodeName)) {
                                xingdiInfo.ruoxian = value;
                            }
                        }
                    }
                    xingdiInfoList.add(xingdiInfo);
                }
            }
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    DebugConfig.logError(e.getMessage(), e);
                }
            }
        }
        return xingdiInfoList;
    }
}
