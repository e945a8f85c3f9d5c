/*
 * Integer temperature picker with minus and plus buttons. A tap steps by one, and a long press
 * starts a repeat that steps every 100 ms until the finger lifts. Every change goes through
 * updateTemperature, which ignores values outside minTemperature to maxTemperature, updates the
 * text and notifies the listener. The increasing and decreasing flags are shared by the long-click
 * handlers that set them, the touch handlers that clear them and RepeatRunnable, which checks them
 * on each tick.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.edp.edpc.redy.R;

public class TemperatureChooserView extends LinearLayout
{
    private static final int DEFAULT_MIN_TEMPERATURE = 0;
    private static final int DEFAULT_MAX_TEMPERATURE = 100;
    private static final int DEFAULT_TEMPERATURE_LIMIT = 100;

    @BindView(R.id.temperature_minus) View temperatureMinus;
    @BindView(R.id.temperature_plus) View temperaturePlus;
    @BindView(R.id.temperature_text) TextView temperatureText;

    /**
     * Starts at 0 and is not shown until the first accepted update.
     */
    private int temperature;
    private OnTemperatureChosenListener listener;

    private boolean increasing = false;
    private boolean decreasing = false;
    /**
     * Created on the constructing thread's Looper, normally the UI thread, so repeat ticks run
     * there and may touch the views.
     */
    private Handler handler = new Handler();

    private int minTemperature = DEFAULT_MIN_TEMPERATURE;
    /**
     * The upper bound defaults to DEFAULT_TEMPERATURE_LIMIT, 100, so the range is 0 to 100 until
     * the setters change it.
     */
    private int maxTemperature = DEFAULT_TEMPERATURE_LIMIT;

    public TemperatureChooserView(Context context)
    {
        super(context);

        initView(context);
    }

    public TemperatureChooserView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    public TemperatureChooserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context)
    {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_temperature_chooser, this);
        ButterKnife.bind(this);

        // Click, long-click and touch listeners on each button together drive single steps and the
        // repeat.
        temperatureMinus.setOnClickListener(this::onMinusClick);
        temperaturePlus.setOnClickListener(this::onPlusClick);
        temperatureMinus.setOnLongClickListener(this::onMinusLongClick);
        temperaturePlus.setOnLongClickListener(this::onPlusLongClick);
        temperatureMinus.setOnTouchListener(this::onMinusTouch);
        temperaturePlus.setOnTouchListener(this::onPlusTouch);
    }

    private void onMinusClick(View view)
    {
        updateTemperature(temperature - 1);
    }

    private void onPlusClick(View view)
    {
        updateTemperature(temperature + 1);
    }

    private boolean onMinusLongClick(View view)
    {
        // The flag is cleared again by onMinusTouch when the finger lifts or the gesture is
        // cancelled.
        decreasing = true;
        // Starts the repeat loop, which runs while the flag stays set. Returning true consumes the
        // long press, so no click follows on release.
        handler.post(new RepeatRunnable());

        return true;
    }

    private boolean onPlusLongClick(View view)
    {
        increasing = true;
        // Same repeat loop as onMinusLongClick, driven by the increasing flag and stopped by
        // onPlusTouch.
        handler.post(new RepeatRunnable());

        return true;
    }

    private boolean onMinusTouch(View v, MotionEvent event)
    {
        // Lift or cancel clears the flag; the next tick then finds both flags false and posts
        // nothing, which ends the loop.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if(decreasing)
            {
                decreasing = false;
            }
        }
        // Returning false leaves the event to the button, so its own click and long-press
        // detection still work.
        return false;
    }

    private boolean onPlusTouch(View v, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
        {
            if(increasing)
            {
                increasing = false;
            }
        }
        return false;
    }

    public void setMinTemperature(int minTemperature)
    {
        // The bounds are not checked against each other or the current value and only affect later
        // updates; with the value at 50, setMaxTemperature(40) leaves 50 shown until the next
        // change.
        this.minTemperature = minTemperature;
    }

    public int getMinTemperature()
    {
        return minTemperature;
    }

    public void setMaxTemperature(int maxTemperature)
    {
        this.maxTemperature = maxTemperature;
    }

    public int getMaxTemperature()
    {
        return maxTemperature;
    }

    public void setTemperature(int temperature)
    {
        // Goes through the same range check and notifies the listener; with the default 0 to 100
        // range, setTemperature(150) is ignored and the old value stays.
        updateTemperature(temperature);
    }

    public int getTemperature()
    {
        return temperature;
    }

    public void setOnTemperatureChosenListener(OnTemperatureChosenListener listener)
    {
        this.listener = listener;
    }

    public interface OnTemperatureChosenListener
    {
        void onTemperatureChosen(int selectedTemperature);
    }

    /**
     * Each tick steps once and posts a fresh instance 100 ms later only while a flag is set. At a
     * bound the step is rejected, but ticks keep posting until the finger lifts.
     */
    private class RepeatRunnable implements Runnable
    {
        @Override
        public void run()
        {
            if(increasing)
            {
                updateTemperature(temperature + 1);

                handler.postDelayed(new RepeatRunnable(), 100);
            }
            else if(decreasing)
            {
                updateTemperature(temperature - 1);

                handler.postDelayed(new RepeatRunnable(), 100);
            }
        }
    }

    private void updateTemperature(int temperature)
    {
        // E.g. with max 30 and the value at 30, a plus tap tries 31 and returns here with no text
        // change and no callback.
        if(temperature < minTemperature || temperature > maxTemperature) return;

        this.temperature = temperature;
        // The value is passed as a float to the sensor_temperature_value format string.
        temperatureText.setText(getContext().getString(R.string.sensor_temperature_value, (float)this.temperature));

        if(listener != null)
        {
            // The listener fires on every accepted change, including each repeat tick and calls to
            // setTemperature.
            listener.onTemperatureChosen(temperature);
        }
    }
}
