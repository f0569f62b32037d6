package com.pelredor.pelredor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
