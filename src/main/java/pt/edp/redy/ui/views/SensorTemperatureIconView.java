/*
 * Image view with two looks, on and off, made by swapping a background drawable and tinting the
 * image with a bound color. initView binds the colors and centers the image without scaling, and
 * setStatus applies the chosen look.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.ButterKnife;

import pt.edp.edpc.redy.R;

public class SensorTemperatureIconView extends androidx.appcompat.widget.AppCompatImageView {
    @BindColor(android.R.color.white) int sensorOffColor;
    @BindColor(R.color.sensor_icon_alert) int sensorOnColor;

    private IconState state;

    public SensorTemperatureIconView(Context context) {
        super(context);
        initView();
    }

    public SensorTemperatureIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SensorTemperatureIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        ButterKnife.bind(this);
        // CENTER draws the image at its intrinsic size in the middle of the view, with no scaling.
        setScaleType(ImageView.ScaleType.CENTER);

        if(isInEditMode()) {
            // The layout editor previews the on look.
            setStatus(IconState.ON);
        }
    }

    public void setStatus(IconState status) {
        this.state = status;

        switch (status) {
            case ON:
                setBackgroundResource(R.drawable.bg_sensor_temperature_icon_on);
                // setColorFilter with a plain color tints the image in that color over its own
                // shape, so the on state shows the alert color.
                setColorFilter(sensorOnColor);
                break;
            case OFF:
                setBackgroundResource(R.drawable.bg_sensor_temperature_icon_off);
                // The off state tints the image white on the off background.
                setColorFilter(sensorOffColor);
                break;
        }
    }

    public enum IconState {
        OFF,
        ON
    }
}
