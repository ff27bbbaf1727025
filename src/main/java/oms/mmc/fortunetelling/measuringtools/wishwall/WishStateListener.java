package oms.mmc.fortunetelling.measuringtools.wishwall;

/**
 * Receives the result of writing a wish.
 */
public interface WishStateListener {
	/**
	 * 写想法结果回调
	 * 
	 * @param success 是否成功
	 */
	public void setWished(boolean success);
}
