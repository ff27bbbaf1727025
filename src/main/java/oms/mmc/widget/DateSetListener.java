/*
 * Callback that receives a date picked in a LunarDateTimeView, together with its text form.
 */
package oms.mmc.widget;

public abstract interface DateSetListener extends DateCallback {
    public abstract void onDateSet(LunarDateTimeView view, int year2, int year, int month, int day, int time, String date);
}
