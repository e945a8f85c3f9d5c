/*
 * Image view whose background drawable reflects an alert level; the level comes from an integer
 * XML attribute mapped 0 to DANGER, 1 ALERT, 2 SAFE and 3 NEUTRAL, or from setStatus at runtime.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import pt.edp.edpc.redy.R;
import pt.edp.redy.utils.AlertLevel;

public class SensorIconView extends androidx.appcompat.widget.AppCompatImageView {
    private AlertLevel status;

    /**
     * This constructor skips init, so no background is set and status stays null.
     */
    public SensorIconView(Context context) {
        super(context);
    }

    public SensorIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SensorIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        ButterKnife.bind(this);
        setScaleType(ImageView.ScaleType.CENTER);

        TypedArray sensorIconViewStylable =  context.getTheme().obtainStyledAttributes(attrs, R.styleable.SensorIconView, 0, 0);
        // A missing attribute reads as 0, giving DANGER; values outside 0 to 3 leave status unset.
        final int sensorType = sensorIconViewStylable.getInt(0, 0);
        sensorIconViewStylable.recycle();
        switch (sensorType) {
            case 0: setStatus(AlertLevel.DANGER); break;
            case 1: setStatus(AlertLevel.ALERT); break;
            case 2: setStatus(AlertLevel.SAFE); break;
            case 3: setStatus(AlertLevel.NEUTRAL); break;
        }
    }

    public void setStatus(AlertLevel status) {
        this.status = status;
        // A null status makes this switch throw NullPointerException.
        switch(status) {
            case DANGER:  setBackgroundResource(R.drawable.bg_sensor_icon_danger); break;
            case ALERT:   setBackgroundResource(R.drawable.bg_sensor_icon_alert);  break;
            case SAFE:    setBackgroundResource(R.drawable.bg_sensor_icon_safe);   break;
            case NEUTRAL: setBackgroundResource(R.drawable.bg_sensor_icon_neutral); break;
        }
    }
}
