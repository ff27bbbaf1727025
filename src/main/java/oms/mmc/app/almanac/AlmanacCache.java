/*
 * LRU cache for AlmanacManager; sizeOf is not overridden, so the 10240 limit counts entries.
 */
package oms.mmc.app.almanac;

final class AlmanacCache extends android.support.v4.util.LruCache<String, Object>
{
	final AlmanacManager manager;
	
	AlmanacCache(AlmanacManager manager)
    {
        super(10240);
        this.manager = manager;
    }
}
