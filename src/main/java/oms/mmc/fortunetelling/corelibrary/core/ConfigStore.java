/*
 * Stores string key/value settings in a Properties file named config inside the app's private
 * config directory, and also exposes two directory paths on external storage. A single shared
 * instance holds the Context used to find that directory. setProperty reads the whole file,
 * changes one key and writes the whole file back, while getProperty2 rereads the file on every
 * call, so no values are cached in memory.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public final class ConfigStore {
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "Fortunetelling" + File.separator + "img" + File.separator;
	public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "Fortunetelling" + File.separator + "download" + File.separator;

	private static ConfigStore instance = null;
	private Context context;

	/**
	 * Only the Context from the first call is stored; later calls return the same instance and
	 * ignore their argument.
	 */
	public static ConfigStore getInstance(Context c) {
		if (instance == null) {
			instance = new ConfigStore();
			instance.context = c;
		}
		return instance;
	}

	/**
	 * Returns null when the key is absent, and also when the file is missing or unreadable,
	 * because loadProperties then returns an empty set.
	 */
	public final String getProperty2(String key) {
		return loadProperties().getProperty(key, null);
	}

	/**
	 * Any failure to open or parse the file is swallowed, so a first run with no config file gives
	 * an empty Properties rather than an error.
	 */
	public final Properties loadProperties() {
		FileInputStream fis = null;
		Properties pro = new Properties();
		try {
			File f = context.getDir("config", Context.MODE_PRIVATE);

			fis = new FileInputStream(f.getPath() + File.separator + "config");

			pro.load(fis);
		} catch (Exception e) {
		} finally {
			try {
				// When opening failed, fis is still null, so this close throws a
				// NullPointerException that the empty catch absorbs.
				fis.close();
			} catch (Exception e2) {
			}
		}
		return pro;
	}

	/**
	 * Read-modify-write of the whole file: every key already stored is loaded, one is set, and all
	 * of them are written back together.
	 */
	public final void setProperty(String name, String value) {
		Properties props = loadProperties();
		props.setProperty(name, value);
		saveProperties(props);
	}

	final void saveProperties(Properties props) {
		FileOutputStream fos = null;
		try {
			File f = context.getDir("config", Context.MODE_PRIVATE);
			f = new File(f, "config");
			// Opening the stream truncates the existing file, so the caller must pass the complete
			// set of properties, as setProperty does.
			fos = new FileOutputStream(f);
			props.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e2) {
			}
		}
	}
}
