package oms.mmc.fortunetelling.corelibrary;

public final class R {
}
