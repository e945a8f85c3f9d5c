/*
 * Sets the viewModel field of an EditDeviceActivity for Dagger. injectMembers takes one instance
 * from the provider per call and writes it straight into the field through injectViewModel.
 * injectViewModel can also be called on its own.
 */
package pt.edp.redy.view.equipments.detail.onoff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceActivity_MembersInjector implements MembersInjector<EditDeviceActivity> {
  private final Provider<EditDeviceViewModel> viewModelProvider;

  public EditDeviceActivity_MembersInjector(Provider<EditDeviceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EditDeviceActivity> create(Provider<EditDeviceViewModel> viewModelProvider) {
    return new EditDeviceActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EditDeviceActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EditDeviceActivity instance, EditDeviceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
