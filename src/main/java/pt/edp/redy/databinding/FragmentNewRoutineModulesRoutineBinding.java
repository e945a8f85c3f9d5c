package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_new_routine_modules_routine under the name its screen uses; the views are those of NewRoutineModulesRoutineBindingImpl.
 */
public class FragmentNewRoutineModulesRoutineBinding extends NewRoutineModulesRoutineBindingImpl {

    public FragmentNewRoutineModulesRoutineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
