/*
 * Looks up values in packaged XML data. loadResults opens the data source named by a string
 * resource, has XmlParser collect the data blocks that match an id, and closes the stream.
 * loadValues and loadAnalysis take only the first block and convert its item values from HTML to
 * plain text.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import oms.mmc.lingji.plug.R;
import oms.mmc.security.EncryptedAssetLoader;

public final class XmlDataReader {
    /**
     * 读取XML，根据ID和Keys获取值数组
     *
     * @param context 上下文
     * @param file    文件名称
     * @param id      ID
     * @param keys    键
     * @return 对应的值
     */
    public static String[] loadValues(Context context, String file, String id, String... keys) {
        // Each entry stays null when no block matches, so the array length always equals the
        // number of keys.
        String[] values = new String[keys.length];
        List<XmlResult> results = loadResults(context, file, id);
        if (results != null && results.size() > 0) {
            // In XmlParser, blocks with an empty id match every id, so the first block in document
            // order wins, whether it has that id or none.
            XmlResult result = results.get(0);
            for (int i = 0; i < values.length; i++) {
                values[i] = HtmlText.htmlToText(result.getValue(keys[i]));
            }
        }
        return values;
    }

    /**
     * 加载解析
     *
     * @param context 上下文
     * @param file    文件
     * @param id      ID
     * @return 加载解析
     */
    public static String loadAnalysis(Context context, String file, String id) {
        List<XmlResult> results = loadResults(context, file, id);
        if (results != null && results.size() > 0) {
            XmlResult result = results.get(0);
            return HtmlText.htmlToText(result.getValue("fenxi"));
        }
        // An empty string rather than null signals that nothing matched.
        return "";
    }

    /**
     * 获取XML数据结果
     *
     * @param context 上下文
     * @param file    文件
     * @param id      ID
     * @return 结果
     */
    public static List<XmlResult> loadResults(Context context, String file, String id) {
        List<XmlResult> results = null;

        InputStream is = null;
        try {
            // The data source name comes from a string resource, while file is passed on as the
            // second name to openZipEntry.
            int rId = R.string.eightcharacters_data_source;
            is = openDataStream(context, context.getString(rId), file);
            results = XmlParser.parseItems(is, id);
        } finally {
            // Closing here covers both a normal return and an exception from the parser.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return results;
    }

    /**
     * 打开文件流
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param gzipFile ZIP文件名
     * @return 文件流
     */
    private static InputStream openDataStream(Context context, String fileName, String gzipFile) {
        // Returns null when the raw resource is missing or opening throws IOException; the error
        // is only printed.
        InputStream is = null;
        try {
            boolean needGzip = false;
            if (needGzip) {
                Resources res = context.getResources();
                is = new GZIPInputStream(res.openRawResource(res.getIdentifier(fileName, "raw", context.getPackageName())));
            } else {
                is = EncryptedAssetLoader.openZipEntry(context, fileName, gzipFile);
            }
        } catch (Resources.NotFoundException nf) {
            nf.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }
}
