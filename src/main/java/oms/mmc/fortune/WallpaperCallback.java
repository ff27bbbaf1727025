/*
 * Marker interface with no methods of its own, implemented by LiveWallpaperService.
 */
package oms.mmc.fortune;

import oms.mmc.util.BaseListener;

public interface WallpaperCallback extends BaseListener {
}
