/*
 * Holds the fixed message URI that DreamMessageDao checks against its matcher before inserting or
 * loading.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider;

import android.net.Uri;

public final class MessageUri {
    public static final Uri messageUri = Uri.parse("content://oms.mmc.app.dream.provider.message/message");
}
