/*
 * Returns the text of one item from data entry 5. It finds the first xingdi element whose id
 * equals xingDiInfoId and takes the item at position gong under its first gong child. The stream
 * is closed in finally on every exit, and any exception is logged through DebugConfig.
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
 * 获取内容
 */
public final class XingDiGongIndexReader extends BaseDataLoader {

	public XingDiGongIndexReader(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns null when no id matches and when anything throws. gong must lie between 0 and the
	 * item count minus 1, because otherwise item(gong) is null and the dereference throws. A null
	 * xingDiInfoId also throws inside the try, so it too gives null.
	 */
	public String getGongItemByIdAlt(int gong, String xingDiInfoId) {
		InputStream is = null;
		try {
			is = openDataEntry(5);
			Document xmlDoc = parseDocument(is);
			Element root = xmlDoc.getDocumentElement();
			NodeList nodes = root.getElementsByTagName("xingdi");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				String id = node.getAttribute("id");
				if (xingDiInfoId.equals(id)) {
					Element gongNode = (Element) node.getElementsByTagName("gong").item(0);
					NodeList items = gongNode.getElementsByTagName("item");
					Element textNode = (Element) items.item(gong);
					return textNode.getFirstChild().getNodeValue();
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
