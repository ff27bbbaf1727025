/*
 * Receives the position of the lamp item whose thumbnail was tapped.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

public interface OnLampClickListener {
    void onItemClick(int position);
}
