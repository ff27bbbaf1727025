/*
 * Finds one text item in entry 6 for a xingdi element chosen by id, subject to that element's
 * tiangan attribute. The item at position dizhiIndex under the element's first gong child supplies
 * the text. The stream is closed in finally on every exit, and failures are logged and returned as
 * null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

public final class TianGanGongReader extends BaseDataLoader {
	
	public TianGanGongReader(Context ctx) {
		super(ctx);
	}

	/**
	 * 按天干属性和索引查询宫位信息
	 * 
	 * @param dizhiIndex
	 *            gong 节点下 item 的索引
	 * @param xingDiKey
	 *            查询的关键字，对应 xingdi 节点的 id
	 * @param gong
	 *            与 tiangan 属性比较的宫位；tiangan 不为 -1 且 gong 为 2 时直接取值
	 * 
	 * @return 宫位的说明，未找到或出错时为 null
	 */
	public String getGongItemByTianGan(final int dizhiIndex,
			final String xingDiKey, final int gong) {
		InputStream is = null;
		try {
			is = openDataEntry(6);
			final Document xmlDoc = parseDocument(is);
			final Element root = xmlDoc.getDocumentElement();
			final NodeList nodes = root.getElementsByTagName("xingdi");
			// The scan continues past an id match whose tiangan test fails, so a later xingdi with
			// the same id can still supply the text.
			for (int i = 0; i < nodes.getLength(); i++) {
				Element node = (Element) nodes.item(i);
				String id = node.getAttribute("id");
				if (xingDiKey.equals(id)) {
					// parseInt throws on a missing or non-numeric tiangan attribute, which ends
					// the lookup with null.
					int temp = Integer
							.parseInt(node.getAttribute("tiangan"));
					// When tiangan is not -1 and gong is 2, the item is taken. When tiangan is -1,
					// it is taken for any gong. Otherwise it is taken only if gong equals tiangan.
					// For example, with tiangan 1, gong 2 and gong 1 both return text, while gong
					// 0 moves on to the next element.
					if (temp != -1 && gong == 2) {
						final Element gongNode = (Element) node
								.getElementsByTagName("gong").item(0);
						final NodeList items = gongNode
								.getElementsByTagName("item");
						Element textNode = (Element) items.item(dizhiIndex);
						return textNode.getFirstChild().getNodeValue();
					} else {
						if (temp == -1 || gong == temp) {
							final Element gongNode = (Element) node
									.getElementsByTagName("gong").item(0);
							final NodeList items = gongNode
									.getElementsByTagName("item");
							Element textNode = (Element) items.item(dizhiIndex);
							return textNode.getFirstChild().getNodeValue();
						}
					}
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
