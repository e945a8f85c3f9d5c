package pt.edp.redy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ButtonPlus: the Bliss ButtonPlus under the app's views package.
 */
public class ButtonPlus extends com.blissapplications.android.views.ButtonPlus {
    public ButtonPlus(Context context) {
        super(context);
    }

    public ButtonPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
