/*
 * Creates, when the class loads, the one ImageLoaderUtil that getInstance returns.
 */
package oms.mmc.fortunetelling.baselibrary.util;

public final class ImageLoaderHolder {

    private static final ImageLoaderUtil instance = new ImageLoaderUtil((byte) 0);

    public static ImageLoaderUtil getInstance() {
        return instance;
    }
}
