// Stand-in for Bliss Applications' typeface CacheProvider (private library): the shared Cache.
package com.blissapplications.android.views.typeface;

public final class CacheProvider {
    private static final Cache INSTANCE = new Cache();

    public static Cache getInstance() { return INSTANCE; }
}
