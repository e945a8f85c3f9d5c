// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not on Maven Central): common text settings of chart parts.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = Utils.convertDpToPixel(10f);
    protected Typeface typeface;
    protected float xOffset;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setTextColor(int color) { textColor = color; }

    public int getTextColor() { return textColor; }

    public float getTextSize() { return textSize; }

    public Typeface getTypeface() { return typeface; }

    /**
     * No clamp here; the library limits the size to 6 to 24 dp before converting.
     */
    public void setTextSize(float size) { textSize = Utils.convertDpToPixel(size); }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public void setXOffset(float offset) { xOffset = Utils.convertDpToPixel(offset); }
}
