/*
 * Sets EditSensorActivity's use case field from a provider. injectMembers takes one value from the
 * provider on each call and assigns it through the static injectUseCase, which the subclass's
 * injector also calls for the same inherited field. Whether that value is new or shared depends on
 * how the provider is bound.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo;

public final class EditSensorActivity_MembersInjector implements MembersInjector<EditSensorActivity> {
  private final Provider<UseCaseUpdateModuleInfo> useCaseProvider;

  public EditSensorActivity_MembersInjector(Provider<UseCaseUpdateModuleInfo> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<EditSensorActivity> create(
      Provider<UseCaseUpdateModuleInfo> useCaseProvider) {
    return new EditSensorActivity_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(EditSensorActivity instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectUseCase(EditSensorActivity instance,
      UseCaseUpdateModuleInfo useCase) {
    instance.useCase = useCase;
  }
}
