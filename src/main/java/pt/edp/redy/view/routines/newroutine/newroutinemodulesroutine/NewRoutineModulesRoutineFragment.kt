/*
 * Shows the devices of a routine being created as a list with toggles, and passes each toggle to
 * the view model. The device list does not travel as data: newInstance stores a supplier function
 * in the arguments, and onViewCreated invokes it through getModules. The list is kept in the view
 * model and handed to the adapter, so setup must finish before the first display. Toggles change
 * the relay state of the matching device in the view model's list.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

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
import pt.edp.redy.databinding.FragmentNewRoutineModulesRoutineBinding
import pt.edp.redy.view.base.BaseFragment
import pt.edp.redy.view.routines.newroutine.NewRoutineActivity

class NewRoutineModulesRoutineFragment : BaseFragment<FragmentNewRoutineModulesRoutineBinding, NewRoutineModulesRoutineViewModel>(), NewRoutineModulesRoutineNavigator {

    @Inject
    internal lateinit var viewModel: NewRoutineModulesRoutineViewModel

    //[ }==-----------------[ Attributes ]-----------------==- ]\\

    private val rv_modules_routine: RecyclerView get() = view!!.findViewById(R.id.rv_modules_routine)

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var adapter: NewRoutineModulesRoutineAdapter

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes sure viewModel is set before any later lifecycle
        // step reads it through getViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getViewModel(): NewRoutineModulesRoutineViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_routine_modules_routine
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getAnalyticsScreenName(): String {
        return "Rotinas - Novo - Rotina"
    }

    //[ }==-----------------[ Fragment Lifecycle: Begin ]-----------------==- ]\\

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before showModules, because showModules uses the lateinit adapter created here.
        configureList()

        this.viewDataBinding.viewModel = viewModel
        // Needs the arguments set by newInstance; a fragment built any other way fails at
        // arguments!!.
        this.viewModel.modules = getModules(this.arguments!!)

        showModules(viewModel.modules)
    }

    //[ }==-----------------[ Fragment Lifecycle: End ]-----------------==- ]\\

    //[ }==-----------------[ Fragment Navigator: Begin ]-----------------==- ]\\

    private fun configureList() {
        rv_modules_routine
                .addItemDecoration(DividerItemDecoration(
                        rv_modules_routine.context,
                        DividerItemDecoration.VERTICAL
                ))

        adapter = NewRoutineModulesRoutineAdapter()
        // Every toggle reaches the view model, even after onNavigateBack has been called for a
        // focused routine name field.
        adapter.setToggleListener { moduleId, isRelayState ->
            val newRoutineActivity = this.activity as NewRoutineActivity
            if (newRoutineActivity.etRoutineIsFocused) {
                onNavigateBack()
            }
            viewModel.onChangeActive(moduleId, isRelayState)
        }

        linearLayoutManager = LinearLayoutManager(this.context)

        this.rv_modules_routine.layoutManager = linearLayoutManager
        this.rv_modules_routine.adapter = adapter
    }

    override fun showModules(modules: MutableList<Module>) {
        // Replaces the whole data set, so a full notifyDataSetChanged follows instead of
        // item-level updates.
        adapter.setModules(modules)
        adapter.notifyDataSetChanged()
    }

    //[ }==-----------------[ Fragment Navigator: End ]-----------------==- ]\\

    companion object {

        /**
         * The key is built from the class's canonical name so it cannot clash with argument keys
         * from other classes.
         */
        private val INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER = NewRoutineModulesRoutineFragment::class.java.canonicalName + ".Intent.Routine.Module.Get.Modules.Function.Parameter"

        fun newInstance(getModules: () -> List<Module>): NewRoutineModulesRoutineFragment {
            val newRoutineModulesRoutineFragment = NewRoutineModulesRoutineFragment()
            val args = Bundle()
            // The supplier itself is stored, not its result, so the list is produced only when
            // getModules invokes it.
            args.putSerializable(INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER, getModules as Serializable)
            newRoutineModulesRoutineFragment.arguments = args
            return newRoutineModulesRoutineFragment
        }

        // The modules are passed as a serializable supplier and read by invoking it
        fun getModules(args: Bundle): ArrayList<Module> {
            val modules = (args.getSerializable(INTENT_ROUTINE_MODULE_GET_MODULES_FUNCTION_PARAMETER) as (() -> List<Module>))()
            // An ArrayList result is returned as the same instance, so toggles change the
            // supplier's own list; any other list, such as listOf(a, b), is copied into a new
            // ArrayList holding a and b.
            return modules as? ArrayList<Module> ?: ArrayList(modules)
        }
    }
}
