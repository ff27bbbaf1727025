package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class YaoQianFile implements Serializable {

	private static final long serialVersionUID = 1L;
	private String date;
	private String yaoQiancontent;
	private String fileid;
	private String classname;

	public YaoQianFile() {
		super();
	}


	public String getClassname() {
		return classname;
	}

	public String getDate() {
		return date;
	}

	public String getFileid() {
		return fileid;
	}

	/** 
	 * @return the yaoQiancontent
	 */

	public String getYaoQiancontent() {
		return yaoQiancontent;
	}

	/** 
	 * @param classname
	 *            the classname to set
	 */

	public void setClassname(String classname) {
		this.classname = classname;
	}
	/** 
	 * @param date
	 *            the date to set
	 */

	public void setDate(String date) {
		this.date = date;
	}

	/** 
	 * @param fileid
	 *            the fileid to set
	 */

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	/**
	 * @param yaoQiancontent
	 *            the yaoQiancontent to set
	 */

	public void setYaoQiancontent(String yaoQiancontent) {
		this.yaoQiancontent = yaoQiancontent;
	}

}
