/*
 * Receives the index of the chosen period in ZhouqiDialog's list.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

/**
 * @description 选择周期之后的结果接口方法
 */
public interface ZhouqiSelectListener {
    void onSelected(int zhouqi);
}
