/*
 * One wheel entry: the label shown to the user paired with its integer value, tied to its
 * DatePickerView.
 */
package oms.mmc.widget;

final class DatePickerItem {
    final DatePickerView datePickerView;
    String text;
    int value;
    
    public DatePickerItem(DatePickerView dtv, String text, int value) {
        datePickerView = dtv;
        this.text = text;
        this.value = value;
    }
}
