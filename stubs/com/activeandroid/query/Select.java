/*
 * Stand-in for ActiveAndroid's query builder (com.activeandroid.query.Select/From):
 * new Select().from(Model.class)[.where(clause, args...)].execute() / executeSingle().
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
