package pt.edp.redy.view.equipments.menu.list

import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.adapter.DeviceListRecyclerViewAdapter
import pt.edp.redy.view.widget.list.SectionModule

/** Device rows of one list tab; live updates replace the row of the same module. */
class DeviceListSectionAdapter(list: MutableList<SectionModule>, navigator: DeviceListFragmentNavigator) :
    DeviceListRecyclerViewAdapter(navigator) {

    init {
        setItems(list.map { it.module })
    }

    fun updateItem(module: Module) {
        val index = items.indexOfFirst { it.moduleLocalId == module.moduleLocalId }
        if (index != -1) {
            items[index] = module
            notifyItemChanged(index)
        }
    }
}
