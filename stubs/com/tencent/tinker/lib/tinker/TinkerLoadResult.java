// Stand-in for Tencent Tinker's TinkerLoadResult (not served by any registry): the package config
// of a loaded patch.
package com.tencent.tinker.lib.tinker;

import java.util.HashMap;

public class TinkerLoadResult {

    final HashMap<String, String> packageConfig = new HashMap<String, String>();

    public String getPackageConfigByName(String name) {
        return packageConfig.get(name);
    }
}
