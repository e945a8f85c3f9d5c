/*
 * A popup base that stores a typed value and calls onValueSet right after each assignment, so
 * subclasses can refresh their views from value.
 */
package pt.edp.redy.view.base.popup;

import android.app.Activity;

public abstract class ValuePopup<T> extends BasePopup {
    protected T value;

    public ValuePopup(Activity activity, int width, int height) {
        super(activity, width, height);
    }

    public final void setValue(T value) {
        this.value = value;
        onValueSet();
    }

    protected abstract void onValueSet();
}
