/*
 * Returns a star's jianyi text from data entry 18 under the first laoshi element, or null after
 * logging if any step fails. The entry is reparsed on every call, and the stream is always closed.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oms.mmc.util.DebugConfig;

/**
 * 读取——建议
 *
 */
public final class JianyiReader extends BaseDataReader {

    public JianyiReader(Context context) {
        super(context);
    }

    /**
     * 获得星曜的建议
     *
     * @param xingId 星曜ID
     */
    public String getJianyi(int xingId) {
        String value = null;
        InputStream in = null;
        try {
            in = openDataEntry(18);

            Document document = parseDocument(in);
            Element rootElement = document.getDocumentElement();

            Element element = (Element) rootElement.getElementsByTagName(
                    "laoshi").item(0);
            // xingId picks the xingdi element by position, so id 0 reads the first one. An id past
            // the end throws on the next line, and the method then returns null.
            Element child = (Element) element.getElementsByTagName("xingdi")
                    .item(xingId);
            value = child.getElementsByTagName("jianyi").item(0)
                    .getFirstChild().getNodeValue();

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
        return value;
    }
}
