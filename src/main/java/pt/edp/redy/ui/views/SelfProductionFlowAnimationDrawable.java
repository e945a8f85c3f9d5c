/*
 * Builds an animation drawable for the given context from four generation drawables: the off frame
 * first, then frames 01, 02 and 03.
 */
package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

public class SelfProductionFlowAnimationDrawable extends FrameAnimationDrawable
{
    public SelfProductionFlowAnimationDrawable(final Context context)
    {
        super(context);

        // Each frame is added with 0 as its second argument, in this order, with the off frame
        // before the three numbered ones.
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.generation_off), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.generation_01), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.generation_02), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.generation_03), 0);
    }
}
