/*
 * Opens the local SQLite database at schema version 2, which holds a single message_new table.
 * Each time the table is created, one starter row is added to it. Upgrading from version 1 to 2
 * drops the table and runs onCreate again, so stored rows do not survive that upgrade.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DreamDatabaseHelper extends SQLiteOpenHelper {
    public DreamDatabaseHelper(Context context) {
        super(context, "dream_message2.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS message_new (_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR(50),time BIGINT,type INTEGER,keyword TEXT,yiji TEXT,jianyi TEXT,jixiong TEXT,zonghe_zhishu INTEGER,aiqing_zhishu INTEGER,gongzuo_zhishu INTEGER,caiyun_zhishu INTEGER,jiankang_zhishu INTEGER,xingyun_se TEXT);");
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", "周公");
        contentValues.put("time", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("type", Integer.valueOf(1));
        contentValues.put("keyword", "祝你好梦不断!!");
        // The seed row fills only name, time, type 1 and keyword; the text and score columns stay
        // NULL.
        db.insert("message_new", null, contentValues);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1 && 2 == newVersion) {
            db.execSQL("DROP TABLE IF EXISTS message_new");
            onCreate(db);
        }
    }
}
