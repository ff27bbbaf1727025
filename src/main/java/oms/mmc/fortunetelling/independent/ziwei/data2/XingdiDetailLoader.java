/*
 * Reads one text part of the xingdi record in catalog 15 whose id equals the joined ids. It
 * returns a XingdiDetail holding the record's name and that part. The part is picked by child
 * position, and readNodeText turns the chosen node into trimmed text. IO and parser failures are
 * logged and the detail comes back unfilled, while other exceptions close the stream and
 * propagate.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.util.DebugConfig;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class XingdiDetailLoader extends BaseDataLoader {
    public XingdiDetailLoader(Context context) {
        super(context);
    }

    /**
     * Non-element nodes, such as whitespace text between tags, give an empty string. An element
     * with no child throws.
     */
    private static String readNodeText(Node node) {
        String text = "";
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            Element element = (Element) node;
            text = element.getFirstChild().getNodeValue();
            if (text != null) {
                text = text.trim();
            }
        }
        return text;
    }

    public final XingdiDetail loadXingdiDetail(int part, Integer... ids) {
        XingdiDetail xingdiDetail = new XingdiDetail();
        String key = joinKey(ids);
        InputStream is = null;
        try {
            is = openDataEntry(15);
            NodeList xingdiList = parseDocument(is).getDocumentElement().getElementsByTagName("xingdi");
            // The loop does not stop at a match, so if several records share the key the last one
            // wins.
            for (int i = 0; i < xingdiList.getLength(); i++) {
                Element xingdiElement = (Element) xingdiList.item(i);
                if (key.equals(xingdiElement.getAttribute("id"))) {
                    xingdiDetail.name = xingdiElement.getAttribute("name");
                    NodeList nodeList = xingdiElement.getChildNodes();
                    // part 1 to 3 selects child node 0 to 2, counting text nodes as well. Any
                    // other value leaves value null.
                    if (part == 1) {
                        xingdiDetail.value = readNodeText(nodeList.item(0));
                    } else if (part == 2) {
                        xingdiDetail.value = readNodeText(nodeList.item(1));
                    } else if (part == 3) {
                        xingdiDetail.value = readNodeText(nodeList.item(2));
                    }
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            DebugConfig.log(e2.getMessage());
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (SAXException e4) {
            e4.printStackTrace();
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
        } catch (ParserConfigurationException e6) {
            e6.printStackTrace();
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
            throw th;
        }
        return xingdiDetail;
    }
}
