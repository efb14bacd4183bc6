package com.LannoTec.truyenma;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
