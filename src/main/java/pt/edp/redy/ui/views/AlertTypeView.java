package pt.edp.redy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the alert-type choice in the sensor alert screen; its content comes from the layout.
 */
public class AlertTypeView extends LinearLayout {
    public AlertTypeView(Context context) {
        super(context);
    }

    public AlertTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
