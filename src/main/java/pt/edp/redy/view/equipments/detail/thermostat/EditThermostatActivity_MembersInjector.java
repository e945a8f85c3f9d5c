/*
 * Injects a UseCaseUpdateModuleInfo into an EditThermostatActivity. The create method wraps a
 * provider, injectMembers takes one instance from it, and the static injectPresenter writes that
 * instance straight into the activity.
 */
package pt.edp.redy.view.equipments.detail.thermostat;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;

public final class EditThermostatActivity_MembersInjector implements MembersInjector<EditThermostatActivity> {

  /**
   * Read once for each injectMembers call. The provider decides whether each activity gets a new
   * use case or a shared one.
   */
  private final Provider<UseCaseUpdateModuleInfo> presenterProvider;

  public EditThermostatActivity_MembersInjector(Provider<UseCaseUpdateModuleInfo> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditThermostatActivity> create(Provider<UseCaseUpdateModuleInfo> presenterProvider) {
    return new EditThermostatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditThermostatActivity instance) {
    // If get() throws, the activity's field is left exactly as it was before the call.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value lands in the field useCaseUpdateModuleInfo, not a field named presenter. Renaming the field
   * means changing this assignment as well.
   */
  public static void injectPresenter(EditThermostatActivity instance, UseCaseUpdateModuleInfo presenter) {
    instance.useCaseUpdateModuleInfo = presenter;
  }
}
