package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_new_routine_modules_list under the name its screen uses; the views are those of NewRoutineModulesListBindingImpl.
 */
public class FragmentNewRoutineModulesListBinding extends NewRoutineModulesListBindingImpl {

    public FragmentNewRoutineModulesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
