/*
 * Typed entry point for the monthly savings layout. The inflate and bind overloads resolve
 * R.layout.fragment_savings_monthly through DataBindingUtil and cast the result to this type. The
 * constructor keeps the container, root layout and list views that the subclass locates. The type
 * declares no bound variable and has no view-model accessors, so callers work with these views
 * directly.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.edp.edpc.redy.R;

public abstract class SavingsMonthlyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes zero local fields, as nothing in this layout is observed.
     */
    protected SavingsMonthlyBinding(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, FrameLayout container, RelativeLayout rootLayout,
                                    RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SavingsMonthlyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavingsMonthlyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding generated for this layout id;
        // with attachToRoot false, root only supplies layout parameters.
        return (SavingsMonthlyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_savings_monthly, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SavingsMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavingsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // attached.
        return (SavingsMonthlyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_savings_monthly, null, false, bindingComponent);
    }

    public static SavingsMonthlyBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SavingsMonthlyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SavingsMonthlyBinding)bind(bindingComponent, view, R.layout.fragment_savings_monthly);
    }
}
