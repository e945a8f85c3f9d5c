// Stand-in for the kakai PulsatingRippleLayout (not served): keeps colour and running state; a() starts, b() stops.
package com.kakai.android.pulsatingripplelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PulsatingRippleLayout extends RelativeLayout {
    private int rippleColor;
    private boolean running;

    public PulsatingRippleLayout(Context context) { super(context); }
    public PulsatingRippleLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setRippleColor(int color) { rippleColor = color; }

    /** start the ripple animation */
    public void a() { running = true; }

    /** stop the ripple animation */
    public void b() { running = false; }
}
