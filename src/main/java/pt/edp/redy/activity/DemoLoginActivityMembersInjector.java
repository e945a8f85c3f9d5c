/*
 * Fills the dataService field of a DemoLoginActivity with an HvacBrandApi taken from the provider
 * held since construction; injectMembers asks that provider for a value on every call and hands it
 * to injectPreferences, which writes the field directly.
 */
package pt.edp.redy.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.data.service.HvacBrandApi;

public final class DemoLoginActivityMembersInjector implements MembersInjector<DemoLoginActivity> {
  private final Provider<HvacBrandApi> preferencesProvider;

  public DemoLoginActivityMembersInjector(Provider<HvacBrandApi> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DemoLoginActivity> create(Provider<HvacBrandApi> preferencesProvider) {
    return new DemoLoginActivityMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DemoLoginActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(DemoLoginActivity instance, HvacBrandApi dataService) {
    instance.dataService = dataService;
  }
}
