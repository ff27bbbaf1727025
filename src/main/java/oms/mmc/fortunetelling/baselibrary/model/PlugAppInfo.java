/*
 * Describes one plug-in entry: identity, display text, control bits, an active time window and
 * links, all in public fields that callers read and write directly. Equality rests on packageName
 * alone, since equals and hashCode use nothing else, so two entries with different ids but the
 * same package name are equal and collide as hash keys. Natural ordering uses category instead, so
 * sorting groups entries by category while equality ignores it.
 */
package oms.mmc.fortunetelling.baselibrary.model;

/**
 * 插件的基本信息实体
 */
public final class PlugAppInfo implements Comparable<Object> {
    public int id;
    public String description;//    操作说明
    public String label;//    店面显示的说明
    public int flags;//   功能控制位
    public String provider;//   提供者
    public boolean enabled;//    是否可用
    public int position;//    位置
    public int size;//    下载大小
    public int status;//   状态
    public int category;//    分类
    public int appType = 0;//   插件类型
    public int rank = 0;
    public String name;//    操作名字
    public String packageName;// 包名
    public int sortId;// 控制排序
    public long startTime;//活动开启时间
    public long endTime;//活动结束时间
    public String iconUrl;//  icon地址
    public String detailUrl;// 跳转详情URL
    public int priority = 0;
    public String extra;//用于扩展的字段
    /**
     * Set only through the full constructor; it has no accessor and plays no part in equality or
     * toString.
     */
    private String signature;

    public PlugAppInfo() {
    }

    /**
     * Copies every argument straight into its field. The parameter order differs from the field
     * order, and some names differ too (type fills appType, flag fills flags, sortid fills
     * sortId), so callers must match positions with care.
     */
    public PlugAppInfo(int id, String name, String packeagename, String description,
                              int category, int flag, String provider, int status, boolean enable, int position,
                              String label, int size, int priority,
                              int type, String iconUrl, String detailUrl, String extra, int rank, long startTime, long endTime, int sortid, String signature){
        this.id = id;
        this.name = name;
        this.packageName = packeagename;
        this.description = description;
        this.category = category;
        this.flags = flag;
        this.provider = provider;
        this.status = status;
        this.enabled = enable;
        this.position = position;
        this.label = label;
        this.size = size;
        this.priority = priority;
        this.appType = type;
        this.iconUrl = iconUrl;
        this.detailUrl = detailUrl;
        this.extra = extra;
        this.rank = rank;
        this.startTime=startTime;
        this.endTime=endTime;
        this.sortId=sortid;
        this.signature = signature;
    }

    @Override
    public final String toString() {
        return "PlugAppInfo{" +
                "category=" + this.category +
                ", id=" + this.id +
                ", apptype=" + this.appType +
                ", iconUrl='" + this.iconUrl + '\'' +
                ", name='" + this.name + '\'' +
                ", packeagename='" + this.packageName + '\'' +
                ", sortid='" + this.sortId + '\'' +
                '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PlugAppInfo)) return false;
        String otherName = ((PlugAppInfo) other).packageName;
        // Two entries whose packageName is null count as equal; an argument that is null or not a
        // PlugAppInfo gives false.
        return otherName == null ? this.packageName == null : otherName.equals(this.packageName);
    }

    @Override
    public final int hashCode() {
        return this.packageName == null ? 0 : this.packageName.hashCode();
    }

    @Override
    public final int compareTo(Object other) {
        // Subtracts the categories: category 3 against 5 gives -2, so the lower category sorts
        // first. An argument that is not a PlugAppInfo throws ClassCastException.
        return this.category - ((PlugAppInfo) other).category;
    }

}
