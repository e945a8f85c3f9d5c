/*
 * Data-binding conversion that turns an int color into a ColorDrawable wherever a layout binds a
 * color to a Drawable attribute.
 */
package pt.edp.redy.view.utils;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

public class ColorDrawableBindingAdapter {
    @BindingConversion
    public static ColorDrawable toColorDrawable(int color) {
        // A color value of 0 becomes null rather than a drawable.
        return (color != 0) ? new ColorDrawable(color) : null;
    }
}
