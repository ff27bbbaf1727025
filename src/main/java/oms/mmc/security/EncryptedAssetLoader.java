/*
 * Opens encrypted files from the app's assets and returns streams that decrypt them, either for a
 * whole asset or for one named entry inside an encrypted zip. Both paths load the AES key through
 * KeyLoader once, keep it in a static field, and wrap the asset in a DecryptingInputStream. On any
 * failure they log the error, close what they opened and return null. The caller owns any stream
 * returned and must close it.
 */
package oms.mmc.security;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oms.mmc.util.DebugConfig;

/**
 * Assets 加密资源解密
 */
public final class EncryptedAssetLoader {

	/** 密钥数据 */
	private static byte[] cachedKey = null;

	/**
	 * 打开 Assets 中加密的资源，返回解密后的输入流，失败时返回 null
	 */
	public static InputStream openEncryptedAsset(Context context, String assetName) {
		InputStream is = null;
		InputStream encryptedStream = null;

		AssetManager am = context.getAssets();
		try {
			encryptedStream = am.open(assetName);
			byte[] loadedKey = loadKey(context);
			is = new DecryptingInputStream(loadedKey, encryptedStream);
		} catch (IOException e) {
			DebugConfig.logError(e.getMessage(), e);
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}


		// Only the raw asset stream can be open at this point, because building the decrypting
		// stream is the step that failed.
		if (is == null) {
			closeQuietly(encryptedStream);
		}
		return is;
	}

	/**
	 * Returns the ZipInputStream positioned at the named entry, so reads give that entry's
	 * uncompressed bytes until it ends. Returns null when opening, key loading or decryption
	 * fails, or when no entry has exactly that name.
	 */
	public static InputStream openZipEntry(Context context, String assetName, String entryName) {
		InputStream result = null;
		InputStream encryptedStream = null;
		ZipInputStream zis = null;

		AssetManager am = context.getAssets();
		try {
			encryptedStream = am.open(assetName);
			byte[] loadedKey = loadKey(context);
			InputStream dis = new DecryptingInputStream(loadedKey, encryptedStream);

			zis = new ZipInputStream(dis);
			ZipEntry entry;
			// Entries are scanned in order and the first exact name match wins; a missing name
			// runs the stream to its end and leaves result null.
			while ((entry = zis.getNextEntry()) != null) {
				if (entryName.equals(entry.getName())) {
					result = zis;
					break;
				}
			}
		} catch (IOException e) {
			DebugConfig.logError(e.getMessage(), e);
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}

		if (result == null) {
			// Closing zis also closes the decrypting stream and the asset below it. The asset is
			// also closed on its own because zis is still null when the failure comes before it is
			// created.
			closeQuietly(zis);
			closeQuietly(encryptedStream);
		}
		return result;
	}

	private static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static byte[] loadKey(Context context) {
		byte[] data = null;

		// A loaded key is reused by every later call. If loading failed, cachedKey stays null and
		// the next call tries again.
		if(cachedKey!=null) {
			data = cachedKey;
		} else {
			try {
				cachedKey = KeyLoader.loadKeyBytes(context);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			data = cachedKey;
		}

		return data;
	}

}
