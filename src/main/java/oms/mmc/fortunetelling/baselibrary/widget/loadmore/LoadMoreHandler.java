package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

/**
 * Asked to load the next page when the list is scrolled to its end.
 */
public interface LoadMoreHandler {

    void onLoadMore();
}
