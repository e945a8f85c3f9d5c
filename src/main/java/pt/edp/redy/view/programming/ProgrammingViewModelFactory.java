/*
 * Obtains the programming screen's view model for the injection graph. get calls getViewModel,
 * which draws the activity, the house tariff use case, the filtered modules use case and the
 * device use case from four providers, in that order. It hands them, with the module, to the
 * static provideViewModel, which calls the module's provideViewModel and rejects a null result. No
 * value is cached, so each get asks every provider and the module again.
 */
package pt.edp.redy.view.programming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules;
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff;

public final class ProgrammingViewModelFactory 
    implements Factory {
  /**
   * This module instance does the actual construction through its provideViewModel. It is fixed at
   * creation and reused for every get.
   */
  private final ProgrammingModule module;

  private final Provider<ProgrammingActivity> activityProvider;

  private final Provider<UseCaseGetHouseTariff> useCaseGetHouseTariffProvider;

  private final Provider<UseCaseGetFilteredModules> useCaseGetFilteredModulesProvider;

  private final Provider<UseCaseGetDevice> useCaseGetDeviceProvider;

  public ProgrammingViewModelFactory(ProgrammingModule 
      module, Provider<ProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> useCaseGetHouseTariffProvider,
      Provider<UseCaseGetFilteredModules> useCaseGetFilteredModulesProvider,
      Provider<UseCaseGetDevice> useCaseGetDeviceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseGetHouseTariffProvider = useCaseGetHouseTariffProvider;
    this.useCaseGetFilteredModulesProvider = useCaseGetFilteredModulesProvider;
    this.useCaseGetDeviceProvider = useCaseGetDeviceProvider;
  }

  public ProgrammingViewModel getViewModel() {
    // Every provider is asked before the module runs, so a provider that throws stops construction
    // without calling the module.
    return provideViewModel(module, activityProvider.get(), useCaseGetHouseTariffProvider.get(), useCaseGetFilteredModulesProvider.get(), 
        useCaseGetDeviceProvider.get());
  }

  public static ProgrammingViewModelFactory create(
      ProgrammingModule module, Provider<ProgrammingActivity> activityProvider,
      Provider<UseCaseGetHouseTariff> useCaseGetHouseTariffProvider,
      Provider<UseCaseGetFilteredModules> useCaseGetFilteredModulesProvider,
      Provider<UseCaseGetDevice> useCaseGetDeviceProvider) {
    return new ProgrammingViewModelFactory(
        module, activityProvider, useCaseGetHouseTariffProvider, useCaseGetFilteredModulesProvider, useCaseGetDeviceProvider);
  }
  
  @Override
  public Object get() {
    return getViewModel();
  }

  public static ProgrammingViewModel provideViewModel(ProgrammingModule instance, ProgrammingActivity activity, UseCaseGetHouseTariff useCaseGetHouseTariff, UseCaseGetFilteredModules useCaseGetFilteredModules, UseCaseGetDevice useCaseGetDevice) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, useCaseGetHouseTariff, useCaseGetFilteredModules, 
            useCaseGetDevice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
