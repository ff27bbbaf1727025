/*
 * Supplies HuangLi almanac data by opening named entries of the encrypted asset archive
 * data_hl.dt.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import com.velviria.alg.huangli.core.HuangLiDataSource;

import java.io.InputStream;

import oms.mmc.security.EncryptedAssetLoader;

final class HuangLiDataProvider implements HuangLiDataSource {

    final Context context;

    HuangLiDataProvider(Context context) {
        this.context = context;
    }

    @Override
    public final InputStream openStream(String entryName) {
        InputStream is = null;
        // Any exception while opening is swallowed, so the library receives null for a missing or
        // unreadable entry.
        try {
            is = EncryptedAssetLoader.openZipEntry(this.context, "data_hl.dt", entryName);
        } catch (Exception e) {
        }
        return is;
    }

}
