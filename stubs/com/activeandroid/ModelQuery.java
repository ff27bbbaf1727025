/*
 * Stand-in for ActiveAndroid's SQLiteUtils.rawQuery: runs a query on a model's table and builds the
 * model objects from the rows.
 */
package com.activeandroid;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class ModelQuery {

    private ModelQuery() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> query(Class<? extends Model> type, String where, String[] args, String limit) {
        TableInfo info = TableInfo.of(type);
        List<T> result = new ArrayList<T>();
        Cursor cursor = ActiveAndroid.getDatabase(type).query(info.tableName, null, where, args, null, null, null, limit);
        try {
            while (cursor.moveToNext()) {
                Model model = type.newInstance();
                model.loadFromCursor(cursor);
                result.add((T) model);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }
}
