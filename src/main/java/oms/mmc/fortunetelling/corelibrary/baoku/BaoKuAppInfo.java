package oms.mmc.fortunetelling.corelibrary.baoku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 宝库里的一个插件(应用): 详情页和下载用的信息, 通过Intent("baokuappinfo")在页面间传递
 * <p/>
 * status: 0 未安装, 1 可更新, 2 下载中, 3 已安装; type: 3 已安装, 0 未安装
 */
public class BaoKuAppInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new BaoKuAppInfoCreator();

    public String pluginId;
    public String packageName;
    public String name;
    public String describe;
    public String recommend;
    public String versionName;
    public int versionCode;
    public int type;
    public int status;
    public int points;
    public int priceType;
    public boolean limitedFree;
    public boolean isDownloading;
    public int downloadProgress;

    public BaoKuAppInfo() {
    }

    BaoKuAppInfo(Parcel in) {
        pluginId = in.readString();
        packageName = in.readString();
        name = in.readString();
        describe = in.readString();
        recommend = in.readString();
        versionName = in.readString();
        versionCode = in.readInt();
        type = in.readInt();
        status = in.readInt();
        points = in.readInt();
        priceType = in.readInt();
        limitedFree = in.readInt() == 1;
        isDownloading = in.readInt() == 1;
        downloadProgress = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pluginId);
        dest.writeString(packageName);
        dest.writeString(name);
        dest.writeString(describe);
        dest.writeString(recommend);
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(points);
        dest.writeInt(priceType);
        dest.writeInt(limitedFree ? 1 : 0);
        dest.writeInt(isDownloading ? 1 : 0);
        dest.writeInt(downloadProgress);
    }
}
