/*
 * Builds the micro consumption flow animation, all within the constructor, resolving each of its
 * frame images through ContextCompat against the context passed in.
 */
package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

/**
 * Adds micro consumption frames in call order: off first, then the three numbered steps.
 */
public class MicroConsumptionFlowAnimationDrawable extends FrameAnimationDrawable
{
    public MicroConsumptionFlowAnimationDrawable(final Context context)
    {
        super(context);

        // A resource id the context cannot resolve makes construction fail here.
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_consumption_off), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_consumption_01), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_consumption_02), 0);
        addFrame(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.micro_consumption_03), 0);
    }
}
