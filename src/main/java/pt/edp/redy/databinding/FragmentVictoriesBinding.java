package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_victories under the name its screen uses; the views are those of VictoriesBindingImpl, some also under the names the screen uses.
 */
public class FragmentVictoriesBinding extends VictoriesBindingImpl {
    public final androidx.recyclerview.widget.RecyclerView rvVictories;
    public final androidx.constraintlayout.widget.Group groupEmpty;

    public FragmentVictoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rvVictories = victoriesList;
        this.groupEmpty = emptyGroup;
    }
}
