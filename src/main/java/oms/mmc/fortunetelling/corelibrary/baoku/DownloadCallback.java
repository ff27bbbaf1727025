/*
 * Single-method listener; BaoKuDownloader keeps an instance in its listener field.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

public interface DownloadCallback {

    void onUrlReady(String url);
}
