package oms.mmc.fortunetelling.baselibrary.model;

/**
 * 一段时间的运势详情：爱情、工作、健康、幸运、整体的指数（zs）与说明（ys），吉日/凶日及其说明
 */
public class StatusDetail {

    public int aqzs1;
    public String aqys1;
    public int aqzs2;
    public String aqys2;
    public int gzzs;
    public String gzys;
    /** 凶日 */
    public String blackDate;
    public String hmsm;
    /** 吉日 */
    public String redDate;
    public String hxsm;
    public int jkzs;
    public String jkys;
    public int xyzs;
    public String xyys;
    public int ztzs;
    public String ztys;
    public String title;
    /** 有效期限 */
    public String yxqx;
}
