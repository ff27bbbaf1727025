/*
 * Single-method callback that receives one dream text string; MessageAdapter holds one in a public
 * field.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream;

public interface DreamCallback {
    void onDreamInput(String str);
}
