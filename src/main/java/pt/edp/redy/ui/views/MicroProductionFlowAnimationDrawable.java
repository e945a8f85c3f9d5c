/*
 * Builds the micro production flow animation from the micro generation images, all within the
 * constructor, loading each frame through ContextCompat from the given context.
 */
package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

/**
 * Frame order follows the calls: off, then 01, 02, 03, each added with 0.
 */
public class MicroProductionFlowAnimationDrawable extends FrameAnimationDrawable
{
    public MicroProductionFlowAnimationDrawable(final Context context)
    {
        super(context);

        // A resource id the context cannot resolve makes construction fail here.
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_generation_off), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_generation_01), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_generation_02), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_generation_03), 0);
    }
}
