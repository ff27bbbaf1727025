package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Reads the star numbering of data entry 20: one StarInfo per xingyao under the first
 * jixiongzhishu element, number = id, mainStar = name.
 */
public final class StarIndexReader extends SectionListReader {

    public StarIndexReader(Context context) {
        super(context);
    }

    /**
     * Returns null when the entry cannot be read or parsed.
     */
    public final List<StarInfo> loadStarIndexes() {
        return readSection(20, "jixiongzhishu", "xingyao");
    }

    @Override
    final StarInfo toStarInfo(Element element) {
        return new StarInfo(element.getAttribute("id"), element.getAttribute("name"), null);
    }
}
