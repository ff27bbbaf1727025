package oms.mmc.fortunetelling.pray.qifutai.dialog;

/**
 * 神仙添加监听器
 */
public interface GodAddListener {
	/**
	 * 当神仙添加事件触发
	 * 
	 * @param godId
	 *            所添加的神仙编号
	 */
	void onGodAdd(int godId);
}
