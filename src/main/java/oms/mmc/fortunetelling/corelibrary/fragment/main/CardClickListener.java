/*
 * Routes taps on a card list to plugin launches. onItemClick maps the tapped image to tab 0, 1 or
 * 2 of the card at cardIndex, logs an analytics event, and passes that tab's app type to
 * handleCardAction, which opens the target by URL or package name. A long press opens one fixed
 * package with type 2. Both paths read fragment.cards, so cardIndex must be a valid position in
 * that list.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.OnItemActionListener;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity.MingliCardItem;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.util.DebugConfig;

final class CardClickListener implements OnItemActionListener {
    final MingliCardFragment fragment;

    CardClickListener(MingliCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Looks up the tab's entry in the card's data again and picks the launch argument by type.
     * Type 1 passes the entry's URL, unless its package name is "yuncheng", in which case the
     * fragment's openYuncheng is used instead. Types 2 and 3 pass the package name, and any other
     * type does nothing.
     */
    private void handleCardAction(int type, int tabIndex, int cardIndex) {
        MingliCardItem ignore = (MingliCardItem) fragment.cards.get(cardIndex);
        switch (type) {
            case 1:
                if (((MingliCardItem.MingliCardObject) ignore.getData().get(tabIndex)).getPackagename().equals("yuncheng")) {
                    fragment.openYuncheng();
                } else {
                    String targetUrl = ((MingliCardItem.MingliCardObject) ignore.getData().get(tabIndex)).getUrl();
                    DebugConfig.log("Alex  targetUrl:" + targetUrl);
                    PluginAppController.openPluginByType(fragment.getActivity(), type, targetUrl);
                }
                break;
            case 2:
                String packagename2 = ((MingliCardItem.MingliCardObject) ignore.getData().get(tabIndex)).getPackagename();
                DebugConfig.log("Alex  targetPackageName:" + packagename2);
                PluginAppController.openPluginByType(fragment.getActivity(), type, packagename2);

                break;
            case 3:
                String packagename3 = ((MingliCardItem.MingliCardObject) ignore.getData().get(tabIndex)).getPackagename();
                DebugConfig.log("Alex  targetPackageName:" + packagename3);
                PluginAppController.openPluginByType(fragment.getActivity(), type, packagename3);

                break;
        }
    }


    @Override
    public final void onItemLongClick() {
        PluginAppController.openPluginByType(fragment.getActivity(), 2, "oms.mmc.fortunetelling.more");
    }

    @Override
    public final void onItemClick(View view, int cardIndex) {
        MingliCardItem item = (MingliCardItem) fragment.cards.get(cardIndex);
        // Cards with no entries return here, so the size > 0 test in the first branch always holds
        // by the time it runs.
        if (item.getData().size() <= 0) return;
        int viewId = view.getId();
        if (viewId == R.id.iv_zui_xinre_big_img) {
            if (item.getData().size() > 0) {
                // The event label joins the category name, card index, tab title and tab index;
                // for example, category A, card 3 and title B give A(card:3)B（tab:0）.
                MobclickAgent.onEvent(fragment.hostActivity, AnalyticsEventKeys.cardColumnKey, item.getCategoryname() + "(card:" + cardIndex + ")" + ((MingliCardItem.MingliCardObject) item.getData().get(0)).getTitle() + "（tab:0）");
                handleCardAction(((MingliCardItem.MingliCardObject) item.getData().get(0)).getApptype(), 0, cardIndex);
            }
        } else if (viewId == R.id.iv_zui_xinre_small_img) {
            // Each small image needs enough entries for its tab. A card with two entries handles
            // the big image and the first small image, but a tap on the second small image is
            // ignored.
            if (item.getData().size() >= 2) {
                MobclickAgent.onEvent(fragment.hostActivity, AnalyticsEventKeys.cardColumnKey, item.getCategoryname() + "(card:" + cardIndex + ")" + ((MingliCardItem.MingliCardObject) item.getData().get(1)).getTitle() + "（tab:1）");
                handleCardAction(((MingliCardItem.MingliCardObject) item.getData().get(1)).getApptype(), 1, cardIndex);
            }
        } else if (viewId == R.id.iv_zui_xinre_small_img2) {
            if (item.getData().size() >= 3) {
                MobclickAgent.onEvent(fragment.hostActivity, AnalyticsEventKeys.cardColumnKey, item.getCategoryname() + "(card:" + cardIndex + ")" + ((MingliCardItem.MingliCardObject) item.getData().get(2)).getTitle() + "（tab:2）");
                handleCardAction(((MingliCardItem.MingliCardObject) item.getData().get(2)).getApptype(), 2, cardIndex);
            }
        }
    }

}
