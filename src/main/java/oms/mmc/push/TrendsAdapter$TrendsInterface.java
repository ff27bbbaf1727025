package oms.mmc.push;

import android.content.Context;

public interface TrendsAdapter$TrendsInterface {
    public Class<Context> getMyClass();
}
