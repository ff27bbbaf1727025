/*
 * Maps the user-profile map from a social login SDK into one flat, serializable record. parseOpen
 * picks a platform-specific parser by comparing the platform name with the QQ, Wechat and
 * SinaWeibo NAME constants. Each parser fills only the fields its platform supplies and sets
 * openType to that constant. Fields such as openId, token, secret, tel and birthday are public and
 * are not touched by these parsers, so callers assign them directly.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import android.text.TextUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用户授权实体
 */
public class Open implements Serializable {

	/**
	 * 用户ID		0 开放平台 ID
	 */
	public String openId;
	/**
	 * 	授权 Token
	 */
	public String token;

	/**
	 * 密钥
	 */
	public String secret;
	/**
	 * 渠道标识
	 */
	public String source;
	/**
	 * 用户昵称
	 */
	public String weiboname;
	public String nickname;

	/**
	 * 手机
	 */
	public String tel;

	/**
	 * 性別	0-男，1-女，2-其他
	 */
	public String sex;

	/**
	 * 居住地
	 */
	public String area;

	/**
	 * 生日
	 */
	public String birthday;

	/**
	 * 恋爱状态
	 */
	public String love;

	/**
	 * 工作状态
	 */
	public String work;

	/**
	 * 头像图片地址
	 */
	public String avatar;

	/**
	 * 城市
	 */
	public String address;

	public String country;

	/**
	 * 微信全局唯一标识
	 */
	public String unionid;


	/**
	 * 用于区分是微信、微博还是QQ
	 */
	public String openType;

	/**
	 * 转换成新版数据
	 * @param platformName 类型
	 * @param user	值
	 * @return 用户信息
	 */
	public static Open parseOpen(String platformName, HashMap<String, Object> user) {

		// A blank instance is returned as-is for a null or empty map and for any platform name
		// other than the three handled, leaving openType null.
		Open open = new Open();

		if (user == null || user.size() <= 0) {
			return open;
		}

		// platformName must be non-null because equals is called on it.
		if (platformName.equals(QQ.NAME)) {
			open = parseOpenQQ(open, user);
		} else if (platformName.equals(Wechat.NAME)) {
			open = parseOpenWechat(open, user);
		} else if (platformName.equals(SinaWeibo.NAME)) {
			open = parseOpenWeibo(open, user);
		}
		return open;
	}

	/**
	 * 转换QQ数据
	 * @param open	原来的实体
	 * @param user	值
	 * @return 新版实体
	 */
	public static Open parseOpenQQ(Open open, HashMap<String, Object> user) {

		if (user == null || user.size() <= 0) {
			return open;
		}
		open.openType = QQ.NAME;
		// Each value is cast to String, so the map must hold strings or nulls under these keys.
		open.nickname = (String) user.get("nickname");

		open.area = (String) user.get("province");
		open.address = (String) user.get("city");
		String gender = (String) user.get("gender");
		// gender must be present because equals is called on it. The nested ternary maps "男" to
		// "0", "女" to "1" and anything else to "2", so "女" becomes "1".
		open.sex =  gender.equals("男")?"0":gender.equals("女")?"1":"2";
		String large = (String) user.get("figureurl_qq_2");
		// TextUtils.isEmpty treats null and "" alike, so the figureurl fallback is used whenever
		// figureurl_qq_2 is missing or blank.
		if(TextUtils.isEmpty(large)){
			large = (String) user.get("figureurl");
		}
		open.avatar = large;

		return open;
	}

	/**
	 * 转换微信数据
	 * @param open	原来的实体
	 * @param user	值
	 * @return 新版实体
	 */
	public static Open parseOpenWechat(Open open, HashMap<String, Object> user) {

		if (user == null || user.size() <= 0) {
			return open;
		}

		open.openType = Wechat.NAME;
		open.nickname = (String) user.get("nickname");
		// Wechat supplies no gender here, so sex stays null; unionid and country are set only by
		// this parser.
		open.avatar = (String) user.get("headimgurl");

		open.area = (String) user.get("province");
		open.address = (String) user.get("city");
		open.unionid = (String) user.get("unionid");
		open.country = (String) user.get("country");

		return open;
	}

	/**
	 * 转换微博数据
	 * @param open	原来的实体
	 * @param user	值
	 * @return 新版实体
	 */
	public static Open parseOpenWeibo(Open open, HashMap<String, Object> user) {

		if (user == null || user.size() <= 0) {
			return open;
		}
		open.openType = SinaWeibo.NAME;
		open.nickname = (String) user.get("screen_name");

		String gender = (String) user.get("gender");
		// Here the codes are "m" and "w": "m" gives "0", "w" gives "1" and anything else gives
		// "2", so gender must again be present.
		open.sex = gender.equals("m")?"0":gender.equals("w")?"1":"2";

		String large = (String) user.get("avatar_large");
		if(TextUtils.isEmpty(large)){
			large = (String) user.get("profile_image_url");
		}
		open.avatar = large;

		return open;
	}

	@Override
	public String toString() {
		return "Open{" +
				"address='" + address + '\'' +
				", openId='" + openId + '\'' +
				", token='" + token + '\'' +
				", secret='" + secret + '\'' +
				", source='" + source + '\'' +
				", weiboname='" + weiboname + '\'' +
				", nickname='" + nickname + '\'' +
				", tel='" + tel + '\'' +
				", sex='" + sex + '\'' +
				", area='" + area + '\'' +
				", birthday='" + birthday + '\'' +
				", love='" + love + '\'' +
				", work='" + work + '\'' +
				", avatar='" + avatar + '\'' +
				", openType='" + openType + '\'' +
				'}';
	}
}
