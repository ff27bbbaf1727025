/*
 * Callback fired when an offering completes. Callers here pass 1, 2 or
 * MainQifuFragment.allOfferingsKind.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

public interface OfferingListener {

	public void onOfferingFinished(int offeringKind);
	
}
