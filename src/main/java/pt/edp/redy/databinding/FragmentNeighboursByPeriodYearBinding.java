package pt.edp.redy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_neighbours_by_period_year under the name its screen uses; the views are those of NeighboursByPeriodYearBindingImpl.
 */
public class FragmentNeighboursByPeriodYearBinding extends NeighboursByPeriodYearBindingImpl {

    public FragmentNeighboursByPeriodYearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
