/*
 * Abstract BaseDataLoader subtype that only passes the context to the base constructor.
 */
package oms.mmc.fortunetelling.independent.ziwei.data2;

import android.content.Context;

/**
 * 简单数据加载器
 */
public abstract class SimpleDataLoader extends BaseDataLoader {
    public SimpleDataLoader(Context context) {
        super(context);
    }
}
