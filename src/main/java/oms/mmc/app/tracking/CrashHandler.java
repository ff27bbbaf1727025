/*
 * Process-wide handler for uncaught exceptions. The first setContext call creates the single
 * instance, whose constructor saves the previous default handler and installs itself; the stored
 * context is what error reports use. In debug builds it logs and hands the crash to the saved
 * handler; otherwise it reports the error, flushes analytics and kills the process.
 */
package oms.mmc.app.tracking;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugConfig;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;
    
    private Context context;

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    /**
     * Synchronized on the class so only one instance is ever created and installed.
     */
    private static CrashHandler getInstance() {
    	synchronized (CrashHandler.class) {
    		if (instance == null) {
    			instance = new CrashHandler();
    		}
		}
        return instance;
    }
    
    public static void setContext(Context ctx) {
    	getInstance().context = ctx;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
    	// 发送Umeng错误报告
    	if (ex != null) {
    		if (!DebugConfig.DEBUG) {
    			MobclickAgent.reportError(context, ex);
    			DebugConfig.logError("程序异常退出", ex);
    			ex.printStackTrace();
    		} else {
				Log.e("MMCDebug", "程序异常退出", ex);
			}
    	}
        if (DebugConfig.DEBUG) {
			defaultHandler.uncaughtException(t, ex);
        } else {
        	// killProcess ends the process here, so the saved default handler never runs in
        	// release builds.
        	MobclickAgent.onKillProcess(context); // 在进程退出前保存缓存数据！
            Process.killProcess(Process.myPid());
        }
    }
}
