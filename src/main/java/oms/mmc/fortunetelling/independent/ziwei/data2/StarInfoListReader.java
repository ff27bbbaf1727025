/*
 * Builds a list of StarInfo from entry 20. It takes the first jixiongzhishu element and turns each
 * xingyao element under it, in document order, into one StarInfo. Each entry uses the element's id
 * and name attributes and the text of its item children.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.DebugConfig;

public final class StarInfoListReader extends SimpleDataLoader {
	public StarInfoListReader(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns null instead of a partial list if any step fails, such as a xingyao with fewer item
	 * children than its position needs, so callers must check for null.
	 */
	public List<StarInfo> loadStarInfos() {
		final List<StarInfo> result = new ArrayList<StarInfo>();
		InputStream is = null;
		try {		
			is = openDataEntry(20);
			final Document doc = parseDocument(is);
			
			final Element root = doc.getDocumentElement();
			final NodeList jixiongzhishu = root.getElementsByTagName("jixiongzhishu");
			// Only the first jixiongzhishu element is read. If there is none, item(0) is null and
			// the next line throws, so the method returns null.
			final Element jixiong = (Element) jixiongzhishu.item(0);
			final NodeList xingyao = jixiong.getElementsByTagName("xingyao");

			for (int i = 0, len = xingyao.getLength(); i < len; i++) {
				final Element element = (Element) xingyao.item(i);
				// id
				final String number = element.getAttribute("id");
				String mainStar = element.getAttribute("name");
				
				String data1 = null, data2 = null, data3 = null;
				
				data1 = element.getElementsByTagName("item").item(0).getFirstChild().getNodeValue();
				// The number of items read depends on position, not on what the element holds.
				// Indices 0 to 16 read three items, and from index 17 on only two are read, even
				// if a third exists.
				if(i <= 16){
					// 前 17 项有三条数据
					data2 = element.getElementsByTagName("item").item(1).getFirstChild().getNodeValue();
					data3 = element.getElementsByTagName("item").item(2).getFirstChild().getNodeValue();
					result.add(new StarInfo(number, mainStar, data1, data2, data3));
				}else{
					// These elements are built with the four-argument constructor, so data3 stays
					// null.
					data2 = element.getElementsByTagName("item").item(1).getFirstChild().getNodeValue();
					result.add(new StarInfo(number, mainStar, data1, data2));
				}

			}
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
