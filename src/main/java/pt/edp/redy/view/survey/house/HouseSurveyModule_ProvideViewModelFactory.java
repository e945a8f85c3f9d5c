/*
 * Dagger factory for HouseSurveyModule.provideViewModel, built by create from the module and
 * providers for the activity and the navigator. Each get resolves both providers and passes them
 * through the static proxy to the module method. The proxy fails with NullPointerException if the
 * module returns null. Because the module takes the instance from the activity's ViewModel store,
 * repeated calls for one activity return the same view model, with its navigator set again each
 * time.
 */
package pt.edp.redy.view.survey.house;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Factory, so get returns Object and the caller must cast the result to HouseSurveyViewModel.
 */
public final class HouseSurveyModule_ProvideViewModelFactory implements Factory {
    private final HouseSurveyModule moduleProvider;

    private final Provider<HouseSurveyActivity> activityProvider;

    private final Provider<HouseSurveyNavigator> navigatorProvider;

    @Override
    public Object get() {
        return provideViewModel();
    }

    public HouseSurveyModule_ProvideViewModelFactory(HouseSurveyModule moduleProvider, Provider<HouseSurveyActivity> activityProvider, Provider<HouseSurveyNavigator> navigatorProvider) {
        this.moduleProvider = moduleProvider;

        this.activityProvider = activityProvider;

        this.navigatorProvider = navigatorProvider;
    }

    public HouseSurveyViewModel provideViewModel() {
        // The activity is resolved before the navigator, in the order provideViewModel declares
        // its parameters.
        return proxyProvideViewModel(moduleProvider, activityProvider.get(), navigatorProvider.get());
    }

    public static HouseSurveyModule_ProvideViewModelFactory create(HouseSurveyModule moduleProvider, Provider<HouseSurveyActivity> activityProvider, Provider<HouseSurveyNavigator> navigatorProvider) {
        return new HouseSurveyModule_ProvideViewModelFactory(moduleProvider, activityProvider, navigatorProvider);
    }

    public static HouseSurveyViewModel proxyProvideViewModel(HouseSurveyModule instance, HouseSurveyActivity activity, HouseSurveyNavigator navigator) {
        return Preconditions.checkNotNull(instance.provideViewModel(activity, navigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
