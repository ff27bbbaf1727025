package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

/**
 * The same callback under the name some screens use.
 */
public interface LoadMoreListener extends LoadMoreHandler {
}
