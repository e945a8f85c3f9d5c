// Stand-in for com.daimajia.swipe:library SwipeLayout (not served): a plain FrameLayout.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) { super(context); }
    public SwipeLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
