/*
 * Collects career texts for every xingdi element of data entry 9 whose id is in starIds. It reads
 * juese, zhiye, zongping and jianyi, plus one branch note chosen by the branch index diZhi. The
 * six branch tags each cover a pair of indices six apart. On an exception the entries gathered so
 * far are returned, so the list is never null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

public final class XingdiListLoader extends BaseDataLoader {

    public XingdiListLoader(final Context context) {
        super(context);
    }

    /**
     * diZhi is expected as a decimal string from "0" to "11". Results follow document order, not
     * the order of starIds.
     */
    public final List<XingdiCareerInfo> loadXingdiInfos(final List<String> starIds, final String diZhi) {
        final List<XingdiCareerInfo> results = new ArrayList<>();
        InputStream in = null;
        try {
            in = openDataEntry(9);
            final Document xmlDoc = parseDocument(in);
            final Element root = xmlDoc.getDocumentElement();
            final NodeList nodes = root.getElementsByTagName("xingdi");

            for (int i = 0; i < nodes.getLength(); i++) {
                final Element e = (Element) nodes.item(i);
                final String id = e.getAttribute("id");
                // Every element whose id is listed is included. A repeated id in the document
                // produces a repeated entry.
                if (starIds.contains(id)) {
                    final NodeList itemNodes = e.getChildNodes();
                    final XingdiCareerInfo info = new XingdiCareerInfo();
                    info.name = e.getAttribute("name");
                    for (int j = 0; j < itemNodes.getLength(); j++) {
                        final Node node = itemNodes.item(j);
                        if (node.getNodeType() != Node.ELEMENT_NODE) {
                            continue;
                        }
                        final Element ei = (Element) node;
                        final String nodeName = ei.getNodeName();
                        String nodeValue = null;
                        // An element child with no content makes getFirstChild null and throws.
                        // The catch then ends the scan, and the entry in progress is not added.
                        nodeValue = ei.getFirstChild().getNodeValue();
                        if (nodeValue != null) {
                            nodeValue = nodeValue.trim();
                        }
                        if ("juese".equals(nodeName)) {
                            info.juese = nodeValue;
                        } else if ("zhiye".equals(nodeName)) {
                            info.zhiye = nodeValue;
                        } else if ("zongping".equals(nodeName)) {
                            info.zongping = nodeValue;
                        } else if ("jianyi".equals(nodeName)) {
                            info.jianyi = nodeValue;
                        } else if ("ziwu".equals(nodeName) && "0#6".contains(diZhi)) {
                            info.branchNote = nodeValue;
                        } else if ("chouwei".equals(nodeName) && "1#7".contains(diZhi)) {
                            info.branchNote = nodeValue;
                        } else if ("yinshen".equals(nodeName) && "2#8".contains(diZhi)) {
                            info.branchNote = nodeValue;
                        } else if ("maoyou".equals(nodeName) && "3#9".contains(diZhi)) {
                            info.branchNote = nodeValue;
                        } else if ("chenxu".equals(nodeName) && ("4".equals(diZhi) || "10".equals(diZhi))) {
                            info.branchNote = nodeValue;
                        } else if ("sihai".equals(nodeName) && ("5".equals(diZhi) || "11".equals(diZhi))) {
                            info.branchNote = nodeValue;
                        }
                    }

                    results.add(info);
                }
            }
        } catch (final Exception e) {
            // The error is only logged, and the method falls through to return the partial list.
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
        return results;
    }
}
