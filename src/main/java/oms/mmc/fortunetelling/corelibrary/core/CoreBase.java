/*
 * Final subclass of FortuneBase with a package-visible static field for one shared instance.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import oms.mmc.fortunetelling.baselibrary.pay.FortuneBase;

public final class CoreBase extends FortuneBase {

    static CoreBase instance;
}
