/*
 * Holds one server reply as a status code, a content string and a message, and treats status 1
 * alone as success. Several accessors are aliases. getCode and setCode read and write the status
 * field, while getData, setData, getResponse and getBody use the content field. Because these
 * aliases read the fields directly, a subclass that overrides getStatus or getContent changes only
 * those two methods.
 */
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
		return status == 1;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * 服务器返回的状态码, 与 status 相同
	 */
	public int getCode() {
		return status;
	}

	public void setCode(int code) {
		this.status = code;
	}

	public final boolean getSuccess() {
		return isSuccess();
	}

	/**
	 * 返回的数据, 与 content 相同
	 */
	public String getData() {
		return content;
	}

	public void setData(String data) {
		this.content = data;
	}

	public String getResponse() {
		return content;
	}

	public String getBody() {
		return content;
	}

	/**
	 * 设置提示信息
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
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
	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "BaseData{" + "status=" + status + ", content='" + content
				+ '\'' + ", msg='" + message + '\'' + '}';
	}
}
