package com.velviria.core.uit;

public final class R {
}
