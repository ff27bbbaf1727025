/*
 * Holds a user's profile as a serializable bean: identity, contact details, verification and
 * visibility flags, and a head Drawable next to its image address. The birth date is stored twice,
 * as one long and as separate year, month, day and hour fields. Setters store values without
 * checks and without syncing related fields, so the long date and the split parts can disagree
 * unless callers set both. checkUserInfo is the only method with logic; it decides whether the
 * profile holds a minimum set of filled values.
 */
package oms.mmc.fortunetelling.baselibrary.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import oms.mmc.util.StringUtils;

public class UserInfo implements Serializable {
    
    /**
     * Explicit serialization version. Without it the JVM derives one from the class shape, and any
     * edit to the members would make objects written earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Plain string constants whose values don't always match the field names here. For example,
     * USER_SOCRE holds score while the field is socre, and USER_PHONE_VERIF holds verifymobile
     * while the field is verifyPhone.
     */
    public static final String USER_USERID = "userId";
    public static final String USER_INFO = "UserInfo";
    public static final String USER_NAME = "name";
    public static final String USER_WORK = "work";
    public static final String USER_SEX = "sex";
    public static final String USER_SHOWBIRHTDAY = "isshowBirthday";
    public static final String USER_SHOWPHONE = "isshowPhone";
    public static final String USER_BIRHTDATE = "birthday";
    public static final String USER_MOBILEPHONE = "mobilephone";
    public static final String USER_LOVE = "love";
    public static final String USER_EMAIL_VERIF = "verifyemail";
    public static final String USER_PHONE_VERIF = "verifymobile";
    public static final String USER_EMAIL = "email";
    public static final String USER_QQ = "qq";
    public static final String USER_SHOWQQ = "isshowQQ";
    public static final String USER_SOCRE = "score";
    public static final String USER_ID = "id";
    public static final String USER_IMAGEURL = "imgUrl";
    public static final String USER_YEAR = "year";
    public static final String USER_MONTH = "month";
    public static final String USER_DAY = "day";
    public static final String USER_HOURS = "hour";
    public static final String USER_UNBINDMOBILEPHONE = "unBindMobilephone";
    public static final String USER_UNBINDEMAIL = "unBindEmail";
    public static final String USER_CONSTELLATION = "constellation";
    public static final String USER_COUNTRY = "country";
    public static final String USER_PROVINCE = "province";
    public static final String USER_CITY = "city";
    public static final String USER_ISWEIBO_SINA = "isWeibo";
    public static final String USER_ISWEIBO_QQ = "isqq";
    
    private int socre;// 现有积分
    private String username;// 用户名
    private String name;// 昵称
    private int showBirhtday;
    private String email;// 邮箱
    
    private long id;
    private int work;//工作
    private int sex;//性别
    private int showPhone;
    private int love;
    private int showQQ;
    private int verifyemail;// 邮箱是否验证
    private int verifyPhone;// 手机是否验证
    private int unBindEmail;
    
    private int unBindMobilephone;
    private int hour;
    private int day;
    private int month;
    private int year;
    private String city;
    /**
     * Held as a String rather than an int, so tests against it must compare text such as "1", not
     * numbers.
     */
    private String isWeiboSina;// 是否认证新浪微博0没有认证 1 已认证
    private String isWeiboQq;// 是否认证qq 0没有认证 1 已认证
    private String qq;// 聊天号码QQ
    /**
     * checkUserInfo treats the default value 0 as no birthday.
     */
    private long birthdayDate;// 生日
    private String mobilePhone;// 手机号码
    /**
     * Stored as given; it is not derived from the birth date fields in this class.
     */
    private int constellation;// 星座
    private String country;// 国家
    private String province;// 省
    
    /**
     * A runtime image object kept beside imagUrl. checkUserInfo looks only at imagUrl, so a
     * profile with head set but an empty imagUrl still fails the check.
     */
    private Drawable head;// 头像
    private String imagUrl;// 图片地址
    
    /**
     * Starts false and is read and written only through isSetupDate and setSetupDate; toString
     * does not print it.
     */
    private boolean setupDate = false;
    
    /**
     * Returns true only when name and imagUrl are non-empty (as judged by StringUtils.isEmpty),
     * birthdayDate is non-zero, sex is not 2, work is not 0 and love is not 3. Example: sex 1,
     * work 4, love 0, a set birthdayDate and filled name and imagUrl give true. Changing sex to 2
     * or love to 3 gives false, and so does leaving work at its default 0. Email, phone, city and
     * the split date fields play no part.
     */
    public boolean checkUserInfo() {
        return !(StringUtils.isEmpty((CharSequence) name) || StringUtils.isEmpty((CharSequence) imagUrl)
                || birthdayDate == 0 || sex == 2 || work == 0 || love == 3);
    }
    
    public long getBirthdayDate() {
        return birthdayDate;
    }
    
