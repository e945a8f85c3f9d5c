/*
 * Builds PeakPowerViewModel for injection. It holds the module and four providers, and get pulls
 * one value from each provider on every call. It passes them in fixed order to provideViewModel,
 * which calls the module method and rejects a null result. create is a static path to the same
 * constructor.
 */
package pt.edp.redy.view.energy.power;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.flags.UseCaseGetRedyTips;
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization;
import pt.edp.redy.domain.metering.GetPowerPeekUseCase;

public final class PeakPowerModule_ProvidePeakPowerViewModelFactory implements Factory<PeakPowerViewModel> {
    /**
     * The module whose providePeakPowerViewModel method does the configuration.
     */
    private final PeakPowerModule module;
    private final Provider<PeakPowerChartActivity> activityProvider;
    /**
     * Despite their names, these three providers map by type: dataUseCaseProvider gives
     * UseCaseGetRedyTips, settingsUseCaseProvider gives UseCaseRequestRedyOptimization and
     * profileUseCaseProvider gives GetPowerPeekUseCase.
     */
    private final Provider<UseCaseGetRedyTips> dataUseCaseProvider;
    private final Provider<UseCaseRequestRedyOptimization> settingsUseCaseProvider;
    private final Provider<GetPowerPeekUseCase> profileUseCaseProvider;

    public PeakPowerModule_ProvidePeakPowerViewModelFactory(PeakPowerModule module,
                                                            Provider<PeakPowerChartActivity> activityProvider,
                                                            Provider<UseCaseGetRedyTips> dataUseCaseProvider,
                                                            Provider<UseCaseRequestRedyOptimization> settingsUseCaseProvider,
                                                            Provider<GetPowerPeekUseCase> profileUseCaseProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dataUseCaseProvider = dataUseCaseProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
    }

    /**
     * Argument order must match the module method's parameters; swapping providers of different
     * types would not compile.
     */
    @Override
    public PeakPowerViewModel get() {
        return provideViewModel(
                module,
                activityProvider.get(),
                dataUseCaseProvider.get(),
                settingsUseCaseProvider.get(),
                profileUseCaseProvider.get());
    }

    public static PeakPowerModule_ProvidePeakPowerViewModelFactory create(PeakPowerModule module,
                                                                          Provider<PeakPowerChartActivity> activityProvider,
                                                                          Provider<UseCaseGetRedyTips> dataUseCaseProvider,
                                                                          Provider<UseCaseRequestRedyOptimization> settingsUseCaseProvider,
                                                                          Provider<GetPowerPeekUseCase> profileUseCaseProvider) {
        return new PeakPowerModule_ProvidePeakPowerViewModelFactory(module, activityProvider, dataUseCaseProvider, settingsUseCaseProvider, profileUseCaseProvider);
    }

    /**
     * Static so callers can configure a view model with explicit values and no factory instance.
     * Preconditions.checkNotNull throws NullPointerException with the given message if the module
     * returns null.
     */
    public static PeakPowerViewModel provideViewModel(PeakPowerModule instance,
                                                      PeakPowerChartActivity activity,
                                                      UseCaseGetRedyTips getRedyTipsUseCase,
                                                      UseCaseRequestRedyOptimization useCaseRequestRedyOptimization,
                                                      GetPowerPeekUseCase  getPowerPeekUseCase) {
        return Preconditions.checkNotNull(instance.providePeakPowerViewModel(
                activity,
                getRedyTipsUseCase,
                useCaseRequestRedyOptimization,
                getPowerPeekUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
