// Stand-in for Bliss Applications' ButtonPlus (private library): a plain Button.
package com.blissapplications.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonPlus extends AppCompatButton {
    public ButtonPlus(Context context) { super(context); }
    public ButtonPlus(Context context, AttributeSet attrs) { super(context, attrs); }
    public ButtonPlus(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
