/*
 * Receives the chosen item's title and whether it came from the yi list.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

/**
 * @description 选择事项之后的结果接口方法
 */
public interface ShixiangSelectListener {
    void onSelected(boolean isYi , String name);
}
