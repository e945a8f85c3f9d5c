// Stand-in for com.romandanylyk:pageindicatorview (not served): a plain View; the app uses only View API on it.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) { super(context); }
    public PageIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
}
