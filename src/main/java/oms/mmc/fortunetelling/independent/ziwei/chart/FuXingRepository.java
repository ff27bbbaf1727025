/*
 * Looks up text rows for a key in a SQLite table and keeps only the rows whose first column
 * matches one of a supplied list of star names. One shared instance, built from the application
 * context, holds the database handle. queryFuXing reopens the handle if it is null or closed,
 * normalizes the key and names with TextConverter, and localizes the matched titles and contents
 * unless told not to.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.independent.ziwei.bean.FuXingBean;
import oms.mmc.text.TextConverter;

public class FuXingRepository {
    private static FuXingRepository instance;
    private Context context;
    private SQLiteDatabase database;

    /**
     * Double-checked locking creates the instance once; later calls ignore their context argument.
     */
    public static FuXingRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (FuXingRepository.class) {
                if (instance == null) {
                    instance = new FuXingRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private FuXingRepository(Context context) {
        this.database = FuxingDatabase.getFuxingDatabase(context);
        this.context = context;
    }

    /**
     * Returns null only for a null key. Otherwise it returns a bean keyed by the normalized key,
     * whose contents are the matched rows, or an empty list if the database cannot be opened.
     */
    public final FuXingBean queryFuXing(String key, List<String> zayo, boolean isNeedIntLocal) {
        FuXingBean bean = null;
        if (key == null) {
            return bean;
        }
        Log.i("ZiweiDataBase", zayo.toString());
        List<String> starts = new ArrayList<String>();
        for (String star : zayo) {
            starts.add(TextConverter.normalize(star));
        }
        // When both names of a pair are present, one is dropped, so rows for only one member of
        // the pair can match. remove deletes just the first occurrence, so a name that was listed
        // twice survives once.
        if (starts.contains("天钺") && starts.contains("天魁")) {
            starts.remove("天魁");
        }
        if (starts.contains("文昌") && starts.contains("文曲")) {
            starts.remove("文曲");
        }
        if (starts.contains("地空") && starts.contains("地劫")) {
            starts.remove("地劫");
        }
        if (starts.contains("左辅") && starts.contains("右弼")) {
            starts.remove("右弼");
        }
        if (starts.contains("擎羊") && starts.contains("陀罗")) {
            starts.remove("擎羊");
        }

        String type = TextConverter.normalize(key);
        bean = new FuXingBean();
        bean.setKey(type);
        List<FuXingBean.FuXingData> l = new ArrayList<FuXingBean.FuXingData>();
        if (database == null || !database.isOpen()) {
            database = FuxingDatabase.getFuxingDatabase(context);
        }
        // A second failed open still yields a non-null bean, so callers only see null for a null
        // key.
        if (database == null) {
            bean.setmContents(l);
            return bean;
        }
        // The type column is compared with the normalized key, so both sides share TextConverter's
        // form.
        Cursor c = database.rawQuery("select *  from liunianfuxingdata where type=? ", new String[]{type});
        while (c.moveToNext()) {
            FuXingBean.FuXingData d = new FuXingBean.FuXingData();
            // Columns 0, 1 and 3 fill name, title and content; column 2 is not read.
            d.setFuxing(c.getString(0));
            d.setTitle(c.getString(1));
            d.setContent(c.getString(3));
            l.add(d);
        }
        c.close();
        List<FuXingBean.FuXingData> newList = new ArrayList<FuXingBean.FuXingData>();
        // A row is added once for each equal entry in starts, so a name listed twice yields the
        // row twice.
        for (int k = 0; k < l.size(); k++) {
            for (int m = 0; m < starts.size(); m++) {
                if (starts.get(m).equals(l.get(k).getFuxing())) {
                    FuXingBean.FuXingData data = l.get(k);
                    // Localization runs only when isNeedIntLocal is false; otherwise the database
                    // text is kept as stored.
                    if (!isNeedIntLocal) {
                        data.setTitle(TextConverter.localize(data.getTitle()));
                        data.setContent(TextConverter.localize(data.getContent()));
                    }
                    newList.add(data);
                }
            }
        }
        Logger.log("ZiweiDataBase", newList.toString());
        bean.setmContents(newList);

        return bean;
    }
}
