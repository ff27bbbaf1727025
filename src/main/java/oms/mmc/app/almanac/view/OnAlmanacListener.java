package oms.mmc.app.almanac.view;

/**
 * Callbacks for open, close, start and stop, plus a selected day.
 */
public interface OnAlmanacListener {
	
	void onOpen();
	
	void onClose();
	
	void onStart();

	void onStop();
	
	void onItemSelected(int day);
}
