/*
 * Live wallpaper service that picks which ling fu to show from the wp_setting preferences and
 * FuManager's cached list. onCreate subscribes to manager loads. onCreateEngine opens the
 * preferences, resolves the current item and builds the engine, and any preference change except
 * wp_f_show refreshes the engine and resolves again. The resolved item is kept in currentLingFu.
 * onDestroy unsubscribes, then pauses, clears and releases the engine's renderer.
 */
package oms.mmc.fortune;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.manager.FuStateListener;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;

@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class LiveWallpaperService extends WallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, WallpaperCallback, FuStateListener {
    SharedPreferences preferences = null;
    private LiveWallpaperEngine wallpaperEngine = null;
    private FuManager lingFuManager = null;
    LingFu currentLingFu = null;
    /**
     * Set the first time no list or pay id is available and never reset, so requestLingFu is sent
     * at most once per service instance.
     */
    private boolean loadFailed = false;

    private void initLingFu(List<List<LingFuWrapper>> lingFuList) {
        int flag = preferences.getInt("wp_f_flag", 0);
        String payId = preferences.getString("wp_f_pid", "");
        int fiveFuIndex = preferences.getInt("wp_f_index", 0);

        new StringBuilder("[wallpager] initLingFu: flag=").append(flag).append(", payId=").append(payId);

        if (lingFuList != null && !TextUtils.isEmpty(payId)) {
            // The stored flag packs type and id; type is one-based, so type 3 gives tab 2.
            int tabId = LingFu.getType(flag) - 1;
            int fuFlag = LingFu.getId(flag);
            LingFu result = LingFuDataUtils.findFuById(lingFuList, tabId, fuFlag);
            // Takes the entry whose fuId equals the stored pay id and copies the stored index onto
            // it; if nothing matches, currentLingFu keeps whatever it held before.
            if (result.list != null) {
                for (LingFu fu : result.list) {
                    if (payId.equals(fu.getFuId())) {
                        currentLingFu = fu;
                        currentLingFu.fiveFuIndex = fiveFuIndex;
                        break;
                    }
                }
            }
            new StringBuilder("[wallpager] initLingFu: fu=").append(currentLingFu);
        } else {
            if (!loadFailed) {
                loadFailed = true;
                lingFuManager.requestLingFu();
            }
        }
    }

    @Override
    public final void onLingFuListLoaded(List<List<LingFuWrapper>> lingFuLists) {
        initLingFu(lingFuLists);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lingFuManager = FuManager.getInstance(getApplicationContext());
        lingFuManager.addListener(this);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Registering here makes later edits to wp_setting reach onSharedPreferenceChanged.
        preferences = getSharedPreferences("wp_setting", MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);

        List<List<LingFuWrapper>> lingFuList = lingFuManager.getLingFuList();
        initLingFu(lingFuList);

        wallpaperEngine = new LiveWallpaperEngine(this);

        return wallpaperEngine;
    }

    @Override
    public void onDestroy() {
        lingFuManager.removeListener(this);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        // The renderer is paused, cleared and then released, in that order, before the service
        // itself is destroyed.
        wallpaperEngine.renderer.pause();
        wallpaperEngine.renderer.clearAll();
        wallpaperEngine.renderer.release();
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String unusedKey = "wp_f_show";
        // Changes to wp_f_show are ignored; every other key refreshes the engine and then resolves
        // the item again.
        if (key.equals(unusedKey)) {
            return;
        }

        wallpaperEngine.refresh();
        List<List<LingFuWrapper>> lingFuLists = lingFuManager.getLingFuList();
        initLingFu(lingFuLists);
    }

}
