package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

import android.text.SpannableStringBuilder;

/**
 * The natal chart as the chart screens show it (built by BaziChartBuilder.createBazi).
 */
public class Bazi {
    private String name;
    private String sex;
    private String gongli;
    private String nongli;
    private String zodiac;
    private int zodiacPhotoId;
    private String[] shishens;
    private SpannableStringBuilder[] qianzaoKunzaos;
    private SpannableStringBuilder[] zanggans;
    private String[] zhishens;
    private String[] nayins;
    private String[] dishis;
    private int goldProgress;
    private int woodProgress;
    private int waterProgress;
    private int fireProgress;
    private int earthProgress;
    private String goldProgressStr;
    private String woodProgressStr;
    private String waterProgressStr;
    private String fireProgressStr;
    private String earthProgressStr;
    private String xiyongShen;
    private String taiyuan;
    private String minggong;
    private String rikong;
    private String qidayun;
    private String wangxiangxiuqiusi;
    private String rizhuWangruo;
    private int[] dayunAges;
    private SpannableStringBuilder[] dayunCyclicaYears;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public int getZodiacPhotoId() {
        return zodiacPhotoId;
    }

    public void setZodiacPhotoId(int zodiacPhotoId) {
        this.zodiacPhotoId = zodiacPhotoId;
    }

    public String[] getShishens() {
        return shishens;
    }

    public void setShishens(String[] shishens) {
        this.shishens = shishens;
    }

    public SpannableStringBuilder[] getQianzaoKunzaos() {
        return qianzaoKunzaos;
    }

    public void setQianzaoKunzaos(SpannableStringBuilder[] qianzaoKunzaos) {
        this.qianzaoKunzaos = qianzaoKunzaos;
    }

    public SpannableStringBuilder[] getZanggans() {
        return zanggans;
    }

    public void setZanggans(SpannableStringBuilder[] zanggans) {
        this.zanggans = zanggans;
    }

    public String[] getZhishens() {
        return zhishens;
    }

    public void setZhishens(String[] zhishens) {
        this.zhishens = zhishens;
    }

    public String[] getNayins() {
        return nayins;
    }

    public void setNayins(String[] nayins) {
        this.nayins = nayins;
    }

    public String[] getDishis() {
        return dishis;
    }

    public void setDishis(String[] dishis) {
        this.dishis = dishis;
    }

    public int getGoldProgress() {
        return goldProgress;
    }

    public void setGoldProgress(int goldProgress) {
        this.goldProgress = goldProgress;
    }

    public int getWoodProgress() {
        return woodProgress;
    }

    public void setWoodProgress(int woodProgress) {
        this.woodProgress = woodProgress;
    }

    public int getWaterProgress() {
        return waterProgress;
    }

    public void setWaterProgress(int waterProgress) {
        this.waterProgress = waterProgress;
    }

    public int getFireProgress() {
        return fireProgress;
    }

    public void setFireProgress(int fireProgress) {
        this.fireProgress = fireProgress;
    }

    public int getEarthProgress() {
        return earthProgress;
    }

    public void setEarthProgress(int earthProgress) {
        this.earthProgress = earthProgress;
    }

    public String getGoldProgressStr() {
        return goldProgressStr;
    }

    public void setGoldProgressStr(String goldProgressStr) {
        this.goldProgressStr = goldProgressStr;
    }

    public String getWoodProgressStr() {
        return woodProgressStr;
    }

    public void setWoodProgressStr(String woodProgressStr) {
        this.woodProgressStr = woodProgressStr;
    }

    public String getWaterProgressStr() {
        return waterProgressStr;
    }

    public void setWaterProgressStr(String waterProgressStr) {
        this.waterProgressStr = waterProgressStr;
    }

    public String getFireProgressStr() {
        return fireProgressStr;
    }

    public void setFireProgressStr(String fireProgressStr) {
        this.fireProgressStr = fireProgressStr;
    }

    public String getEarthProgressStr() {
        return earthProgressStr;
    }

    public void setEarthProgressStr(String earthProgressStr) {
        this.earthProgressStr = earthProgressStr;
    }

    public String getXiyongShen() {
        return xiyongShen;
    }

    public void setXiyongShen(String xiyongShen) {
        this.xiyongShen = xiyongShen;
    }

    public String getTaiyuan() {
        return taiyuan;
    }

    public void setTaiyuan(String taiyuan) {
        this.taiyuan = taiyuan;
    }

    public String getMinggong() {
        return minggong;
    }

    public void setMinggong(String minggong) {
        this.minggong = minggong;
    }

    public String getRikong() {
        return rikong;
    }

    public void setRikong(String rikong) {
        this.rikong = rikong;
    }

    public String getQidayun() {
        return qidayun;
    }

    public void setQidayun(String qidayun) {
        this.qidayun = qidayun;
    }

    public String getWangxiangxiuqiusi() {
        return wangxiangxiuqiusi;
    }

    public void setWangxiangxiuqiusi(String wangxiangxiuqiusi) {
        this.wangxiangxiuqiusi = wangxiangxiuqiusi;
    }

    public String getRizhuWangruo() {
        return rizhuWangruo;
    }

    public void setRizhuWangruo(String rizhuWangruo) {
        this.rizhuWangruo = rizhuWangruo;
    }

    public int[] getDayunAges() {
        return dayunAges;
    }

    public void setDayunAges(int[] dayunAges) {
        this.dayunAges = dayunAges;
    }

    public SpannableStringBuilder[] getDayunCyclicaYears() {
        return dayunCyclicaYears;
    }

    public void setDayunCyclicaYears(SpannableStringBuilder[] dayunCyclicaYears) {
        this.dayunCyclicaYears = dayunCyclicaYears;
    }
}
