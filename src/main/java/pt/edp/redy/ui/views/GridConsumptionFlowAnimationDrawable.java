/*
 * Builds the animation of consumption flowing from the grid, all within the constructor, resolving
 * each frame image through ContextCompat against the given context.
 */
package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

/**
 * Adds the off image first, then steps 01 to 03; call order fixes frame order.
 */
public class GridConsumptionFlowAnimationDrawable extends FrameAnimationDrawable
{
    public GridConsumptionFlowAnimationDrawable(final Context context)
    {
        super(context);

        // A resource id the context cannot resolve makes construction fail here.
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.consumption_off), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.consumption_01), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.consumption_02), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.consumption_03), 0);
    }
}
