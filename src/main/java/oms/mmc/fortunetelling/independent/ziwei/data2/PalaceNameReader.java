package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Reads the palace names of data entry 20: one StarInfo per gongzhi under the first lucky element,
 * number = id (palace slot counted from the life palace), data1 = name.
 */
public final class PalaceNameReader extends SectionListReader {

    public PalaceNameReader(Context context) {
        super(context);
    }

    /**
     * Returns null when the entry cannot be read or parsed.
     */
    public final List<StarInfo> loadNames() {
        return readSection(20, "lucky", "gongzhi");
    }

    @Override
    final StarInfo toStarInfo(Element gongzhi) {
        final String name = gongzhi.getAttribute("name");
        return new StarInfo(gongzhi.getAttribute("id"), name, name);
    }
}
