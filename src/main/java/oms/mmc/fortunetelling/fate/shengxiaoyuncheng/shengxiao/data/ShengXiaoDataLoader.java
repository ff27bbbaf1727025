package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.modul.ShengXiaoData;

/**
 * 生肖运程的数据：assets/shengxiao/data_{index}.json，每份 12 项，依生肖编号（1 起）排列。
 * index 0/1 为 2016/2017 整体运程，2/3 为流月，4/5 为流年。
 */
public final class ShengXiaoDataLoader {

    private static JSONArray read(Context context, int index) throws Exception {
        InputStream in = context.getAssets().open("shengxiao/data_" + index + ".json");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } finally {
            in.close();
        }
    }

    /** 整体运程（index 0 为 2016，1 为 2017） */
    public static ShengXiaoData getShengXiaoData(Context context, int index, int shengXiaoId) throws Exception {
        JSONObject json = read(context, index).getJSONObject(shengXiaoId - 1);
        ShengXiaoData data = new ShengXiaoData();
        data.setId(shengXiaoId);
        data.setShengxiaoName(json.optString("name"));
        data.setZhengti(json.optString("zhengti"));
        data.setShiyue(json.optString("shiyue"));
        data.setCaiyun(json.optString("caiyun"));
        data.setGanQing(json.optString("ganqing"));
        data.setJianKan(json.optString("jiankang"));
        return data;
    }

    /** 流年（index 4 为 2016，5 为 2017） */
    public static List<String> getLiuNianList(Context context, int index, int shengXiaoId) throws Exception {
        return list(read(context, index).getJSONArray(shengXiaoId - 1));
    }

    /** 流月（index 2 为 2016，3 为 2017），每月一段 */
    public static List<String> getLiuYueList(Context context, int index, int shengXiaoId) throws Exception {
        return list(read(context, index).getJSONArray(shengXiaoId - 1));
    }

    private static List<String> list(JSONArray array) throws Exception {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getString(i));
        }
        return items;
    }
}
