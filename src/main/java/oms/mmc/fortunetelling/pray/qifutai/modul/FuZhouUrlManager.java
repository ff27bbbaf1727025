package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.pm.PackageManager;

import oms.mmc.link.UrlManager;

/**
 * Builds clickable spans for "F" markers that launch a charm by id.
 */
public class FuZhouUrlManager extends UrlManager {
    private Context mContext;
    /**
     * Key under which BigGiftUrlManager registers this manager.
     */
    static final String FUZHOU_SCHEME="F";
    private PackageManager mPackageManager;
    public FuZhouUrlManager(Context context){
        mContext = context;
    }

    @Override
    public Object getUrlSpan(String fuzhouId, String fuzhouName) {
        return new FuZhouUrlManager$FuTextClickSpan(fuzhouId,fuzhouName, mContext);
    }

    @Override
    public String getShemeFlag() {
        return FUZHOU_SCHEME;
    }

}
