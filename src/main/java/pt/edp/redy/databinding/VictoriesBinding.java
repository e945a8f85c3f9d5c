/*
 * Typed entry point for the victories layout. The inflate and bind overloads resolve
 * R.layout.fragment_victories through DataBindingUtil and cast the result to this type. The
 * constructor keeps the list and an empty state made up of a group, an icon and a text. No
 * variable is declared and the subclass writes nothing to these views, so callers switch between
 * the list and the empty state themselves.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public abstract class VictoriesBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group sets the visibility of all the views it references in one call.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView victoriesList;

    @NonNull
    public final TextView emptyText;

    /**
     * The subclass passes zero local fields, since it observes nothing.
     */
    protected VictoriesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               Group emptyGroup, ImageView emptyIcon, RecyclerView victoriesList,
                               TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyGroup = emptyGroup;
        this.emptyIcon = emptyIcon;
        this.victoriesList = victoriesList;
        this.emptyText = emptyText;
    }

    @NonNull
    public static VictoriesBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VictoriesBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding generated for this layout id;
        // with attachToRoot false, root only supplies layout parameters.
        return (VictoriesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_victories, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VictoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VictoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // attached.
        return (VictoriesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_victories, null, false, bindingComponent);
    }

    public static VictoriesBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VictoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (VictoriesBinding)bind(bindingComponent, view, R.layout.fragment_victories);
    }
}
