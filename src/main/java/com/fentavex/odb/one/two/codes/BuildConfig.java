package com.fentavex.odb.one.two.codes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
