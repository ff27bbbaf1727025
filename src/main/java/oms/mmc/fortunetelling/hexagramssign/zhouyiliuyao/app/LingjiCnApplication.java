/*
 * Application subclass that sets up TinkerPatch at startup and starts a self-repeating fetch loop
 * on the main thread. It also overrides two hooks from its base class, one forcing an immediate
 * patch fetch and one opening the patch diagnostics screen.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app;

import android.content.Intent;

import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;

import oms.mmc.fortunetelling.corelibrary.core.LingJiApplication;

public class LingjiCnApplication extends LingJiApplication {

    private ApplicationLike tinkerApplicationLike;

    @Override
    public void fetchPatch() {

        // 强制拉取补丁更新
        TinkerPatch.with().fetchPatchUpdate(true);
    }

    @Override
    public void goPatchMsgActivity() {
        super.goPatchMsgActivity();
        Intent intents = new Intent(getApplicationContext(), PatchMsgActivity.class);
        // The context here is the application, not an activity, so a new task flag is needed to
        // start an activity from it.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intents);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();

        // 初始化TinkerPatch，锁屏时回滚或重启补丁
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true);

        // 设置拉取patch的时间间隔为3小时，并开始定时拉取
        FetchPatchHandler fetchPatchHandler = new FetchPatchHandler();
        TinkerPatch.with().setFetchPatchIntervalByHours(3);
        // 3 * 60 * 60 * 1000 = 10,800,000 ms, which fits in an int before widening to long.
        fetchPatchHandler.intervalMillis = 3 * 60 * 60 * 1000;
        // Queues the first fetch right away; every later fetch is scheduled by the handler itself.
        fetchPatchHandler.sendEmptyMessage(0);
    }
}
