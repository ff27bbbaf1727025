/*
 * Returns the text of one item from data entry 4, chosen by a xingdi id and an item position. The
 * stream opened for the lookup is closed in finally on every exit, and any exception is logged
 * through DebugConfig and turned into null.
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
 * 加载星曜—落入地支中的各个宫位的数据
 */
public final class XingDiGongReader extends BaseDataLoader {
	public XingDiGongReader(Context ctx) {
		super(ctx);
	}

	/**
	 * 查询宫位信息
	 * @param gong          gong 节点下 item 的索引
	 * @param xingdiInfoId  xingdi 节点的 id
	 * @return 宫位的说明，未找到或出错时为 null
	 */
	public String getGongItemById(final int gong, final String xingdiInfoId) {
		InputStream is = null;
		try {
			is = openDataEntry(4);
			final Document xmlDoc = parseDocument(is);
			final Element root = xmlDoc.getDocumentElement();
			final NodeList nodes = root.getElementsByTagName("xingdi");
			// Only the first xingdi with a matching id is used, because the method returns from
			// inside the loop.
			for (int i = 0; i < nodes.getLength(); i++) {
				final Element node = (Element) nodes.item(i);
				final String id = node.getAttribute("id");
				if (xingdiInfoId.equals(id)) {	//id是该唯一标识。
					final Element gongNode = (Element) node.getElementsByTagName("gong").item(0);
					final NodeList items = gongNode.getElementsByTagName("item");
					// If gong is out of range, item(gong) is null and the next line throws, and
					// the catch turns that into null.
					final Element textNode = (Element) items.item(gong);
					// Only the item's first child node is read. An item with no children throws
					// NullPointerException, which is caught below, so the caller gets null.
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
