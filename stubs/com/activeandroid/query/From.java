/*
 * Stand-in for ActiveAndroid's From: the where clause takes "?" placeholders with their values.
 */
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.ModelQuery;

import java.util.ArrayList;
import java.util.List;

public final class From {

    private final Class<? extends Model> type;
    private String where;
    private final List<String> args = new ArrayList<String>();

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause, Object... values) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object value : values) {
            args.add(value == null ? null : String.valueOf(value));
        }
        return this;
    }

    public <T extends Model> List<T> execute() {
        return ModelQuery.query(type, where, args.toArray(new String[0]), null);
    }

    public <T extends Model> T executeSingle() {
        List<T> list = ModelQuery.query(type, where, args.toArray(new String[0]), "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
