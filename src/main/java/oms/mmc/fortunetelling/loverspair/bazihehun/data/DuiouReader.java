/*
 * Returns a star's taidu text from data entry 19, or null after logging if any step fails. The
 * entry is reopened and parsed on every call, and the stream is closed in every case.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oms.mmc.util.DebugConfig;

/**
 * 读取——对偶
 *
 */
public final class DuiouReader extends BaseDataReader {

    public DuiouReader(Context context) {
        super(context);
    }

    /**
     * 获得星曜的态度描述
     *
     * @param xingId 星曜ID
     */
    public String getTaidu(int xingId) {
        String value = null;
        InputStream in = null;
        try {
            in = openDataEntry(19);

            Document document = parseDocument(in);
            Element rootElement = document.getDocumentElement();
            Element element = (Element) rootElement.getElementsByTagName(
                    "duiou").item(0);
            // xingId is a position among the xingdi elements, not an id attribute, so id 3 reads
            // the fourth one. Past the end, item gives null, the next line throws, and the method
            // returns null.
            Element child = (Element) element.getElementsByTagName("xingdi")
                    .item(xingId);
            value = child.getElementsByTagName("taidu").item(0).getFirstChild()
                    .getNodeValue();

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
