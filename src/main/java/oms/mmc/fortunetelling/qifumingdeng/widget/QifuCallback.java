/*
 * Single-action callback that LampDetailDialog invokes when its qifu button is pressed.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

public interface QifuCallback {
    void onQifu();
}
