/*
 * Looks up reading text in XML data entries that are opened by number through the inherited
 * openDataEntry and parseDocument. Each public method opens its entry, parses it into a DOM
 * document and closes the stream in a finally block. It then scans elements and matches their id
 * attributes against the arguments. Any exception inside the try is caught and printed, so callers
 * get whatever had been collected by then: a list that may be empty, or an array whose slots may
 * stay null. No state is kept between calls, so every call reads and parses its entry again.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 解析大限内容的信息
 */
public final class DaShiReader extends BaseDataLoader {
	public DaShiReader(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns one {name attribute, text} pair for each dizhi element under each dashizhenyan
	 * element whose id matches a requested yan id. If the same id appears twice in yan, its pairs
	 * are added twice, and the text slot is null when no content element's id equals gong.
	 */
	public List<String[]> getDaShiContents(final int dizhi, final int gong, final int sex, final Integer... yan) {
		final List<String[]> list = new ArrayList<String[]>();
		try {
			// The entry number comes from sex, so sex 0 reads entry 30 and sex 1 reads entry 31.
			final int index = sex + 30;
			new StringBuilder().append("数据文件索引：").append(index);
			
			final InputStream is = openDataEntry(index);
			final Document xmlDoc;
			try {
				xmlDoc = parseDocument(is);
			} finally {
				is.close();
			}
			final Element root = xmlDoc.getDocumentElement();
			final NodeList dashiNodes = root.getElementsByTagName("dashizhenyan");
			final int yanNodesLen = dashiNodes.getLength();
			// The outer loop runs over the requested ids, so the result follows the order of the
			// yan arguments rather than document order.
			for (int i=0, len=yan.length; i<len; i++) {
				int yanid = yan[i];
				for (int k=0; k<yanNodesLen; k++) {
					Element yanNode = (Element) dashiNodes.item(k);
					// Integer.parseInt throws on a missing or non-numeric id, which ends the whole
					// search in the catch block and returns only the pairs gathered before it.
					if (Integer.parseInt(yanNode.getAttribute("id")) == yanid) {
						NodeList dizhiNodes = yanNode.getElementsByTagName("dizhi");
						int len1 = dizhiNodes.getLength();
						for (int j=0; j<len1; j++) {
							Element dizhiNode = (Element) dizhiNodes.item(j);
							if (Integer.parseInt(dizhiNode.getAttribute("id")) == dizhi) {
								NodeList gongNodes = dizhiNode.getElementsByTagName("content");
								String gongText = null;
								// The loop has no break, so when several content elements share
								// the gong id, the last one's text is kept.
								for (int m=0; m<gongNodes.getLength(); m++) {
									Element gongNode = (Element) gongNodes.item(m);
									if (Integer.parseInt(gongNode.getAttribute("id")) == gong) {
										gongText = gongNode.getTextContent();
									}
								}
								String[] temp = {yanNode.getAttribute("name"), gongText};
								list.add(temp);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Reads entry 24 and adds a {name attribute, text} pair for every content child whose id
	 * equals gong, under each dashizhenyan whose id matches a string in dashiyans. The outer ids
	 * are compared as text, so "07" does not match id="7".
	 */
	public List<String[]> getDaShiYanList(List<String> dashiyans, final int gong){
		final List<String[]> list = new ArrayList<String[]>();
		try {
			final InputStream is = openDataEntry(24);
			final Document xmlDoc;
			try {
				xmlDoc = parseDocument(is);
			} finally {
				is.close();
			}
			final Element root = xmlDoc.getDocumentElement();
			final NodeList dashiNodes = root.getElementsByTagName("dashizhenyan");
			final int yanNodesLen = dashiNodes.getLength();
			for (int i=0; i<dashiyans.size(); i++) {
				String yanid = dashiyans.get(i);
				for (int k=0; k<yanNodesLen; k++) {
					Element yanNode = (Element) dashiNodes.item(k);
					if (yanNode.getAttribute("id").equals(yanid)) {
						NodeList dizhiNodes = yanNode.getElementsByTagName("content");
						int len1 = dizhiNodes.getLength();
						for (int j=0; j<len1; j++) {
							Element dizhiNode = (Element) dizhiNodes.item(j);
							if (Integer.parseInt(dizhiNode.getAttribute("id")) == gong) {
									String gongText = dizhiNode.getAttribute("name");
									String guaText = dizhiNode.getTextContent();
									final String[] temp = {gongText, guaText};
									list.add(temp);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * 选择使用哪个大事建议
	 */
	public String[] getDaShiJianYi(List<String> dashiyans) {
		// Both slots stay null when no dashijianyi id equals the key or when reading fails.
		final String[] result = new String[2];
		final Integer[] ids = new Integer[dashiyans.size()];
		for(int i = 0; i < ids.length; i++){
			// This parsing runs before the try, so a non-numeric entry in dashiyans throws
			// NumberFormatException to the caller instead of being caught.
			ids[i] = Integer.parseInt(dashiyans.get(i));
		}
		// The ids are handed to the inherited joinKey in list order, and the key it returns is
		// compared with each element's id attribute.
		final String key = joinKey(ids);
		try {
			final InputStream is = openDataEntry(25);
			final Document xmlDoc;
			try {
				xmlDoc = parseDocument(is);
			} finally {
				is.close();
			}
			final Element root = xmlDoc.getDocumentElement();
			final NodeList jianYi = root.getElementsByTagName("dashijianyi");
			final int len = jianYi.getLength();
			for (int i = 0; i < len; i++) {
				final Element item = (Element) jianYi.item(i);
				final String elementKey = item.getAttribute("id");
				if (elementKey.equals(key)) {
					result[0] = item.getAttribute("name");
					// Only the first child node's value is read, so the text must start with a
					// text node. A later element with the same id overwrites an earlier match.
					result[1] = item.getFirstChild().getNodeValue();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
