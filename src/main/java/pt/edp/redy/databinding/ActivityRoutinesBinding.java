package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_routines under the name its screen uses; the views are those of RoutinesBindingImpl.
 */
public class ActivityRoutinesBinding extends RoutinesBindingImpl {

    public ActivityRoutinesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
