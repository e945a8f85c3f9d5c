/*
 * Dagger module in which dagger.android generates an injector for DeviceListFragment, with
 * DeviceListFragmentModule supplying that fragment's bindings.
 */
package pt.edp.redy.view.equipments.menu

import dagger.Module
import dagger.android.ContributesAndroidInjector
import pt.edp.redy.view.equipments.menu.list.DeviceListFragment
import pt.edp.redy.view.equipments.menu.list.DeviceListFragmentModule

@Suppress("unused")
@Module
abstract class DeviceListMenuProvider {

    @ContributesAndroidInjector(modules = [DeviceListFragmentModule::class])
    internal abstract fun bindDeviceList(): DeviceListFragment
}
