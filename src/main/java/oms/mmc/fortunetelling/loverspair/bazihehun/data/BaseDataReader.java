/*
 * Abstract base for this package's readers. It passes the Context to BaseDataLoader, which
 * provides openDataEntry and parseDocument.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

import android.content.Context;

import oms.mmc.fortunetelling.independent.ziwei.data2.BaseDataLoader;

/**
 * 基础数据读取类
 *
 */
public abstract class BaseDataReader extends BaseDataLoader {

    public BaseDataReader(Context context) {
        super(context);
    }

}
