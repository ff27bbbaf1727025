/*
 * Finds the XingFu entry for a set of star ids in data entry 17. The ids are joined into one key
 * by joinKey. The code scans the xingdi elements under the first xingfu element for an id
 * attribute equal to that key. From the first match it copies the name attribute and the zhishu,
 * nan and nu child texts into a new XingFuData. No match, or any parse error, gives null after
 * logging, and the stream is closed in every case.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

/**
 * 读取——星福，解析器
 *
 */
public final class XingFuReader extends BaseDataReader {

    public XingFuReader(Context context) {
        super(context);
    }

    /**
     * 获得星福对象
     *
     * @param xingids
     *            星曜ID
     * @return 星福数据，未找到或出错时为null
     * */
    public XingFuData getXingFu(Integer... xingids) {
        XingFuData data = new XingFuData();
        // The match is an exact string comparison, so the key joinKey builds must be written the
        // same way as the id attributes in the data.
        String search_id = joinKey(xingids);
        InputStream in = null;
        try {
            in = openDataEntry(17);

            Document document = parseDocument(in);
            Element rootElement = document.getDocumentElement();
            Element xingfu = (Element) rootElement.getElementsByTagName(
                    "xingfu").item(0);
            NodeList wNodes = xingfu.getElementsByTagName("xingdi");
            for (int i = 0; i < wNodes.getLength(); i++) {
                Element wNode = (Element) wNodes.item(i);
                if (search_id.equals(wNode.getAttribute("id"))) {
                    data.title = wNode.getAttribute("name");
                    // Only element children are read; text and whitespace nodes between tags fail
                    // the type check. Unknown tags are ignored, and a repeated tag overwrites the
                    // earlier value.
                    NodeList childNodes = wNode.getChildNodes();
                    for (int n = 0; n < childNodes.getLength(); n++) {
                        Node item_node = childNodes.item(n);
                        if (item_node.getNodeType() == Node.ELEMENT_NODE) {
                            Element ele = (Element) item_node;
                            String nodeName = ele.getNodeName();
                            // An empty element has no first child, so this line throws, and the
                            // whole lookup returns null.
                            String nodeValue = ele.getFirstChild()
                                    .getNodeValue();

                            // Trimming drops the indentation and line breaks around text in the
                            // file.
                            if (nodeValue != null) {
                                nodeValue = nodeValue.trim();
                            }

                            if ("zhishu".equals(nodeName)) {
                                data.zhiShu = nodeValue;
                            } else if ("nan".equals(nodeName)) {
                                data.contentNan = nodeValue;
                            } else if ("nu".equals(nodeName)) {
                                data.contentNu = nodeValue;
                            }
                        }
                    }
                    // Returning at the first match means later entries with the same id are never
                    // read.
                    return data;
                }
            }

        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
