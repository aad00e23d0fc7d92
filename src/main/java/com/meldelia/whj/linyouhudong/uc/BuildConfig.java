package com.meldelia.whj.linyouhudong.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
