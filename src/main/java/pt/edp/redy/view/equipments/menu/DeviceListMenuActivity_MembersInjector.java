/*
 * Gives a DeviceListMenuActivity its view model and the fragment-dispatching injector.
 * injectMembers reads each provider once and stores the results through two static setters, view
 * model first. The fragment injector is what lets the activity's fragments look up their own
 * injector factories.
 */
package pt.edp.redy.view.equipments.menu;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeviceListMenuActivity_MembersInjector implements MembersInjector<DeviceListMenuActivity> {

    private final Provider<DeviceListMenuViewModel> viewModelProvider;
    /**
     * Supplies the injector that routes each fragment to its factory by class, including the
     * DeviceListFragment entry registered in DeviceListMenuActivityModule.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public DeviceListMenuActivity_MembersInjector(Provider<DeviceListMenuViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<DeviceListMenuActivity> create(Provider<DeviceListMenuViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new DeviceListMenuActivity_MembersInjector(viewModelProvider, fragmentInjectorProvider);
    }

    @Override
    public void injectMembers(DeviceListMenuActivity instance) {
        // Resolving the view model can do real work, such as running its provider, before the
        // fragment injector is fetched. A failure there leaves mFragmentInjector unset.
        injectViewModel(instance, viewModelProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    public static void injectViewModel(DeviceListMenuActivity instance, DeviceListMenuViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectFragmentInjector(DeviceListMenuActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // Stored in mFragmentInjector, not in a field named fragmentInjector.
        instance.mFragmentInjector = fragmentInjector;
    }
}
