// Stand-in for Bliss Applications' typeface Cache (private library): typefaces by font name.
package com.blissapplications.android.views.typeface;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class Cache {
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public synchronized Typeface get(String name) { return typefaces.get(name); }

    public synchronized void put(String name, Typeface typeface) { typefaces.put(name, typeface); }
}
