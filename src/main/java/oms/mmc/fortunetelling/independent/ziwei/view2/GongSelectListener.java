package oms.mmc.fortunetelling.independent.ziwei.view2;

/**
 * 宫位选择事件监听。
 */
public interface GongSelectListener {

	/**
	 * 选择宫位改变时回调。
	 *
	 * @param gong 当前选择的宫位0~11，-1表示当前没有宫位被选
	 */
	void onGongSelected(int gong);
}
