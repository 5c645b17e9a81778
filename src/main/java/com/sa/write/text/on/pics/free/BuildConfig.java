package com.sa.write.text.on.pics.free;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
