/*
 * Container that turns a vertical drag after a long press into step events. A touch down posts a
 * delayed runnable. If the finger is still down when the long-press timeout passes, longPressed is
 * set and the listener is told. Later moves beyond twice the system touch slop then report +1 when
 * moving up or -1 when moving down, and reset the reference point. Up or cancel removes the
 * pending runnable, clears the flag and reports the end of the gesture.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import timber.log.Timber;
import pt.edp.redy.utils.WeakRunnable;

public class TemperatureControlView extends RelativeLayout
{
	/**
	 * Direction values passed to onTemperatureChanged: up increases, down decreases.
	 */
	public static final int TEMPERATURE_INCREASE = 1;
	public static final int TEMPERATURE_DECREASE = -1;

	/**
	 * Reference point of the last reported step; only lastY is compared.
	 */
	float lastX;
	float lastY;
	float touchSlop;
	final Handler handler = new Handler();
	/**
	 * One instance is reused for every press, so removeCallbacks on release finds and removes the
	 * pending post.
	 */
	Runnable longPressRunnable = new LongPressRunnable(this);
	boolean longPressed;
	TemperatureControlListener listener;

	public TemperatureControlView(Context context)
	{
		super(context);
		// Doubling the scaled touch slop makes each step need twice the platform drag threshold; a
		// slop of 8 px gives 16 px per step.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
	};

	public TemperatureControlView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
	};

	public TemperatureControlView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
	};

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		// A disabled view consumes no touches, so they go to the views behind it.
		if (!isEnabled())
		{
			return false;
		}

		Timber.d("TempratureControl: Temperature TOUCH");
		final int action = motionEvent.getAction();

		final float x = motionEvent.getX();
		final float y = motionEvent.getY();

		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				Timber.d("TempratureControl: DOWN");
				lastX = x;
				lastY = y;
				// Returning true on DOWN makes the later MOVE and UP events of this gesture come
				// to this view.
				handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
				return true;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				Timber.d("TempratureControl: Temperature Control End");
				// A release before the timeout removes the pending post, so a short tap never sets
				// longPressed; onControlEnded is still called for it.
				handler.removeCallbacks(longPressRunnable);
				longPressed = false;
				if (listener != null)
				{
					listener.onControlEnded(this);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				Timber.d("TempratureControl: MOVE");
				// Before the long press fires, moves fall through to super unhandled.
				if (longPressed)
				{
					// E.g. slop 16, lastY 200 and y 180: the difference 20 exceeds 16 and the
					// finger moved up, so INCREASE is reported and 180 becomes the new reference.
					if(Math.abs(lastY - y) > touchSlop) {
						Timber.d("TempratureControl: Y = %.0f PrevY = %.0f", y, lastY);

						if (lastY > y)
						{
							Timber.d("TempratureControl: Temperature Increase");
							if (listener != null)
							{
								listener.onTemperatureChanged(this, TEMPERATURE_INCREASE);
							}
						}
						else if (lastY < y)
						{
							Timber.d("TempratureControl: Temperature Decrease");
							if (listener != null)
							{
								listener.onTemperatureChanged(this, TEMPERATURE_DECREASE);
							}
						}
						// Resetting the reference gives one event per slop distance dragged rather
						// than one per move event.
						lastX = x;
						lastY = y;
					}
					// Moves during a long press are consumed even when below the slop.
					return true;
				}
				break;
		}

		return super.onTouchEvent(motionEvent);
	}

	class LongPressRunnable extends WeakRunnable<TemperatureControlView>
	{
		LongPressRunnable(TemperatureControlView reference)
		{
			super(reference);
		}

		@Override
		public void run()
		{
			// The weak reference may already be cleared, in which case the tick does nothing.
			if (weakReference.get() != null)
			{
				final TemperatureControlView switchView = weakReference.get();
				// Setting the flag is what lets ACTION_MOVE start producing steps.
				switchView.longPressed = true;
				longPressed = true;
				if (switchView.listener != null)
				{
					switchView.listener.onLongPressStarted(switchView);
				}
			}
		}
	}

	public void setTemperatureControlListener(TemperatureControlListener listener)
	{
		this.listener = listener;
	}

	public interface TemperatureControlListener
	{
		void onControlEnded(View view);

		void onTemperatureChanged(View view, int direction);

		void onLongPressStarted(View view);
	}
}
