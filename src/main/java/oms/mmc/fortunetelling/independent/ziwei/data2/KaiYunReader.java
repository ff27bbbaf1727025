/*
 * Reads entry 42 and fills a KaiYunInfo from the kaiyun element whose numeric id equals the given
 * index, copying its name and title attributes and its text content.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import oms.mmc.fortunetelling.independent.ziwei.model.KaiYunInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class KaiYunReader extends BaseDataLoader{

	public KaiYunReader(Context ctx) {
		super(ctx);
	}

	/**
	 * The info object is created before the try and returned on every path. When nothing matches
	 * or parsing fails, its fields keep whatever KaiYunInfo's constructor gave them. Because the
	 * scan has no break, a later kaiyun element with the same id overwrites the earlier values.
	 */
	public KaiYunInfo getKaiYunInfo(int index) {
		final KaiYunInfo info = new KaiYunInfo();
		InputStream is = null;
		try {
			is = openDataEntry(42);
			final Document document = parseDocument(is);
			final Element root = document.getDocumentElement();
			final NodeList childNodes = root.getElementsByTagName("kaiyun");
			final int length = childNodes.getLength();
			for (int i=0; i<length; i++) {
				Element element = (Element) childNodes.item(i);
				String id = element.getAttribute("id");
				new StringBuilder().append("id:").append(id).append(" starId: ").append(index);
				// The comparison is numeric, so id="05" matches index 5. A non-numeric id throws
				// and stops the scan.
				if (Integer.parseInt(id)==index) { 	//开运的id
					final String name = element.getAttribute("name");
					final String title = element.getAttribute("title");
					final String value = element.getTextContent();
					info.setTitle(title);
					info.setContent(value);
					info.setName(name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return info;
	}
	
}
