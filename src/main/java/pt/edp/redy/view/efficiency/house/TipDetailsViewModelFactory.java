package pt.edp.redy.view.efficiency.house;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import pt.edp.redy.domain.model.filter.Tip;
import pt.edp.redy.domain.flags.FilteredFlagUseCase;
import pt.edp.redy.domain.flags.FlagQueryUseCase;
import pt.edp.redy.view.base.ViewModelFactory;

/**
 * Builds TipDetailsViewModel instances that all share one navigator, lifecycle owner, use case and
 * loading flag.
 */
public class TipDetailsViewModelFactory extends ViewModelFactory<Tip, TipDetailsViewModel, TipDetailsNavigator> {

    /** The loading property handed to the created viewModels */
    private ObservableBoolean loading = new ObservableBoolean(false);

    private final FilteredFlagUseCase area;

    private final FlagQueryUseCase repository;



    TipDetailsViewModelFactory(@NonNull LifecycleOwner lifecycleOwner, @NonNull TipDetailsNavigator navigator, @NonNull FilteredFlagUseCase area, @NonNull FlagQueryUseCase repository) {
        super(lifecycleOwner, navigator);
        this.area = area;
        this.repository = repository;
    }

    /**
     * @param loading The desired loading property for this factory
     * @return The current instance of this factory
     */
    TipDetailsViewModelFactory withLoading(ObservableBoolean loading){
        // Affects only view models created after this call. Returns this so it can be chained with
        // createViewModelFrom.
        this.loading = loading;
        return this;
    }

    @Override
    public TipDetailsViewModel createViewModel() {
        // Every view model needs a tip, so there is no default.
        throw new UnsupportedOperationException();
    }

    @Override
    public TipDetailsViewModel createViewModelFrom(Tip tip) {
        // Navigator, lifecycle and area are set before the view model is returned, so a click
        // cannot reach a view model without them.
        TipDetailsViewModel viewModel = new TipDetailsViewModel(tip,loading);
        viewModel.setNavigator(getNavigator());
        viewModel.observeLifecycle(getLifecycleOwner());
        viewModel.setArea(area);
        return viewModel;
    }
}
