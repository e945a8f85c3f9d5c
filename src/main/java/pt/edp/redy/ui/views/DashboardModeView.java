/*
 * A checkable tile that inflates view_dashboard_mode into itself and shows a number, a name, a
 * circle, a progress indicator and an out-of-order image. The checked flag sets the selected state
 * of the circle, number and text, and adds state_checked to this view's own drawable state. Touch
 * releases and centre or enter key releases are routed to performClick, which does not change
 * checked itself. setLoading and setOutOfOrder only switch which children are visible.
 */
package pt.edp.redy.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;

public class DashboardModeView extends FrameLayout implements Checkable
{
    /**
     * Merged into the drawable state whenever the view is checked, so state_checked selectors on
     * this view react.
     */
    private static final int[] STATE_CHECKED_SET = { android.R.attr.state_checked };

    private TextViewPlus numberView;
    private TextViewPlus textView;
    private ImageView circleView;
    private View switchProgress;
    private ImageView outOfOrderView;

    /**
     * Starts false. It changes only through setChecked, which toggle also uses.
     */
    private boolean checked;

    public DashboardModeView(Context context)
    {
        super(context);
        initViews();
    }

    public DashboardModeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public DashboardModeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        inflate(getContext(), R.layout.view_dashboard_mode, this);

        numberView = findViewById(R.id.number);
        circleView = findViewById(R.id.circle);
        textView = findViewById(R.id.text);
        switchProgress = findViewById(R.id.switch_progress);
        outOfOrderView = findViewById(R.id.img_out_of_order);

        // Must run after the lookups above, because refreshSelection dereferences every child;
        // each constructor reaches this through initViews.
        refreshSelection();
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace)
    {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked without
        // overflowing the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked())
            mergeDrawableStates(drawableState, STATE_CHECKED_SET);

        return drawableState;
    }

    @Override
    protected void drawableStateChanged()
    {
        super.drawableStateChanged();

        // Forces a redraw so the new drawable state shows at once.
        invalidate();
    }

    private void refreshSelection()
    {
        // The out-of-order image is refreshed below but never set selected.
        circleView.setSelected(isChecked());
        numberView.setSelected(isChecked());
        textView.setSelected(isChecked());
        circleView.refreshDrawableState();
        numberView.refreshDrawableState();
        textView.refreshDrawableState();
        outOfOrderView.refreshDrawableState();
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void setChecked(final boolean checked)
    {
        // Repeating the current value returns early, so no refresh or drawable-state rebuild
        // happens.
        if (this.checked == checked)
            return;

        this.checked = checked;
        refreshSelection();
        refreshDrawableState();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        // Any non-release event returns true, which keeps this view receiving the rest of the
        // gesture; a release returns whatever performClick returns.
        return event.getAction() != MotionEvent.ACTION_UP || performClick();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event)
    {
        // A release is turned into a click here and never reaches the children; every other action
        // is dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_UP)
            return performClick();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event)
    {
        // Only the release of DPAD_CENTER or ENTER clicks; key-down events and other keys go to
        // super.
        if (event.getAction() == KeyEvent.ACTION_UP)
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                return performClick();
        return super.dispatchKeyEvent(event);
    }

    public void setNumber(int number)
    {
        numberView.setText(String.valueOf(number));
    }

    public void setLoading(boolean loading)
    {
        // Finishing loading always reselects the circle, whatever the checked flag is.
        if (loading)
        {
            numberView.setVisibility(GONE);
            circleView.setSelected(false);
            switchProgress.setVisibility(VISIBLE);
        }
        else
        {
            switchProgress.setVisibility(GONE);
            numberView.setVisibility(VISIBLE);
            circleView.setSelected(true);
        }
    }

    public void setOutOfOrder(boolean outOfOrder)
    {
        // Both branches hide the progress view; only the image visibility differs.
        if (outOfOrder)
        {
            outOfOrderView.setVisibility(VISIBLE);
            switchProgress.setVisibility(GONE);
        }
        else
        {
            outOfOrderView.setVisibility(GONE);
            switchProgress.setVisibility(GONE);
        }
    }

    public void setName(String name)
    {
        textView.setText(name);
    }
}
