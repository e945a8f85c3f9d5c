/*
 * Supplies the dashboard cell palette to libGDX drawing code from Android colour resources. Each
 * colour has a pair of getters: an int getter resolves its resource once through resolveColor and
 * keeps the packed ARGB result in a static field, and a Color getter wraps that int in a new
 * libGDX Color. The static fields are the only shared state. No call order is needed, because any
 * getter resolves its colour on first use, and nothing resets the fields, so each value stays as
 * first resolved while the class is loaded.
 */
package pt.edp.redy.ui.cell;

import com.badlogic.gdx.graphics.Color;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;

// Dashboard cell colours, resolved lazily from the Android resources and cached (-1 = not resolved yet).
public class DashboardCellColors {

    /**
     * Despite the Id suffix, after the first lookup these fields hold resolved ARGB colour values,
     * not resource ids. An Android colour int is packed as 0xAARRGGBB, so opaque white is
     * 0xFFFFFFFF, which as a signed int equals the -1 sentinel; a colour resolving to exactly that
     * is looked up again on every call instead of being kept.
     */
    private static int onTextColorId = -1,
            offTextColorId = -1,
            white70ColorId = -1,
            onNoConsumptionTextColorId = -1,
            onTextPressedColorId = -1,
            white70ColorId2 = -1,
            spareColorId = -1,
            onNoConsumptionTextPressedColorId = -1,
            onBackgroundColorId = -1,
            offBackgroundColorId = -1,
            outOfOrderBackgroundColorId = -1,
            onNoConsumptionBackgroundColorId = -1,
            onBackgroundPressedColorId = -1,
            offBackgroundPressedColorId = -1,
            black50ColorId = -1,
            onNoConsumptionBackgroundPressedColorId = -1,
            membraneColorId = -1,
            speckColorId = -1,
            membraneBgColorId = -1;

    /**
     * Returns a new Color on each call, so a caller can tint or modify it without changing what
     * other cells receive.
     */
    public static Color getOnTextColor() {
        Color color = new Color();
        // Unpacks the Android ARGB int into float channels from 0 to 1; for example, 0x80FFFFFF
        // gives a = 128/255 ≈ 0.502 and r = g = b = 1.
        Color.argb8888ToColor(color, getOnTextColorValue());
        return color;
    }

    public static int getOnTextColorValue() {
        // The check and assignment are not synchronised, so two threads may both run the lookup;
        // each then stores the same resource's value.
        if(onTextColorId == -1)
            onTextColorId = resolveColor(R.color.dashboardcell_element_on_text);
        return onTextColorId;
    }