    public String getCity() {
        return city;
    }
    
    public int getConstellation() {
        return constellation;
    }
    
    public String getCountry() {
        return country;
    }
    
    public int getDay() {
        return day;
    }
    
    public String getEmail() {
        return email;
    }
    
    public Drawable getHead() {
        return head;
    }
    
    public int getHour() {
        return hour;
    }
    
    public long getId() {
        return id;
    }
    
    public String getImagUrl() {
        return imagUrl;
    }
    
    public String getIsWeiboQq() {
        return isWeiboQq;
    }
    
    public String getIsWeiboSina() {
        return isWeiboSina;
    }
    
    public int getLove() {
        return love;
    }
    
    public String getMobilePhone() {
        return mobilePhone;
    }
    
    public int getMonth() {
        return month;
    }
    
    public String getName() {
        return name;
    }
    
    public String getProvince() {
        return province;
    }
    
    public String getQq() {
        return qq;
    }
    
    public int getSex() {
        return sex;
    }
    
    public int getShowBirhtday() {
        return showBirhtday;
    }
    
    public int getShowPhone() {
        return showPhone;
    }
    
    public int getShowQQ() {
        return showQQ;
    }
    
    public int getSocre() {
        return socre;
    }
    
    public int getUnBindEmail() {
        return unBindEmail;
    }
    
    public int getUnBindMobilephone() {
        return unBindMobilephone;
    }
    
    public String getUserName() {
        return username;
    }
    
    public int getVerifyPhone() {
        return verifyPhone;
    }
    
    public int getVerifyemail() {
        return verifyemail;
    }
    
    public int getWork() {
        return work;
    }
    
    public int getYear() {
        return year;
    }
    
    public boolean isSetupDate() {
        return setupDate;
    }
    
    /**
     * Sets only the long value; year, month, day and hour keep whatever they held.
     */
    public void setBirthdayDate(long birthdayDate) {
        this.birthdayDate = birthdayDate;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    public void setDay(int day) {
        this.day = day;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setHead(Drawable head) {
        this.head = head;
    }
    
    public void setHour(int hour) {
        this.hour = hour;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }
    
    public void setIsWeiboQq(String isWeiboQq) {
        this.isWeiboQq = isWeiboQq;
    }
    
    public void setIsWeiboSina(String isWeiboSina) {
        this.isWeiboSina = isWeiboSina;
    }
    
    public void setLove(int love) {
        this.love = love;
    }
    
    public void setMobilePhone(String phone) {
        this.mobilePhone = phone;
    }
    
    public void setMonth(int month) {
        this.month = month;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setProvince(String province) {
        this.province = province;
    }
    
    public void setQq(String qq) {
        this.qq = qq;
    }
    
    public void setSetupDate(boolean setupDate) {
        this.setupDate = setupDate;
    }
    
    public void setSex(int sex) {
        this.sex = sex;
    }
    
    public void setShowBirhtday(int showBirhtday) {
        this.showBirhtday = showBirhtday;
    }
    
    public void setShowPhone(int showPhone) {
        this.showPhone = showPhone;
    }
    
    public void setShowQQ(int showQQ) {
        this.showQQ = showQQ;
    }
    
    public void setSocre(int socre) {
        this.socre = socre;
    }
    
    public void setUnBindEmail(int unBindEmail) {
        this.unBindEmail = unBindEmail;
    }
    
    public void setUnBindMobilephone(int unBindMobilephone) {
        this.unBindMobilephone = unBindMobilephone;
    }
    
    public void setUserName(String userName) {
        this.username = userName;
    }
    
    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
    }
    
    public void setVerifyemail(int verifyemail) {
        this.verifyemail = verifyemail;
    }
    
    public void setWork(int work) {
        this.work = work;
    }
    
    public void setYear(int year) {
        this.year = year;
    }
    
    /**
     * Prints head through the Drawable's own toString. verifyPhone, unBindEmail,
     * unBindMobilephone, isWeiboSina, isWeiboQq and setupDate do not appear in the text.
     */
    @Override
    public String toString() {
        return "UserInfo [id=" + id + ", username=" + username + ", name=" + name
                + ", socre=" + socre + ", showBirhtday=" + showBirhtday
                + ", work=" + work + ", sex=" + sex + ", showPhone="
                + showPhone + ", love=" + love + ", showQQ=" + showQQ
                + ", verifyemail=" + verifyemail + ", constellation="
                + constellation + ", city=" + city + ", country=" + country
                + ", province=" + province + ", month=" + month + ", year="
                + year + ", day=" + day + ", hour=" + hour + ", birthdayDate="
                + birthdayDate + ", mobilePhone=" + mobilePhone + ", imagUrl="
                + imagUrl + ", qq=" + qq
                + ", head=" + head + ", email=" + email + "]";
    }
}
