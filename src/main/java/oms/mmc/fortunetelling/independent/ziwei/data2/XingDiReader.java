/*
 * Loads one XingDiInfo from entry 12. The ids are joined into a key with the inherited joinKey,
 * and the first xingdi element whose id attribute equals that key is found. Its child elements are
 * then mapped by tag name onto the info's fields. The stream is closed in finally on every exit.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

/**
 * 按组合键读取星地信息（解星、四化、庙旺、平陷）
 */
public final class XingDiReader extends BaseDataLoader {

	public XingDiReader(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns null both when no element matches and when reading fails, so a non-null result
	 * always comes from a matched element. Its fields stay null for any child tag that is absent.
	 */
	public XingDiInfo loadXingDi(Integer... ids) {
		final XingDiInfo info = new XingDiInfo();
		final String key = joinKey(ids);
		InputStream is = null;
		try {
			is = openDataEntry(12);
			final Document xmlDoc = parseDocument(is);
			final Element root = xmlDoc.getDocumentElement();
			final NodeList jixiongNodes = root.getElementsByTagName("xingdi");
			final int len = jixiongNodes.getLength();
			for (int j = 0; j < len; j++) {
				final Element xingDiNode = (Element) jixiongNodes.item(j);
				if (key.equals(xingDiNode.getAttribute("id"))) {
					info.name = xingDiNode.getAttribute("name");
					// getChildNodes also returns non-element nodes such as whitespace text between
					// tags, which is why the ELEMENT_NODE check below is needed.
					final NodeList nodeList = xingDiNode.getChildNodes();
					for (int i = 0, len2 = nodeList.getLength(); i < len2; i++) {
						final Node node = nodeList.item(i);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							final Element item = (Element) node;
							String key0 = item.getNodeName();
							final Node firstChild = item.getFirstChild();
							// Only the first child node is read, so an element with no content
							// gives a null value.
							String value = (firstChild != null) ? item
									.getFirstChild().getNodeValue() : null;
							if (value != null) {
								// Trimming removes the spaces and line breaks around the text in
								// the data file.
								value = value.trim();
							}
							// Unknown tag names are ignored. If a tag appears more than once, the
							// value from the last one is kept.
							if ("jiexinan".equals(key0)) {
								info.jieXinNan = value;
							} else if ("jiexinu".equals(key0)) {
								info.jieXinNu = value;
							} else if ("sihua".equals(key0)) {
								info.siHua = value;
							} else if ("miaowang".equals(key0)) {
								info.miaoWang = value;
							} else if ("pingxian".equals(key0)) {
								info.pingXian = value;
							}
						}
					}
					return info;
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
