package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_neighbours_by_period under the name its screen uses; the views are those of NeighboursByPeriodBindingImpl, some also under the names the screen uses.
 */
public class FragmentNeighboursByPeriodBinding extends NeighboursByPeriodBindingImpl {
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMonthly;

    public FragmentNeighboursByPeriodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.recyclerViewMonthly = recyclerView;
    }
}
