/*
 * Draws a filled circle with a ring over it to show a sensor as online, offline or sleeping.
 * setOnline and setSleeping change two flags and call invalidate, and onDraw reads the flags to
 * pick the fill and ring colors from the four colors bound in initView. The setters keep the flags
 * so that at most one of them is true at a time.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.ButterKnife;

import pt.edp.edpc.redy.R;

public class SensorOnlineView extends View {
    /**
     * Filled from color resources by ButterKnife.bind in initView; onDraw uses them directly, so
     * they must be set before the first draw.
     */
    @BindColor(R.color.sensor_on) int colorOn;
    @BindColor(R.color.sensor_off) int colorOff;
    @BindColor(R.color.sensor_off_stroke) int colorOffStroke;
    @BindColor(R.color.sensor_sleeping) int colorSleeping;

    private boolean online = false;
    private boolean sleeping = false;

    private Paint paint;

    public SensorOnlineView(Context context) {
        super(context);
        initView();
    }

    public SensorOnlineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SensorOnlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        // Binding happens in every constructor path before any state change, so the colors are
        // ready before the first draw.
        ButterKnife.bind(this);

        paint = new Paint();
        paint.setAntiAlias(true);

        // In the layout editor the view is forced to the offline state so the preview shows a
        // defined look.
        if(isInEditMode())
        {
            setOnline(false);
        }
    }

    public void setOnline(boolean online)
    {
        // Clearing sleeping matters because onDraw checks sleeping before online; a stale true
        // would hide the new online state.
        sleeping = false;
        this.online = online;
        invalidate();
    }

    public void setSleeping()
    {
        // Clearing online keeps the two flags exclusive, so both branches in onDraw agree.
        online = false;
        sleeping = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int desiredWidth = (width - (paddingRight + paddingLeft));
        int desiredHeight = (height - (paddingBottom + paddingTop));

        // The radius fits the smaller side of the padded area; e.g. a 100x60 view with padding 10
        // on all sides gives 80x40, radius 20, center (60, 30).
        int radius = Math.min(desiredWidth, desiredHeight) / 2;
        int centerX = paddingLeft + desiredWidth / 2;
        int centerY = paddingTop + desiredHeight / 2;

        // The stroke is a tenth of the full width including padding, not of the padded area; a 100
        // px wide view gets a 10 px ring.
        int strokeWidth = getWidth() / 10;

        paint.setStyle(Paint.Style.FILL);
        // Sleeping overrides online, so a sleeping sensor gets the same color for fill and ring.
        if(sleeping)
        {
            paint.setColor(colorSleeping);
        }
        else
        {
            paint.setColor(online ? colorOn : colorOff);
        }
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Offline gets its own ring color over the offline fill; online reuses the fill color, so
        // the ring blends into the disc.
        if(sleeping)
        {
            paint.setColor(colorSleeping);
        }
        else if(!online)
        {
            paint.setColor(colorOffStroke);
        }
        else
        {
            paint.setColor(colorOn);
        }
        paint.setStrokeWidth(strokeWidth);

        // A stroke is centered on its path, so the radius shrinks by half the stroke to keep the
        // ring inside the disc: radius 20 and stroke 10 give a path radius of 15, painting from 10
        // to 20.
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, paint);
    }
}
