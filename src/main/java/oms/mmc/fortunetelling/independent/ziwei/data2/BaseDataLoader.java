/*
 * Shared base for the loaders. It opens one XML entry from an encrypted zip asset, picked by the
 * device country, decrypting with a key that is loaded once and cached, and parseDocument turns
 * that stream into a DOM document. Subclasses call openDataEntry with a catalog number, parse the
 * stream, and must close it themselves. joinKey builds the sorted, '#'-joined id string that
 * records are matched against.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oms.mmc.security.DecryptingInputStream;
import oms.mmc.security.KeyLoader;
import oms.mmc.util.DebugConfig;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class BaseDataLoader {
    /**
     * Decryption key shared by every loader instance. It stays null until a load succeeds, so a
     * failed load is tried again on the next call.
     */
    static byte[] keyBytes;
    Context context;

    static {
        keyBytes = null;
    }

    public BaseDataLoader(Context context) {
        this.context = context;
    }

    /**
     * Sorts the passed array in place and joins the values with '#'. For example, (5, 2, 9) gives
     * "2#5#9", so the same ids in any order give one key. Null or no ids return null.
     */
    public static String joinKey(Integer... ids) {
        int i = 0;
        String str = null;
        if (ids != null && ids.length > 0) {
            Arrays.sort(ids);
            str = "";
            while (i < ids.length) {
                if ("".equals(str)) {
                    str = str + ids[i];
                } else {
                    str = str + "#" + ids[i];
                }
                i++;
            }
        }
        return str;
    }

    public static Document parseDocument(InputStream is)
            throws IOException, ParserConfigurationException, SAXException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(is);
    }

    private static byte[] loadKeyBytes(Context context) {
        if (keyBytes != null) {
            return keyBytes;
        }
        try {
            // Exceptions here are only printed, and the key that is passed on to
            // DecryptingInputStream stays null.
            keyBytes = KeyLoader.loadKeyBytes(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyBytes;
    }

    /**
     * Opens the encrypted data archive for the current locale and positions it
     * at the entry for the given catalog; returns null if it is not found.
     */
    public final InputStream openDataEntry(int catalog) {
        InputStream is = null;
        // Country code CN selects "s", and any other country selects "t". For example, catalog 13
        // in CN opens ziwei/datas.dat and looks for ziwei_data_s13.xml.
        String locs = context.getResources().getConfiguration().locale.getCountry();
        String data_dat = "t";
        if (locs.equalsIgnoreCase("CN")) {
            data_dat = "s";
        }
        AssetManager as = context.getAssets();
        try {
            String entryName = String.format("ziwei_data_s%d.xml", catalog);
            is = as.open(String.format("ziwei/data%s.dat", data_dat));
            ZipEntry entry;
            // The asset bytes are decrypted first and then read as a zip. is is moved to the outer
            // stream so that the catch closes the whole chain.
            DecryptingInputStream dis = new DecryptingInputStream(loadKeyBytes(context), is);
            ZipInputStream zis = new ZipInputStream(dis);
            is = zis;
            // Scans entries in order until the name matches. Running out of entries returns null,
            // and the streams opened here are closed.
            do {
                entry = zis.getNextEntry();
                if (entry == null) {
                    closeQuietly(zis);
                    return null;
                }
            } while (!entryName.equals(entry.getName()));
            // On a match the zip stream is returned positioned at that entry's data. The caller
            // owns it and must close it.
            return zis;
        } catch (IOException e) {
            // Any failure is logged, the outermost stream opened so far is closed, and the method
            // returns null.
            DebugConfig.logWarn(e.getMessage(), e);
            closeQuietly(is);
        } catch (Exception e) {
            DebugConfig.logWarn(e.getMessage(), e);
            closeQuietly(is);
        }
        return null;
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
