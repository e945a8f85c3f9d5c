/*
 * Dagger factory that builds the device list view model on each get() by taking the current
 * fragment from its provider and passing it to DeviceListFragmentModule.provideViewModel. The
 * static create and proxyProvideViewModel methods let component code build this factory or call
 * the module method without holding an instance of this class.
 */
package pt.edp.redy.view.equipments.menu.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListViewModelFactory implements Factory<DeviceListFragmentViewModel> {
  private final DeviceListFragmentModule module;

  private final Provider<DeviceListFragment> fragmentProvider;

  public DeviceListViewModelFactory(
      DeviceListFragmentModule module, Provider<DeviceListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeviceListFragmentViewModel get() {
    return proxyProvideViewModel(module, fragmentProvider.get());
  }

  public static DeviceListViewModelFactory create(
      DeviceListFragmentModule module, Provider<DeviceListFragment> fragmentProvider) {
    return new DeviceListViewModelFactory(module, fragmentProvider);
  }

  public static DeviceListFragmentViewModel proxyProvideViewModel(
      DeviceListFragmentModule instance, DeviceListFragment fragment) {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
