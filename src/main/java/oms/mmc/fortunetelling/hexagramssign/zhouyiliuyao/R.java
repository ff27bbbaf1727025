package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

public final class R {
}
