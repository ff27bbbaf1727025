/*
 * Returns one text item from data entry 11 for a given branch index. It finds the first xingdi
 * element whose dizhi attribute equals the index, then takes the item at position idx under that
 * element's first gong child. The stream is closed in the finally block on every exit.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

/**
 * 按地支查询宫位信息
 */
public final class DiZhiGongReader extends BaseDataLoader {
	
	public DiZhiGongReader(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns null when no xingdi matches and also when any step throws. For example, an idx
	 * beyond the item count makes item(idx) null, and dereferencing it throws.
	 */
	public String getGongItemByDiZhi(final int idx, final int dizhiIndex) {
		// Attributes are compared as text, so dizhiIndex 3 matches only dizhi="3".
		final String key = String.valueOf(dizhiIndex);
		InputStream is = null;
		try {
			is = openDataEntry(11);
			Document xmlDoc = parseDocument(is);
			Element root = xmlDoc.getDocumentElement();
			NodeList xingdiNodeList = root.getElementsByTagName("xingdi");
			for (int i = 0, len = xingdiNodeList.getLength(); i < len; i++) {
				Element nodeElement = (Element) xingdiNodeList.item(i);
				if (key.equals(nodeElement.getAttribute("dizhi"))) {
					final Element gongNodeElement = (Element) nodeElement.getElementsByTagName("gong").item(0);
					NodeList nodes = gongNodeElement.getElementsByTagName("item");
					return nodes.item(idx).getFirstChild().getNodeValue();
				}
			}
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
			return null;
		} finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

}
