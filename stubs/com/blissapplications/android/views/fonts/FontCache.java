// Stand-in for Bliss Applications' font cache (private library): typefaces by font name.
package com.blissapplications.android.views.fonts;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private final Map<String, Typeface> fonts = new HashMap<>();

    public synchronized Typeface get(String name) { return fonts.get(name); }

    public synchronized void put(String name, Typeface typeface) { fonts.put(name, typeface); }
}
