// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): dp/px conversion.
package com.github.mikephil.charting.utils;

import android.content.Context;

public final class Utils {
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) { return dp * density; }

    public static float convertPixelsToDp(float px) { return px / density; }
}
