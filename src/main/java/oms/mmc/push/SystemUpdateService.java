/*
 * Hosts adapter objects named by an intent's class_name extra. Each start loads and instantiates
 * that class, hands it the service, the intent and the start id, and calls its onStart. A counter
 * of starts and finish calls decides when the service stops itself. A key-value map lets adapters
 * share objects across starts.
 */
package oms.mmc.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

public class SystemUpdateService extends Service {

    private TrendsAdapter<SystemUpdateService> trendsAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            // Counted even when the adapter fails to load, so the finish call below balances it.
            openCount++;

            TrendsAdapter<SystemUpdateService> ta = null;
            String className = intent.getStringExtra("class_name");

            if (className != null) {
                try {
                    // The class needs a public no-argument constructor; any load or instantiation
                    // error leaves ta null.
                    Class<TrendsAdapter<SystemUpdateService>> clz = (Class<TrendsAdapter<SystemUpdateService>>) getClassLoader().loadClass(className);
                    ta = clz.newInstance();
                    // Only the most recent adapter is kept, so onDestroy notifies just that one.
                    trendsAdapter = ta;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (ta != null) {
                ta.setTrendsComponent(this);
                ta.putData("intent", intent);
                ta.putData("startId", startId);
                ta.onStart();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (trendsAdapter != null) {
            trendsAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Lets adapters reach Service.onStart, which this class overrides.
     */
    public void superOnStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    private HashMap<String, Object> dataMap = new HashMap<String, Object>();

    public void putData(String key, Object value) {
        dataMap.put(key, value);
    }

    public <T> T getData(String key) {
        return (T) dataMap.get(key);
    }

    private int openCount = 0;

    public void finish() {
        // Example: two starts raise the count to 2, and the service stops only after the second
        // finish brings it to 0.
        openCount--;
        if (openCount <= 0) {
            super.stopSelf();
        }
    }
}
