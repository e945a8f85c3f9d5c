// Stand-in for Bliss Applications' FontCacheProvider (private library): the shared FontCache.
package com.blissapplications.android.views.fonts;

public final class FontCacheProvider {
    private static final FontCache INSTANCE = new FontCache();

    public static FontCache getInstance() { return INSTANCE; }
}
