// Stand-in for Bliss Applications' TextViewPlus (private library): a TextView with the two helpers the app calls.
package com.blissapplications.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewPlus extends AppCompatTextView {
    public TextViewPlus(Context context) { super(context); }
    public TextViewPlus(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setTextResource(int resId) { setText(resId); }

    public TextViewPlus withText(CharSequence text) { setText(text); return this; }
}
