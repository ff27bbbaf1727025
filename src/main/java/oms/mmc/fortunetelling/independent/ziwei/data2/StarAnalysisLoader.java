/*
 * Finds the first xingdi element of data entry 10 whose id equals the key built from the given
 * ids. It copies its name and the trimmed texts of its youdian, quedian and fenxi children into a
 * StarAnalysisResult. A missing match or any exception gives null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

/**
 * 数据库访问对象类
 */
public final class StarAnalysisLoader extends BaseDataLoader {

    public StarAnalysisLoader(final Context context) {
        super(context);
    }

    /**
     * The result object is filled in place and returned only once a matching element is found.
     */
    public final StarAnalysisResult loadXingdiDetail(final Integer... ids) {
        InputStream in = null;
        final StarAnalysisResult result = new StarAnalysisResult();
        // The key is built before the stream is opened, so a failure in joinKey happens outside
        // the try and is not turned into null.
        final String match = joinKey(ids);
        try {
            in = openDataEntry(10);
            final Document xmlDoc = parseDocument(in);
            final Element root = xmlDoc.getDocumentElement();
            final NodeList nodes = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodes.getLength(); i++) {
                final Element e = (Element) nodes.item(i);
                final String id = e.getAttribute("id");
                // Only the first element with an equal id is used, and later duplicates are never
                // read.
                if (match.equals(id)) {
                    result.name = e.getAttribute("name");
                    final NodeList itemNodes = e.getChildNodes();
                    for (int j = 0; j < itemNodes.getLength(); j++) {
                        final Node node = itemNodes.item(j);
                        // Text and comment nodes between child elements are skipped, so only
                        // element children are read.
                        if (node.getNodeType() != Node.ELEMENT_NODE) {
                            continue;
                        }
                        final Element ei = (Element) node;
                        final String nodeName = ei.getNodeName();
                        String nodeValue = null;
                        // A child element with no content gives null instead of throwing, so that
                        // field simply stays null.
                        nodeValue = ei.getFirstChild() != null ? ei.getFirstChild().getNodeValue() : null;
                        if (nodeValue != null) {
                            nodeValue = nodeValue.trim();
                        }
                        // Unrecognised child names are ignored. A repeated tag overwrites the
                        // earlier value, so the last one in document order wins.
                        if ("youdian".equals(nodeName)) {
                            result.strengths = nodeValue;
                        } else if ("quedian".equals(nodeName)) {
                            result.weaknesses = nodeValue;
                        } else if ("fenxi".equals(nodeName)) {
                            result.analysis = nodeValue;
                        }
                    }

                    // Returning from inside the try still runs the finally block, which closes the
                    // stream.
                    return result;
                }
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
        // This is reached when no element's id equals the key.
        return null;
    }
}
