/*
 * One entry of the lunar date picker's wheels: a display label, its int value and a reference to
 * the picker.
 */
package oms.mmc.fu.view;

final class WheelItem
{

	public WheelItem(LunarDatePicker datepicker, String label, int value)
    {
        super();
		owner = datepicker;
        this.label = label;
        this.value = value;
    }
	
	final LunarDatePicker owner;

    String label;
    int value;
}
