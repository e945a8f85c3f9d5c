package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_edit_ac_programing under the name its screen uses; the views are those of EditAcProgramingBindingImpl.
 */
public class ActivityEditAcProgramingBinding extends EditAcProgramingBindingImpl {

    public ActivityEditAcProgramingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
