package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_address under the name its screen uses; the views are those of AlertsListBinding, some also under the names the screen uses.
 */
public class ActivityAddressBinding extends AlertsListBinding {
    public final android.widget.ImageButton back;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageButton saveButton;

    public ActivityAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.back = backButton;
        this.recyclerView = addressList;
        this.saveButton = addButton;
    }
}
