/*
 * Resolves display sizes and schedule icons from Android resources. The dp conversion and
 * thumbnail lookups read the context's resources and return pixel values as floats. The two icon
 * methods map a schedule type string to one of four drawable families, picking an active, disabled
 * or inactive variant, and give null for an unknown type.
 */
package pt.edp.redy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import pt.edp.edpc.redy.R;

public class ResourceHelper {

    // Converts the given dp value to pixels.
    public static float convertDpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // applyDimension multiplies dp by the display density, so 16 dp on a screen with density
        // 2.0 gives 32 px; the result is not rounded.
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics());

        return px;
    }

    public static float getThumbnailSize(Context context) {
        // getDimension already returns pixels scaled for the current display, unrounded, so no
        // further dp conversion is needed.
        return context.getResources().getDimension(R.dimen.thumbnail);
    }

    public static float getThumbnailMediumSize(Context context) {
        return context.getResources().getDimension(R.dimen.thumbnail_medium);
    }

    public static Drawable getScheduleIcon(Resources resources ,String type, Boolean active){
        Drawable icon = null;

        // Switching on a null type throws NullPointerException, and a null active throws when it
        // is unboxed in a matched case; a type outside the four cases falls through and the method
        // returns null.
        switch (type){
            case "schedule":
                if(active){
                    icon = resources.getDrawable(R.drawable.ic_schedule_onoff);
                }else{
                    icon = resources.getDrawable(R.drawable.ic_schedule_onoff_disabled);
                }

                break;

            case "setpoint":
                if(active){
                    icon = resources.getDrawable(R.drawable.ic_schedule_setpoint);
                }else{
                    icon = resources.getDrawable(R.drawable.ic_schedule_setpoint_disabled);
                }

                break;

            case "standByKiller":
                if(active){
                    icon = resources.getDrawable(R.drawable.ic_schedule_standbykiller);
                }else{
                    icon = resources.getDrawable(R.drawable.ic_schedule_standbykiller_disabled);
                }

                break;

            case "lowCostTariff":
                if(active){
                    icon = resources.getDrawable(R.drawable.ic_schedule_economic);
                }else{
                    icon = resources.getDrawable(R.drawable.ic_schedule_economic_disabled);
                }

                break;
        }

        return icon;
    }

    public static Drawable getScheduleInactiveIcon(Resources resources ,String type) {
        Drawable icon = null;

        // Matches the same four type strings as getScheduleIcon but returns the inactive variant,
        // so callers must handle null for any other type.
        switch (type){
            case "schedule":
                icon = resources.getDrawable(R.drawable.ic_schedule_onoff_inactive);
                break;

            case "setpoint":
                icon = resources.getDrawable(R.drawable.ic_schedule_setpoint_inactive);
                break;

            case "standByKiller":
                icon = resources.getDrawable(R.drawable.ic_schedule_standbykiller_inactive);
                break;

            case "lowCostTariff":
                icon = resources.getDrawable(R.drawable.ic_schedule_economic_inactive);
                break;
        }

        return icon;
    }
}
