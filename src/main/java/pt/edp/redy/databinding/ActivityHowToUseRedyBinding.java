package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_how_to_use_redy under the name its screen uses; the views are those of HowToUseRedyActivityBindingImpl.
 */
public class ActivityHowToUseRedyBinding extends HowToUseRedyActivityBindingImpl {

    public ActivityHowToUseRedyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
