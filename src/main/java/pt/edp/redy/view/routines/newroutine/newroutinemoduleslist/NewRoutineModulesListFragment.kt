/*
 * Shows the modules that can be added to a new routine and forwards each on/off toggle to the view
 * model. The caller passes a function instead of a list: newInstance stores it in the arguments
 * bundle, and getModules calls it once the view exists. onViewCreated sets up the RecyclerView and
 * adapter, gives the list to the view model, then calls showModules, which switches between the
 * list and the empty view.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.FragmentNewRoutineModulesListBinding
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragment
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity

class NewRoutineModulesListFragment :
    BaseFragment<FragmentNewRoutineModulesListBinding, NewRoutineModulesListViewModel>(),
    NewRoutineModulesListNavigator {

    companion object {

        private val INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER =
            NewRoutineModulesListFragment::class.java.canonicalName +
                    ".Intent.Routine.Module.Get.Modules.Function.Parameter"

        /**
         * The function is cast to Serializable so it can be stored in the Bundle; it is not called
         * here, only later through getModules.
         */
        fun newInstance(getModules: () -> List<Module>): NewRoutineModulesListFragment = NewRoutineModulesListFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putSerializable(
                    INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER,
                    getModules as Serializable
                )
            }
        }

        /**
         * Reads back the function stored by newInstance and calls it on every call; args must
         * contain that key.
         */
        fun getModules(args: Bundle) = (args
            .getSerializable(INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER) as () -> ArrayList<Module>).invoke()
    }

    @Inject
    internal lateinit var viewModel: NewRoutineModulesListViewModel

    override fun getViewModel(): NewRoutineModulesListViewModel = viewModel

    /**
     * Looked up on every access through view!!, so reading it before onViewCreated or after the
     * view is destroyed throws.
     */
    private val rv_modules: RecyclerView get() = view!!.findViewById(R.id.rv_modules)

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: NewRoutineModulesListAdapter

    override fun getLayoutId(): Int = R.layout.fragment_new_routine_modules_list

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 10

    override fun getAnalyticsScreenName(): String = "Rotinas - Novo - M\u00f3dulos"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel is already set when later lifecycle
        // steps read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configureList must run first, because showModules below uses the lateinit adapter, which
        // throws if it is read before it is assigned.
        configureList()

        viewDataBinding.apply {
            viewModel = this@NewRoutineModulesListFragment.viewModel
        }

        viewModel.apply {
            modules = getModules(arguments!!)
            showModules(modules)
        }
    }

    /**
     * For an empty list the RecyclerView is hidden and the empty view is shown; the adapter still
     * gets the list, so any old rows are cleared.
     */
    override fun showModules(modules: MutableList<Module>) {

        if (modules.isNotEmpty()) {
            rv_modules.showIt()
            viewDataBinding.root.findViewById<View>(R.id.empty_list_view).goneIt()
        } else {
            rv_modules.goneIt()
            viewDataBinding.root.findViewById<View>(R.id.empty_list_view).showIt()
        }

        adapter.setModules(modules)
        adapter.notifyDataSetChanged()
    }

    private fun configureList() {
        rv_modules.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
        }

        adapter = NewRoutineModulesListAdapter().apply {
            // The host must be a NewRoutineActivity. If its routine text field has focus,
            // onNavigateBack runs first, and the toggle is passed to the view model in either
            // case.
            setOnModuleToggled { moduleId, isInRoutine ->

                if ((activity as NewRoutineActivity).etRoutineIsFocused)
                    onNavigateBack()

                viewModel.onChangeActive(moduleId, isInRoutine)
            }
        }

        linearLayoutManager = LinearLayoutManager(context)

        rv_modules.apply {
            layoutManager = linearLayoutManager
            adapter = this@NewRoutineModulesListFragment.adapter
        }
    }
}
