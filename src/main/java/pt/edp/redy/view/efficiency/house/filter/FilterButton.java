/*
 * Shows one filter as a toggleable button whose layout binds to this view's observable fields.
 * bindFilter fills the label, the enabled look and an icon loaded later. Each setSelected call
 * flips the selection, shows or hides the check mark and emits the filter on either the select or
 * the deselect subject. Listeners attach through the two subscribe methods and stop by disposing
 * the returned Disposable. reset clears the selection without emitting anything.
 */
package pt.edp.redy.view.efficiency.house.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import pt.edp.edpc.redy.R;
import pt.edp.redy.databinding.FilterButtonBinding;
import pt.edp.redy.domain.filter.Filter;
import pt.edp.redy.view.utils.DrawableLoader;

public class FilterButton extends FrameLayout {

    /** The TipFilter this FilterButton is rendering. */
    private Filter filter;

    /** Indicates whether this button is selected or not. */
    public final ObservableBoolean selected = new ObservableBoolean(false);
    /** Indicates whether this button is pressed or not. */
    public final ObservableBoolean pressed = new ObservableBoolean(false);
    /** Indicates whether this button is enabled or not (visual purpose).*/
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<Drawable> iconDrawable = new ObservableField<>();

    /**
     * PublishSubject delivers only events emitted after a subscription starts; earlier selections
     * are not replayed.
     */
    private final PublishSubject<Filter> selectEvents = PublishSubject.create();
    private final PublishSubject<Filter> deselectEvents = PublishSubject.create();

    /**
     * Generated once per instance; View.generateViewId returns values that do not clash with ids
     * generated at build time.
     */
    private final int viewId = generateViewId();

    private FilterButtonBinding binding;

    public FilterButton(@NonNull Context context) {
        super(context);
        // Attaching to this makes the inflated layout a child, and setItem exposes this view's
        // public fields to the layout's bindings.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_filter_button, this, true);
        binding.setItem(this);
    }

    /**
     * Binds a TipFilter to this view and loads its icon.
     * @param tipFilter The TipFilter that should be displayed by this button
     */
    public void bindFilter(Filter tipFilter) {
        this.filter = tipFilter;

        nameText.set(tipFilter.getLabel());
        // This only drives the visual state; setSelected does not read it.
        enabled.set(tipFilter.hasConditions());

        // The filter's description string is what the loader receives as its image source, and the
        // result is set into iconDrawable.
        DrawableLoader.loadImageHeight(getContext(), tipFilter.getDescription(), iconDrawable::set);

    }

    /**
     * Takes a View so the layout can use it as a click handler; it is an overload, not
     * View.setSelected(boolean). Before bindFilter it only logs a warning.
     */
    public void setSelected(View view) {
        if (filter != null) {
            // Update the selected state and inform listeners
            if(!selected.get()){
                selected.set(true);
                binding.checkView.setVisibility(VISIBLE);
                selectEvents.onNext(filter);
            } else {
                selected.set(false);
                binding.checkView.setVisibility(GONE);
                deselectEvents.onNext(filter);
            }

        } else {
            // Sanity check
            timber.log.Timber.w("No EfficiencyTipFilter bound");
        }
    }

    public Disposable subscribeSelected(Consumer<Filter> next) {
        // Errors are logged through Timber; the cast picks the Consumer overload of subscribe for
        // the method reference.
        return selectEvents.subscribe(next, (Consumer<Throwable>) timber.log.Timber::e);
    }

    public Disposable subscribeDeselected(Consumer<Filter> next) {
        return deselectEvents.subscribe(next, (Consumer<Throwable>) timber.log.Timber::e);
    }

    /**
     * Emits no deselect event, so subscribers are not told the selection was cleared.
     */
    public void reset() {
        selected.set(false);
        binding.checkView.setVisibility(GONE);
    }

    /**
     * Returns the generated id regardless of any setId call, since it never reads the id stored by
     * View.
     */
    @Override
    public int getId() {
        return viewId;
    }
}
