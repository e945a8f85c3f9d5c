package pt.edp.redy.ui.views;

import android.content.Context;

import pt.edp.edpc.redy.R;

/**
 * Adds micro consumption frames in call order: off first, then the three numbered steps.
 */
public class MicroConsumptionAnimationView extends FrameAnimationDrawable
{
    public MicroConsumptionAnimationView(final Context context)
    {
        super(context);

        addFrame(androidx.core.b.b_2.a(context, R.drawable.micro_consumption_off), 0);
        addFrame(androidx.core.b.b_2.a(context, R.drawable.micro_consumption_01), 0);
        addFrame(androidx.core.b.b_2.a(context, R.drawable.micro_consumption_02), 0);
        addFrame(androidx.core.b.b_2.a(context, R.drawable.micro_consumption_03), 0);
    }
}
