/*
 * Runs a two-step screen that creates a routine or edits an existing one. In the first step a list
 * fragment shows every module so the user can select some. In the second step a routine fragment
 * shows only the selected modules, and the user can then save. The view model is started with the
 * routine id taken from the intent and reports back through navigator callbacks such as
 * onLoadRoutineAndModules. Button visibility and the subtitle depend on whether the routine is new
 * and on fragmentCurrentPosition. A back stack listener returns the screen to the first step when
 * the routine fragment is popped.
 */
package pt.edp.redy.view.routines.newroutine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine

import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityNewRoutineBinding
import pt.edp.redy.fragment.dialog.PopUpDialogFragment
import pt.edp.redy.ui.views.EditTextPlus
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.replaceFragment
import pt.edp.redy.utils.extensions.replaceFragmentWithBackStack
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.routines.newroutine.newroutinemoduleslist.NewRoutineModulesListFragment
import pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine.NewRoutineModulesRoutineFragment

class NewRoutineActivity : BaseMVVMActivity<ActivityNewRoutineBinding, NewRoutineViewModel>(),
        View.OnClickListener,
        View.OnFocusChangeListener,
        FragmentManager.OnBackStackChangedListener,
        HasSupportFragmentInjector,
        PopUpDialogFragment.DialogListener,
        NewRoutineNavigator {

    companion object {
        /**
         * The key is prefixed with the canonical class name so this extra cannot clash with other
         * extras; getIntent and getRoutineKey share it.
         */
        private val intentRoutineKey = NewRoutineActivity::class.java.canonicalName + ".Intent.Key.Routine"

        /**
         * Only the routine's id is stored, not the routine itself; a null routine adds no extra,
         * so getRoutineKey later returns null and the screen runs in create mode.
         */
        fun getIntent(activity: Activity, routine: Routine? = null) = Intent(activity, NewRoutineActivity::class.java).also { intent ->
            routine?.let {
                intent.apply {
                    putExtra(intentRoutineKey, it.id())
                }
            }
        }

        /**
         * Returns null when the intent has no routine; both onCreate and getAnalyticsScreenName
         * rely on that to tell create from edit.
         */
        fun getRoutineKey(intent: Intent) = intent.getStringExtra(intentRoutineKey)
    }

    @Inject
    internal lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    internal lateinit var viewModel: NewRoutineViewModel
    /**
     * Assigned only in loadFragmentModulesList, so the next button and onBackStackChanged depend
     * on the routine having loaded first.
     */
    private lateinit var newRoutineModulesListFragment: NewRoutineModulesListFragment
    /**
     * Assigned only when the next button passes validation; the save button reads it, and save is
     * shown only in the second step.
     */
    private lateinit var newRoutineModulesRoutineFragment: NewRoutineModulesRoutineFragment

    /**
     * Kept current by onFocusChange so onClick knows whether the keyboard must be hidden.
     */
    var etRoutineIsFocused = false

    /**
     * fragmentCurrentPosition always holds one of these two markers, and it drives
     * setActionButtonsVisibility and loadRecyclerSubtitle.
     */
    private val fragmentPositionList = 1
    private val fragmentPositionRoutine = 2

    private var fragmentCurrentPosition = fragmentPositionList

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = mFragmentInjector

    override fun getViewModel(): NewRoutineViewModel = viewModel

    override fun getBindingVariable() = 10

    override fun getLayoutId() = R.layout.activity_new_routine

    /**
     * A missing or blank routine key gives "Routines - Criar"; any other id gives "Routines -
     * Editar".
     */
    override fun getAnalyticsScreenName() =
            "Routines - ${if (getRoutineKey(intent).isNullOrBlank()) "Criar" else "Editar"}"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any use of viewModel, including the start call below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Click, focus and back stack listeners are registered before the load begins.
        setListeners()

        // load the routine being edited, if any
        viewModel.start(getRoutineKey(intent))
    }

    /**
     * Each call looks the views up by id again; true shows the overlay and starts the progress
     * animation, and false hides it and ends the animation.
     */
    override fun showLoading(active: Boolean) =
            if (active) {
                viewDataBinding.root.findViewById<FrameLayout>(R.id.loading).showIt()
                viewDataBinding.root.findViewById<View>(R.id.progress_img).progressAnim().start()
            } else {
                viewDataBinding.root.findViewById<FrameLayout>(R.id.loading).goneIt()
                viewDataBinding.root.findViewById<View>(R.id.progress_img).progressAnim().end()
            }

    /**
     * A new routine only sets the title, while an edited routine also fills the name field; both
     * cases then load the list fragment with all modules.
     */
    override fun onLoadRoutineAndModules(routine: Routine, modules: List<Module>) {
        when {
            // is new routine
            routine.isNew() -> findViewById<TextView>(R.id.activity_name)
                    .setText(getString(R.string.title_activity_routines_new))

            // is routine edit
            else -> {
                findViewById<TextView>(R.id.activity_name)
                        .setText(getString(R.string.title_activity_routines_edit))
                findViewById<EditTextPlus>(R.id.et_routine_name)
                        .setText(routine.getName())
            }
        }

        loadFragmentModulesList(modules)

        // hide loading
        showLoading(false)
        // now buttons rules can be applied
        loadActionButtons()
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden before any button is handled.
        if (etRoutineIsFocused)
            hideKeyboard()

        // The clicked view is matched by comparing it with views looked up by id; a view that
        // matches none of them does nothing.
        when {
            v == findViewById<MaterialButton>(R.id.btn_delete) ->
                viewModel.deleteRoutine(viewModel.getRoutine())

            v == findViewById<MaterialButton>(R.id.btn_save) -> {
                // modules as set on the routine modules screen
                val moduleList = newRoutineModulesRoutineFragment.getViewModel().modules

                val routineName =
                        findViewById<EditTextPlus>(R.id.et_routine_name).text.toString().trim()

                // The module check runs before the name check, so if the list is empty and the
                // name is blank, only the no-equipment alert appears; whitespace-only names count
                // as empty because of trim.
                when {
                    moduleList.isEmpty() -> showAlertDialog(
                            getString(R.string.error_field_required),
                            getString(R.string.routine_new_routine_alert_no_equipments_selected_message))

                    routineName.isEmpty() -> showAlertDialog(
                            getString(R.string.error_field_required),
                            getString(R.string.routine_new_routine_alert_the_routine_name_should_not_be_empty))

                    else -> viewModel.saveRoutine(moduleList, routineName)
                }
            }

            v == findViewById<MaterialButton>(R.id.btn_next) -> {
                // validate if one module at least was selected
                val moduleSelectedList =
                        newRoutineModulesListFragment.getViewModel().modules.filter { it.isActive }

                when {
                    moduleSelectedList.isEmpty() -> showAlertDialog(
                            getString(R.string.error_field_required),
                            getString(R.string.routine_new_routine_alert_no_equipments_selected_message))

                    else -> {
                        // sets active routine modules
                        viewModel.setRoutineModules(newRoutineModulesListFragment.getViewModel().modules)

                        // set fragment position
                        fragmentCurrentPosition = fragmentPositionRoutine
                        // The position is updated before this call so the buttons and subtitle
                        // reflect the second step.
                        loadActionButtons()

                        // load modules routine list fragment
                        newRoutineModulesRoutineFragment =
                                NewRoutineModulesRoutineFragment.newInstance @JvmSerializableLambda {
                                    // selected modules only
                                    moduleSelectedList
                                }
                        // Adding to the back stack lets the previous button or the system back pop
                        // this fragment, which fires onBackStackChanged.
                        replaceFragmentWithBackStack(R.id.fl_fragment_container, newRoutineModulesRoutineFragment)
                    }
                }
            }

            // Popping the back stack here returns to the list step through onBackStackChanged.
            v == findViewById<MaterialButton>(R.id.btn_previous) ->
                onBackPressed()

            v == findViewById<ImageButton>(R.id.btn_exit) ->
                finish()
        }
    }

    /**
     * The id is ignored and the screen simply closes.
     */
    override fun onRoutineDeleted(routineId: String) =
        finish()

    override fun onRoutineNotFound() =
            finish()

    /**
     * A count of zero means the routine fragment has been popped and the list step is showing
     * again.
     */
    override fun onBackStackChanged() {
        // check if new module routine fragment was popped
        if (supportFragmentManager
                .backStackEntryCount == 0) {
            // hand the routine modules back to the modules list fragment
            newRoutineModulesListFragment.getViewModel().modules = viewModel.getRoutineModules()
            // The list fragment's view model is given the same modules first, so its data and its
            // displayed rows agree.
            newRoutineModulesListFragment.showModules(viewModel.getRoutineModules())

            // set fragment position
            fragmentCurrentPosition = fragmentPositionList
            loadActionButtons()
        }
    }

    /**
     * Each error callback shows its own message and clears the loading overlay so the user can
     * retry.
     */
    override fun onDeleteError() {
        showErrorDialog(R.string.app_name_label, R.string.routine_error_deleting)
        showLoading(false)
    }

    override fun onCreateError() {
        showErrorDialog(R.string.app_name_label, R.string.routine_error_creating)
        showLoading(false)
    }

    override fun onUpdateError() {
        showErrorDialog(R.string.app_name_label, R.string.routine_error_editing)
        showLoading(false)
    }

    /**
     * A stored routine closes the screen, while onRoutineSaved below shows the generic error
     * dialog instead.
     */
    override fun onRoutineStored() = finish()

    override fun onRoutineSaved() {
        showErrorDialog(R.string.app_name_label, R.string.error_has_ocurred)
        showLoading(false)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(v?.id) {
            // Only the routine name field is tracked; focus changes on other views are ignored.
            R.id.et_routine_name -> etRoutineIsFocused = hasFocus
        }
    }

    /**
     * Closing a pop-up needs no handling here.
     */
    override fun dialogClosed() {}

    private fun loadActionButtons() {
        setActionButtonsVisibility()
        loadRecyclerSubtitle()
    }

    /**
     * All four buttons are hidden first, then shown per state: new at list shows next; new at
     * routine shows previous and save; edit at list shows delete and next; edit at routine shows
     * previous and save. Exit is never touched.
     */
    private fun setActionButtonsVisibility() {
        findViewById<MaterialButton>(R.id.btn_delete)
                .goneIt()
        findViewById<MaterialButton>(R.id.btn_save)
                .goneIt()
        findViewById<MaterialButton>(R.id.btn_next)
                .goneIt()
        findViewById<MaterialButton>(R.id.btn_previous)
                .goneIt()

        when {
            // new routine
            (viewModel.getRoutine().isNew()) ->
                when {
                    // first position
                    (fragmentCurrentPosition == fragmentPositionList) ->
                        findViewById<MaterialButton>(R.id.btn_next)
                                .showIt()

                    // second position
                    (fragmentCurrentPosition == fragmentPositionRoutine) -> {
                        findViewById<MaterialButton>(R.id.btn_previous)
                                .showIt()
                        findViewById<MaterialButton>(R.id.btn_save)
                                .showIt()
                    }
                }

            // edit routine
            else ->
                when {
                    // first position
                    (fragmentCurrentPosition == fragmentPositionList) -> {
                        findViewById<MaterialButton>(R.id.btn_delete)
                                .showIt()
                        findViewById<MaterialButton>(R.id.btn_next)
                                .showIt()
                    }

                    // second position
                    (fragmentCurrentPosition == fragmentPositionRoutine) -> {
                        findViewById<MaterialButton>(R.id.btn_previous)
                                .showIt()
                        findViewById<MaterialButton>(R.id.btn_save)
                                .showIt()
                    }
                }
        }
    }

    private fun loadRecyclerSubtitle() {
        // The subtitle follows the step: associated equipments in the list step, equipment status
        // in the routine step.
        when(fragmentCurrentPosition) {
            fragmentPositionList ->
                findViewById<TextView>(R.id.tv_rv_description)
                        .setText(getString(R.string.routine_new_routine_label_associated_equipments))

            fragmentPositionRoutine ->
                findViewById<TextView>(R.id.tv_rv_description)
                        .setText(getString(R.string.routine_new_routine_label_equipment_status))
        }
    }

    private fun setListeners() {
        findViewById<MaterialButton>(R.id.btn_next)
                .setOnClickListener(this)
        findViewById<MaterialButton>(R.id.btn_delete)
                .setOnClickListener(this)
        findViewById<MaterialButton>(R.id.btn_previous)
                .setOnClickListener(this)
        findViewById<MaterialButton>(R.id.btn_save)
                .setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_exit)
                .setOnClickListener(this)

        findViewById<EditTextPlus>(R.id.et_routine_name)
                .setOnFocusChangeListener(this)

        // This listener is what lets onBackStackChanged restore the first step after a pop.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    private fun loadFragmentModulesList(modules: List<Module>) {
        // load fragment
        newRoutineModulesListFragment =
                NewRoutineModulesListFragment.newInstance @JvmSerializableLambda {
                    // all modules
                    modules
                }
        // The list fragment takes the container without a back stack entry, so popping the routine
        // fragment leaves the count at zero.
        replaceFragment(R.id.fl_fragment_container, newRoutineModulesListFragment)
    }
}
