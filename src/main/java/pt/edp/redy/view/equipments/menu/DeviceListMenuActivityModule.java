/*
 * Adds the DeviceListFragment subcomponent builder to the map of injector factories keyed by
 * class. When a DeviceListFragment is injected, the dispatching injector looks up this builder by
 * the fragment's class, builds a subcomponent with DeviceListFragmentModule, and injects the
 * fragment.
 */
package pt.edp.redy.view.equipments.menu;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pt.edp.redy.view.equipments.menu.list.DeviceListFragment;
import pt.edp.redy.view.equipments.menu.list.DeviceListFragmentModule;

@Module(
    subcomponents = DeviceListMenuActivityModule.DeviceListMenuListFragmentSubcomponent.class
)
public abstract class DeviceListMenuActivityModule {
    /**
     * The module is abstract and holds only binding declarations, so it is never instantiated.
     */
    private DeviceListMenuActivityModule() {
    }

    /**
     * Binds the builder under the DeviceListFragment class key. A second binding with the same key
     * in the same map would conflict.
     */
    @Binds
    @ClassKey(DeviceListFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            DeviceListMenuListFragmentSubcomponent.DeviceListMenuListFragmentSubcomponentBuilder builder);

    @Subcomponent(
        modules = {DeviceListFragmentModule.class}
    )
    public interface DeviceListMenuListFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
        // Empty because AndroidInjector.Builder already supplies the seed-and-build steps the
        // factory binding needs.
        @Subcomponent.Builder
        abstract class DeviceListMenuListFragmentSubcomponentBuilder extends AndroidInjector.Builder<DeviceListFragment> {
        }
    }
}
