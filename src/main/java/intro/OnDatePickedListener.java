/*
 * Callback that receives the type, date, hour and description picked in DatePickerDialog.
 */
package intro;

public abstract interface OnDatePickedListener {

	public abstract void onDatePicked(int type, int year, int month, int day, int hour, String date);
}
