/*
 * Fills the use case field that EditSensorTemperatureActivity inherits, calling the parent
 * injector's static injectUseCase so both activities set that field the same way. Each
 * injectMembers call takes one value from the provider, and the subclass declares no injected
 * fields of its own.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;

public final class EditSensorTemperatureActivity_MembersInjector implements MembersInjector<EditSensorTemperatureActivity> {
  private final Provider<UseCaseUpdateModuleInfo> useCaseProvider;

  public EditSensorTemperatureActivity_MembersInjector(
      Provider<UseCaseUpdateModuleInfo> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<EditSensorTemperatureActivity> create(
      Provider<UseCaseUpdateModuleInfo> useCaseProvider) {
    return new EditSensorTemperatureActivity_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(EditSensorTemperatureActivity instance) {
    EditSensorActivity_MembersInjector.injectUseCase(instance, useCaseProvider.get());
  }
}
