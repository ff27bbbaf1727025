/*
 * Finds every xingdi record in catalog 14 whose id equals the joined star ids and whose type
 * passes a gender filter. Matching records are grouped into ten lists by their index attribute.
 * Child elements fill a HuajieItem, and a title element overrides the name attribute. Records for
 * one key must sit together, because the scan stops at the first non-matching id after a kept
 * record.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class HuajieFilteredLoader extends BaseDataLoader {
    public HuajieFilteredLoader(Context context) {
        super(context);
    }

    public final List<HuajieItem>[] loadFilteredHuajieLists(boolean isMale, Integer... ids) {
        // One list per index value 0 to 9. An index outside that range throws and ends the load
        // with the lists as filled up to then.
        List<HuajieItem>[] huajieLists = new List[10];
        for (int i = 0; i < 10; i++) {
            huajieLists[i] = new ArrayList<HuajieItem>();
        }
        // Null or empty ids give a null key, so key.equals throws and the method returns ten empty
        // lists.
        String key = joinKey(ids);
        InputStream is = null;
        try {
            is = openDataEntry(14);
            NodeList xingdiList = parseDocument(is).getDocumentElement().getElementsByTagName("xingdi");
            // Set only when a record passes the filter, so matching records that the filter skips
            // do not start the early stop.
            boolean founded = false;
            for (int i = 0; i < xingdiList.getLength(); i++) {
                Element xingdiElement = (Element) xingdiList.item(i);
                String attribute_id = xingdiElement.getAttribute("id");
                if (key.equals(attribute_id)) {
                    String type = xingdiElement.getAttribute("type");
                    // type "-1" applies only when not isMale; "0" only when isMale, "1" only when not
                    if ("-1".equals(type)) {
                        if (isMale) {
                            continue;
                        }
                    } else {
                        if (isMale && !"0".equals(type)) {
                            continue;
                        }
                        if (!isMale && !"1".equals(type)) {
                            continue;
                        }
                    }
                    founded = true;
                    HuajieItem huajieItem = new HuajieItem();
                    huajieItem.id = attribute_id;
                    huajieItem.name = xingdiElement.getAttribute("name");
                    huajieItem.index = Integer.parseInt(xingdiElement.getAttribute("index"));
                    NodeList nodeList = xingdiElement.getChildNodes();
                    for (int j = 0; j < nodeList.getLength(); j++) {
                        Node node = nodeList.item(j);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            String nodeName = element.getNodeName();
                            String value = null;
                            // Only the first child node's text is used, and it is trimmed. An
                            // empty element leaves the field null.
                            Node iter = element.getFirstChild();
                            if (iter != null) {
                                value = iter.getNodeValue();
                            }
                            if (value != null) {
                                value = value.trim();
                            }
                            if ("title".equals(nodeName)) {
                                huajieItem.name = value;
                            } else if ("title1".equals(nodeName)) {
                                huajieItem.title1 = value;
                            } else if ("title2".equals(nodeName)) {
                                huajieItem.title2 = value;
                            } else if ("content".equals(nodeName)) {
                                huajieItem.content = value;
                            } else if ("huajienan".equals(nodeName)) {
                                huajieItem.huajienan = value;
                            } else if ("huajienu".equals(nodeName)) {
                                huajieItem.huajienu = value;
                            } else if ("huajiefu".equals(nodeName)) {
                                huajieItem.huajiefu = value;
                            }
                        }
                    }
                    huajieLists[huajieItem.index].add(huajieItem);
                } else if (founded) {
                    break;
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return huajieLists;
        } catch (Exception e2) {
            DebugConfig.logError(e2.getMessage(), e2);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            return huajieLists;
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }
}
