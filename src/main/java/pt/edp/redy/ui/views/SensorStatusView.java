/*
 * Shows a sensor icon inside a pulsing ripple layout and restyles both for an AlertLevel.
 * readAttributes inflates the child layout, binds the icon, ripple layout and pulse colors, and
 * sets the icon drawable from XML. setStatus then swaps the icon background, sets the ripple color
 * and calls the ripple layout's methods for each level. setImageResource and setStatus rely on the
 * bound views that the constructors taking an AttributeSet set up.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakai.android.pulsatingripplelayout.PulsatingRippleLayout;

import pt.edp.edpc.redy.R;
import pt.edp.redy.utils.AlertLevel;

public class SensorStatusView extends FrameLayout {
    @BindColor(R.color.sensor_status_pulse_neutral) int neutralPulseColor;
    @BindColor(R.color.sensor_status_pulse_alert) int alertPulseColor;

    @BindView(R.id.sensor_icon) ImageView sensorIcon;
    @BindView(R.id.pulsatingRippleLayout) PulsatingRippleLayout pulsatingRippleLayout;

    /**
     * The last applied level; setStatus compares against it to skip repeats.
     */
    private AlertLevel status;

    public SensorStatusView(Context context)
    {
        super(context);
    }

    public SensorStatusView(Context context, AttributeSet set)
    {
        super(context, set);
        readAttributes(context, set);
    }

    public SensorStatusView(Context context, AttributeSet set, int defStyleAttr)
    {
        super(context, set, defStyleAttr);
        readAttributes(context, set);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Index 0 is the first attribute of the SensorStatusView styleable. The drawable is read
        // before recycle because a recycled TypedArray must not be used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SensorStatusView);
        Drawable icon = ta.getDrawable(0);
        ta.recycle();

        // Inflating with this as root adds the layout's views as children, so the bind call that
        // follows can find sensor_icon and pulsatingRippleLayout.
        inflate(context, R.layout.view_sensor_status, this);
        ButterKnife.bind(this);

        // getDrawable gives null when the attribute is absent, which leaves the icon empty.
        sensorIcon.setImageDrawable(icon);

        if(isInEditMode())
        {
            // In the layout editor the alert background is shown on the view itself so the preview
            // has a visible look.
            setBackgroundResource(R.drawable.bg_sensor_status_alert);
        }
    }

    public void setImageResource(@DrawableRes int resource)
    {
        sensorIcon.setImageResource(resource);
    }

    public void setStatus(final AlertLevel status)
    {
        // Repeating the same level returns early, so the ripple calls are not made again for an
        // unchanged state.
        if(this.status == status) return;

        this.status = status;

        switch(status)
        {
            // DANGER and ALERT share the alert styling and the alert pulse color.
            case DANGER:
            case ALERT:
                sensorIcon.setBackgroundResource(R.drawable.bg_sensor_status_alert);
                pulsatingRippleLayout.setRippleColor(alertPulseColor);
                pulsatingRippleLayout.a();
                break;

            case NEUTRAL:
                // NEUTRAL sets no ripple color and calls b() instead of a(), so the last color set
                // stays on the ripple layout.
                sensorIcon.setBackgroundResource(R.drawable.bg_sensor_status_neutral);
                pulsatingRippleLayout.b();
                break;

            case SAFE:
                sensorIcon.setBackgroundResource(R.drawable.bg_sensor_status_safe);
                // SAFE has its own icon background but uses the neutral pulse color.
                pulsatingRippleLayout.setRippleColor(neutralPulseColor);
                pulsatingRippleLayout.a();
                break;
        }
    }
}
