package oms.mmc.lingji.plug;

public final class R {
}
