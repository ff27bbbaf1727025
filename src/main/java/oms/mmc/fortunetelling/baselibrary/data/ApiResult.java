package oms.mmc.fortunetelling.baselibrary.data;

/**
 * 数据访问返回的信息
 */
public class ApiResult {
	protected int status;
	protected String content;
	protected String message;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 获取是否访问成功
	 * 
	 * @return
	 */
	public final boolean isSuccess() {
		// Success is exactly status 1; any other value, including 0 and -50, counts as failure.
		return status == 1;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * 设置提示信息
	 * 
	 * @param message
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	public String getContent() {
		return content;
	}

	/**
	 * 获取提示信息
	 * 
	 * @return
	 */
	public final String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		// Fields print as-is, so a null content or message shows as the text null.
		return "BaseData{" + "status=" + status + ", content='" + content
				+ '\'' + ", msg='" + message + '\'' + '}';
	}
}
