package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of widget_redy_tip_card under the name its screen uses; the views are those of RedyTipCardBindingImpl.
 */
public class WidgetRedyTipCardBinding extends RedyTipCardBindingImpl {

    public WidgetRedyTipCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