    public static Color getOffTextColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOffTextColorValue());
        return color;
    }

    public static int getOffTextColorValue() {
        if(offTextColorId == -1)
            offTextColorId = resolveColor(R.color.dashboardcell_element_off_text);
        return offTextColorId;
    }

    /**
     * Shares its resource with getSecondWhite70Color, but the two read separate cached fields.
     */
    public static Color getWhite70Color() {
        Color color = new Color();
        Color.argb8888ToColor(color, getWhite70ColorValue());
        return color;
    }

    public static int getWhite70ColorValue() {
        if(white70ColorId == -1)
            white70ColorId = resolveColor(R.color.white_alpha_70);
        return white70ColorId;
    }

    public static Color getOnNoConsumptionTextColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnNoConsumptionTextColorValue());
        return color;
    }

    public static int getOnNoConsumptionTextColorValue() {
        if(onNoConsumptionTextColorId == -1)
            onNoConsumptionTextColorId = resolveColor(R.color.dashboardcell_element_on_no_consumption_text);
        return onNoConsumptionTextColorId;
    }

    public static Color getOnTextPressedColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnTextPressedColorValue());
        return color;
    }

    public static int getOnTextPressedColorValue() {
        if(onTextPressedColorId == -1)
            onTextPressedColorId = resolveColor(R.color.dashboardcell_element_on_text_pressed);
        return onTextPressedColorId;
    }

    public static Color getSecondWhite70Color() {
        Color color = new Color();
        Color.argb8888ToColor(color, getSecondWhite70ColorValue());
        return color;
    }

    /**
     * Resolves the same resource as getWhite70ColorValue but caches it in white70ColorId2, so each
     * getter does its own first lookup.
     */
    public static int getSecondWhite70ColorValue() {
        if(white70ColorId2 == -1)
            white70ColorId2 = resolveColor(R.color.white_alpha_70);
        return white70ColorId2;
    }

    public static Color getOnNoConsumptionTextPressedColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnNoConsumptionTextPressedColorValue());
        return color;
    }

    public static int getOnNoConsumptionTextPressedColorValue() {
        if(onNoConsumptionTextPressedColorId == -1)
            onNoConsumptionTextPressedColorId = resolveColor(R.color.dashboardcell_element_on_no_consumption_text_pressed);
        return onNoConsumptionTextPressedColorId;
    }

    public static Color getOnBackgroundColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnBackgroundColorValue());
        return color;
    }

    public static int getOnBackgroundColorValue() {
        if(onBackgroundColorId == -1)
            onBackgroundColorId = resolveColor(R.color.dashboardcell_element_on_background);
        return onBackgroundColorId;
    }

    public static Color getOffBackgroundColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOffBackgroundColorValue());
        return color;
    }

    public static int getOffBackgroundColorValue() {
        if(offBackgroundColorId == -1)
            offBackgroundColorId = resolveColor(R.color.dashboardcell_element_off_background);
        return offBackgroundColorId;
    }

    public static Color getOutOfOrderBackgroundColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOutOfOrderBackgroundColorValue());
        return color;
    }

    public static int getOutOfOrderBackgroundColorValue() {
        if(outOfOrderBackgroundColorId == -1)
            outOfOrderBackgroundColorId = resolveColor(R.color.dashboardcell_element_out_of_order_background);
        return outOfOrderBackgroundColorId;
    }

    public static Color getOnNoConsumptionBackgroundColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnNoConsumptionBackgroundColorValue());
        return color;
    }

    public static int getOnNoConsumptionBackgroundColorValue() {
        if(onNoConsumptionBackgroundColorId == -1)
            onNoConsumptionBackgroundColorId = resolveColor(R.color.dashboardcell_element_on_no_consumption_background);
        return onNoConsumptionBackgroundColorId;
    }

    public static Color getOnBackgroundPressedColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnBackgroundPressedColorValue());
        return color;
    }

    public static int getOnBackgroundPressedColorValue() {
        if(onBackgroundPressedColorId == -1)
            onBackgroundPressedColorId = resolveColor(R.color.dashboardcell_element_on_background_pressed);
        return onBackgroundPressedColorId;
    }

    public static Color getOffBackgroundPressedColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOffBackgroundPressedColorValue());
        return color;
    }

    public static int getOffBackgroundPressedColorValue() {
        if(offBackgroundPressedColorId == -1)
            offBackgroundPressedColorId = resolveColor(R.color.dashboardcell_element_off_background_pressed);
        return offBackgroundPressedColorId;
    }

    /**
     * Same pattern as the others: a new Color built from the cached int each time.
     */
    public static Color getBlack50Color() {
        Color color = new Color();
        Color.argb8888ToColor(color, getBlack50ColorValue());
        return color;
    }

    public static int getBlack50ColorValue() {
        if(black50ColorId == -1)
            black50ColorId = resolveColor(R.color.black_alpha_50);
        return black50ColorId;
    }

    public static Color getOnNoConsumptionBackgroundPressedColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getOnNoConsumptionBackgroundPressedColorValue());
        return color;
    }

    public static int getOnNoConsumptionBackgroundPressedColorValue() {
        if(onNoConsumptionBackgroundPressedColorId == -1)
            onNoConsumptionBackgroundPressedColorId = resolveColor(R.color.dashboardcell_element_on_no_consumption_background_pressed);
        return onNoConsumptionBackgroundPressedColorId;
    }

    /**
     * The membrane Color getters come before their int getters, unlike the rest of the class; each
     * still resolves lazily through its own getter.
     */
    public static Color getMembraneColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getMembraneColorValue());
        return color;
    }

    public static Color getMembraneBgColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getMembraneBgColorValue());
        return color;
    }

    public static int getMembraneColorValue() {
        if(membraneColorId == -1)
            membraneColorId = resolveColor(R.color.dashboardcell_membrane);
        return membraneColorId;
    }

    public static int getMembraneBgColorValue() {
        if(membraneBgColorId == -1)
            membraneBgColorId = resolveColor(R.color.dashboardcell_membrane_bg);
        return membraneBgColorId;
    }

    /**
     * The speck int getter likewise sits before its Color getter; order in the file has no effect
     * on behaviour.
     */
    public static int getSpeckColorValue() {
        if(speckColorId == -1)
            speckColorId = resolveColor(R.color.dashboardcell_speck_color);
        return speckColorId;
    }

    /**
     * Like getMembraneColor, this builds its Color from the int getter, so the resource is read at
     * most once unless the colour matches the sentinel.
     */
    public static Color getSpeckColor() {
        Color color = new Color();
        Color.argb8888ToColor(color, getSpeckColorValue());
        return color;
    }

    /**
     * The only place a resource is read; it goes through ContextCompat.getColor with the context
     * from getAppContext, so every getter depends on that context being usable at its first call.
     */
    private static int resolveColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(EdpRedyApplication.getAppContext(), colorRes);
    }

}
