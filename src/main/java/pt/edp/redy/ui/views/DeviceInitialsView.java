/*
 * Text view whose drawable state carries four device flags for state-list resources to show. Each
 * setter stores its flag and calls refreshDrawableState, which rebuilds the state through
 * onCreateDrawableState.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.blissapplications.android.views.TextViewPlus;

/**
 * A device's initials; its drawable state shows the device's state: on = activated, metering =
 * checked, production meter = selected, offline = disabled.
 */
public class DeviceInitialsView extends TextViewPlus {
    private boolean on;
    private boolean offline;
    private boolean hasPower;
    private boolean production;

    public DeviceInitialsView(Context context) {
        super(context);
    }

    public DeviceInitialsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceInitialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setON(boolean on) {
        this.on = on;
        refreshDrawableState();
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
        refreshDrawableState();
    }

    public void setHasPower(boolean hasPower) {
        this.hasPower = hasPower;
        refreshDrawableState();
    }

    public void setIsProduction(boolean production) {
        this.production = production;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves four extra slots, enough for the three states merged below.
        int[] state = super.onCreateDrawableState(extraSpace + 4);
        int[] extra = new int[4];
        int n = 0;
        if (on) extra[n++] = android.R.attr.state_activated;
        if (hasPower) extra[n++] = android.R.attr.state_checked;
        if (production) extra[n++] = android.R.attr.state_selected;
        // Offline removes state_enabled by shifting the later entries left and zeroing the last
        // slot. A selector then sees the view as disabled while isEnabled() is unchanged.
        if (offline) {
            for (int i = 0; i < state.length; i++) {
                if (state[i] == android.R.attr.state_enabled) {
                    System.arraycopy(state, i + 1, state, i, state.length - i - 1);
                    state[state.length - 1] = 0;
                    break;
                }
            }
        }
        // Only the first n entries are merged. The zeroed trailing slots of state are the free
        // space that mergeDrawableStates fills.
        return mergeDrawableStates(state, java.util.Arrays.copyOf(extra, n));
    }
}
