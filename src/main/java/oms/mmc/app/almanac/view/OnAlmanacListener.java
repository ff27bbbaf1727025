package oms.mmc.app.almanac.view;

/**
 * Taps on the almanac page: pick a date, share, one detail item (0–11), fortune customising and the
 * professional almanac app.
 */
public interface OnAlmanacListener {

	void onSelectDateClick();

	void onShareClick();

	void onDetailClick(int type);

	void onFortuneCustomClick();

	void onProfessionalAlmanacClick();
}
