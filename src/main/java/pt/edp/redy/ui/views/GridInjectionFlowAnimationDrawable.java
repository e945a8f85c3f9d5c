/*
 * Builds the animation of injection into the grid, all within the constructor, loading each frame
 * image through ContextCompat from the given context.
 */
package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

/**
 * Frames in call order: injection off, then 01, 02, 03, each added with 0.
 */
public class GridInjectionFlowAnimationDrawable extends FrameAnimationDrawable
{
    public GridInjectionFlowAnimationDrawable(final Context context)
    {
        super(context);

        // A resource id the context cannot resolve makes construction fail here.
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.injection_off), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.injection_01), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.injection_02), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.injection_03), 0);
    }
}
