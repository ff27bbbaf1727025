/*
 * Holds a single package-private static switch, false by default.
 */
package com.velviria.core.action.downloader.bizs;

final class DownloadFlags {
  static boolean enabled = false;
}
