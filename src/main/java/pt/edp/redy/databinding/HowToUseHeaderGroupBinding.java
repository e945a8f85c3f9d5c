/*
 * Holds the two views of the how-to-use header layout and the factories that inflate or bind
 * activity_how_to_use_header_group through DataBindingUtil. The library picks the concrete
 * subclass and passes the views it found to the protected constructor. After that the fields never
 * change.
 */
package pt.edp.redy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.edp.edpc.redy.R;

public abstract class HowToUseHeaderGroupBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout relativeVideoGeral;
    @NonNull
    public final ImageView viewVideoGeral;

    /**
     * Both views arrive already found and cast by the subclass, and both fields are declared
     * non-null.
     */
    protected HowToUseHeaderGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout relativeVideoGeral, ImageView viewVideoGeral) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeVideoGeral = relativeVideoGeral;
        this.viewVideoGeral = viewVideoGeral;
    }

    @NonNull
    public static HowToUseHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowToUseHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (HowToUseHeaderGroupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_how_to_use_header_group, root, attachToRoot, component);
    }

    @NonNull
    public static HowToUseHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses the default component that DataBindingUtil holds, which is null unless one has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowToUseHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated with no parent, so the caller attaches the returned root view.
        return (HowToUseHeaderGroupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_how_to_use_header_group, null, false, component);
    }

    public static HowToUseHeaderGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HowToUseHeaderGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on this layout id selecting a subclass of this type.
        return (HowToUseHeaderGroupBinding) bind(component, view, R.layout.activity_how_to_use_header_group);
    }
}
