/*
 * Backs a screen that edits a device's name, category, subcategory and lock flag. initModule must
 * run first: it builds the device from the given string and starts loading categories. When they
 * arrive, the local category list is narrowed to the ones the server returned, and only then is
 * the device shown. The index-based getters translate between list positions and category keys
 * using that current list. changeModule validates the name, sends a ModuleInfo and, on success,
 * copies the same values into the local device, whose JSON getModel returns.
 */
package pt.edp.redy.view.equipments.detail.onoff

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.constants.ModuleAttribute
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetCategories
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo
import pt.edp.redy.models.category.Categories
import pt.edp.redy.models.category.CategoryGroup as Category
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.base.BaseViewModel

class EditDeviceViewModel : BaseViewModel<EditDeviceNavigator>() {

    private lateinit var useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo
    private lateinit var useCaseGetCategories: UseCaseGetCategories
    private lateinit var mModule: Module
    private var categories: MutableList<Category> = mutableListOf()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each onCreate resets the list to every known group; loadCategories later narrows it, so
        // indices stay valid only against the list current at the time.
        categories = Categories.GROUP_ALL.toMutableList()
    }

    fun setUseCaseGetCategories(useCaseGetCategories: UseCaseGetCategories) {
        this.useCaseGetCategories = useCaseGetCategories
    }

    fun setUseCaseUpdateModuleInfo(useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo) {
        this.useCaseUpdateModuleInfo = useCaseUpdateModuleInfo
    }

    fun initModule(model: String) {
        mModule = model.createModule()
        loadCategories()
    }

    fun hasProductionMeter(): Boolean {
        return mModule.hasProductionMeter()
    }

    fun hasPowerMeter(): Boolean {
        return mModule.hasCapability(DeviceType.PRODUCTION_METER.value)
    }

    fun hasSwitch(): Boolean {
        return mModule.hasCapability(DeviceType.SWITCH.value)
    }

    fun hasMetering(): Boolean {
        return mModule.hasCapability(DeviceType.METERING.value)
    }

    fun getCategory(): String {
        // The !! makes this throw when the device has no category state variable.
        return mModule.getStateVariables()[ModuleAttribute.CATEGORY.id()]!!
    }

    fun getSubCategory(): String {
        return mModule.getStateVariables()[ModuleAttribute.SUBCATEGORY.id()]!!
    }

    fun getModel(): String {
        val gson = EdpRedyApplication.getInstance().gson
        // The device is serialised with the application's shared Gson, so edits applied in
        // changeModule show up in this string.
        return gson.toJson(mModule)!!
    }

    /**
     * Linear search by key that returns -1 when the key is not in the current, possibly narrowed,
     * list.
     */
    fun getCategoryIndexByName(cat: String): Int {

        categories.forEachIndexed { index, category ->
            if (category.key == cat)
                return index
        }
        return -1
    }

    fun getSubCategoryIndexByName(catIndex: Int, subCat: String): Int {

        // catIndex is not range-checked, so a -1 from getCategoryIndexByName throws here instead
        // of yielding -1.
        categories[catIndex].types.forEachIndexed { index, subCategory ->
            if (subCategory.key == subCat)
                return index
        }
        return -1
    }

    fun getCategoryByIndex(context: Context, index: Int): String {
        return context.getString(categories[index].nameResId)
    }

    fun getSubCategoryByIndex(context: Context, indexCat: Int, indexSubCat: Int): String? {
        return context.getString(categories[indexCat].types[indexSubCat].nameResId)
    }

    fun getCategoriesListString(context: Context): List<String> {
        return categories.map { context.getString(it.nameResId) }
    }

    fun getSubCategoriesListString(context: Context, indexCat: Int): List<String> {
        return categories[indexCat].types.map { context.getString(it.nameResId) }
    }

    fun changeModule(name: String, categoryIndex: Int, subcategoryIndex: Int, locked: Boolean) {

        // An empty name stops the update before any request or progress indicator is started.
        if (name.isEmpty()) {
            navigator.nameCannotBeEmpty()
            return
        }

        val moduleInfo = ModuleInfo()

        val category = categories[categoryIndex].key
        val subcategory = categories[categoryIndex].types[subcategoryIndex].key

        moduleInfo.putAttribute("name", name)
        // For devices with a production meter, only the name, and the lock flag if there is a
        // switch, are sent.
        if (!hasProductionMeter()) {
            moduleInfo.putAttribute("category", category)
            moduleInfo.putAttribute("subcategory", subcategory)
        }
        if (hasSwitch())
            moduleInfo.putAttribute("locked", locked.toString())

        moduleInfo.moduleName = mModule.houseId
        moduleInfo.moduleType = mModule.moduleId

        navigator.showProgress(true)

        // The progress shown just above is hidden in this callback. A false result leaves the
        // local device unchanged.
        execute(useCaseUpdateModuleInfo, moduleInfo, Consumer<Boolean> {
            navigator.showProgress(false)
            if (it) {
                mModule.name = name
                mModule.refreshInitials()
                mModule.putUserAttribute("category", category)
                mModule.putUserAttribute("subcategory", subcategory)
                if (hasSwitch())
                    mModule.putUserAttribute("locked", locked.toString())
                navigator.onModuleUpdated()
            } else
                navigator.onUpdateError()
        })
    }

    private fun loadCategories() {
        navigator.showProgress(true)
        // The use case takes no input, so null is passed.
        execute(useCaseGetCategories, null, Consumer { theCategories ->

            navigator.showProgress(false)

            // Example: known keys [A, B, C] with server groups [C, X, A] give [C-group, A-group].
            // X is dropped and B is removed.
            val keys = categories.map { it.key }
            val newCats = mutableListOf<Category>()

            // Keep only the known categories that the server returned, in the server's order
            theCategories.forEach { catGroup ->
                val i = keys.indexOf(catGroup.category)
                if (i != -1)
                    newCats.add(categories[i])
            }
            categories = newCats

            // The device is shown only after the categories are narrowed, so the view can fill its
            // pickers from the final list.
            navigator.showDevice(mModule)

            navigator.onCategoriesLoaded()

        })

    }

}
