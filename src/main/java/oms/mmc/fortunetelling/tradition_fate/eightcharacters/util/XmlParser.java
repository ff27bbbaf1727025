package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import oms.mmc.util.DebugConfig;

/**
 * Pull-parses an XML stream into XmlResult objects, one for each data element whose id matches the
 * requested key, and collects each nested item's name and value into that result's map. Parse
 * errors and I/O errors are logged, and the results gathered before the error are still returned.
 */
public final class XmlParser {
    /**
     * Created once in the static block and shared by all calls; each call gets its own parser.
     */
    private static XmlPullParserFactory factory;

    static {
        factory = null;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
        } catch (XmlPullParserException e) {

        }
    }

    private static String readName(XmlPullParser parser) {
        return parser.getAttributeValue(null, "name");
    }

    /**
     * 解析XML中的data节点及其item
     *
     * @param in  文件流
     * @param key 要匹配的id，为空时返回全部
     * @return 解析结果
     */
    public static List<XmlResult> parseItems(InputStream in, String key) {
        // A list is returned even on error, and it is empty when nothing matched.
        List<XmlResult> resultList = new ArrayList<XmlResult>();
        try {
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(in, "UTF-8");

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        String name = parser.getName();
                        if (name.equals("data")) {
                            String name2 = readName(parser);
                            // A data tag with no id is treated like one with an empty id.
                            String id = parser.getAttributeValue(null, "id");
                            // A data block matches when no key is given or its id equals the key;
                            // the empty-id test runs before equals.
                            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(id) || id.equals(key)) {
                                // For key "12", blocks with id "12" and blocks with a missing or
                                // empty id are collected, while a block with id "3" is skipped.
                                XmlResult result = new XmlResult();
                                result.id = id;
                                result.name = name2;

                                int start = parser.next();
                                // The END_TAG test comes first, so getName, which is null for text
                                // events, is compared only on end tags; the loop stops at the
                                // closing data tag.
                                while (!(start == XmlPullParser.END_TAG && parser.getName().equals("data"))) {
                                    name = parser.getName();
                                    switch (start) {
                                        case XmlPullParser.START_TAG: {
                                            if (name.equals("item")) {
                                                String key2 = readName(parser);
                                                String value = parser.getAttributeValue(null, "value");
                                                // A repeated item name overwrites the earlier value,
                                                // and an item with no name attribute is stored under
                                                // a null key.
                                                result.keyMap.put(key2, value);
                                            }
                                            break;
                                        }
                                    }
                                    start = parser.next();
                                }

                                resultList.add(result);
                            }
                        }
                        break;
                    }
                }
                // After a collected block, this steps past its closing data tag; items inside
                // skipped blocks are passed over because only data tags are examined here.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            DebugConfig.logError(e.getMessage(), e);
        } catch (IOException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return resultList;
    }
}
