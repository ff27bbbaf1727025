/*
 * Holds the content URI of the dream collection, matched as code 1 by DreamProvider.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider;

import android.net.Uri;

public final class DreamUri {
    public static final Uri dreamUri = Uri.parse("content://oms.mmc.app.dream.provider.dream/dream");
}
