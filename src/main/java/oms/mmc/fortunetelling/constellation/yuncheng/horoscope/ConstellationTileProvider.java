package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;

/**
 * Loads twelve string arrays, one per constellation, into nameLists in constructor order. It then
 * picks one random entry from the array at a given index and returns it in a map under the key
 * "tile".
 */
public final class ConstellationTileProvider {
    Context context;
    /**
     * The position in this list is the constellation index, 0 to 11, set by the order of the adds
     * in the constructor. Reordering those adds changes which array each index returns.
     */
    List<String[]> nameLists = new ArrayList<String[]>();

    public ConstellationTileProvider(Context paramContext) {
        this.context = paramContext;
        Resources localResources = this.context.getResources();
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_baiyang));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_jingniu));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_shuanzi));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_juxie));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_shizi));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_chunv));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_tianping));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_tianxie));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_sheshuo));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_mojie));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_shuipin));
        this.nameLists.add(localResources.getStringArray(R.array.xingzuo_shuangyu));
    }

    /**
     * paramInt goes straight to List.get, so any value outside 0 to 11 throws
     * IndexOutOfBoundsException. The result is null when the chosen array is empty; otherwise it
     * is a new map with exactly one entry.
     */
    public final Map<String, String> getRandomTile(int paramInt) {
        String[] arrayOfString = this.nameLists.get(paramInt);
        int i = arrayOfString.length;
        Map<String,String> result = null;
        if (i > 0) {
            String tile = arrayOfString[RandomHelper.randomInt(i)];
            result = new HashMap<String, String>();
            result.put("tile", tile);
        }
        return result;
    }
}
