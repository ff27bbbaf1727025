/*
 * Empty marker type shared by the date and date-time set listeners; LunarDatePopup chooses its
 * wrapper by which subtype it receives.
 */
package oms.mmc.widget;

public abstract interface DateCallback {}
