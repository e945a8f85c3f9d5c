package pt.edp.redy.view.programming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff;

/**
 * Builds the programming view model from the activity plus the tariff, filtered-module and device
 * use cases. Every get() reads all four providers.
 */
public final class ProgrammingViewModelFactory 
    implements Factory {
  private final ProgrammingModule module;

  private final Provider<ProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetHouseTariff> firstProvider;

  private final Provider<UseCaseGetFilteredModules> secondProvider;

  private final Provider<UseCaseGetDevice> thirdProvider;

  public ProgrammingViewModelFactory(ProgrammingModule 
      module, Provider<ProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> firstProvider,
      Provider<UseCaseGetFilteredModules> secondProvider,
      Provider<UseCaseGetDevice> thirdProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public ProgrammingViewModel getViewModel() {
    // Arguments must follow ProgrammingModule.provideViewModel's order: activity, tariff, filtered
    // modules, device.
    return provideViewModel(module, activityProvider.get(), firstProvider.get(), secondProvider.get(), 
        thirdProvider.get());
  }

  public static ProgrammingViewModelFactory create(
      ProgrammingModule module, Provider<ProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> firstProvider,
      Provider<UseCaseGetFilteredModules> secondProvider,
      Provider<UseCaseGetDevice> thirdProvider) {
    return new ProgrammingViewModelFactory(
        module, activityProvider, firstProvider, secondProvider, thirdProvider);
  }
  
  @Override
  public Object get() {
    return getViewModel();
  }

  /**
   * Throws a NullPointerException carrying this message when the module returns null.
   */
  public static ProgrammingViewModel provideViewModel(ProgrammingModule instance, ProgrammingActivity activity, UseCaseGetHouseTariff useCaseGetHouseTariff, UseCaseGetFilteredModules useCaseGetFilteredModules, UseCaseGetDevice useCaseGetDevice) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCaseGetHouseTariff, useCaseGetFilteredModules, 
            useCaseGetDevice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
