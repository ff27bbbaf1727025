/*
 * Base for adapters hosted by a context component. It keeps a reference to that component, a
 * private key-value map the host fills (SystemUpdateService puts intent and startId there), and
 * empty lifecycle hooks for subclasses.
 */
package oms.mmc.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

public class TrendsAdapter<T extends Context> {
    private HashMap<String, Object> dataMap = new HashMap<String, Object>();
    private T trendsComponent;

    public T getTrendsComponent() {
        return trendsComponent;
    }

    public void setTrendsComponent(T trendsComponent) {
        this.trendsComponent = trendsComponent;
    }

    public void putData(String key, Object value) {
        dataMap.put(key, value);
    }

    public <V> V getData(String key) {
        return (V) dataMap.get(key);
    }

    private static int trendsId = 0;

    public static void setPostIntent(Context mContext, Intent intent) {
        // The static counter gives each prepared intent a new trends_N tag, and the class set
        // below replaces any target set earlier.
        trendsId++;
        intent.putExtra("TrendsAdapter", "trends_" + trendsId);
        intent.setClass(mContext, SystemUpdateService.class);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onCreate(Bundle savedInstanceStage) {
    }

    public void onDestroy() {
    }

    public void finish() {

    }

    public interface TrendsInterface {
        public Class<Context> getMyClass();
    }
}
