/*
 * Base for a device's schedule screen of one programming type. onCreate reads the device from JSON
 * and shows it. It then takes a rules map passed in and shows it at once, or starts from an empty
 * map and asks the view model to load. refresh splits the rules into reported ones (active list:
 * switch and edit) and desired ones (pending list: retry). Each list and its label show only when
 * the list is not empty, and the empty message shows when both are. Returning from the editor
 * reloads the rules.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjection
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.model.Device
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityBaseDetailProgrammingBinding
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.programming.ProgrammingSelectedListener
import pt.edp.redy.view.programming.RetryButtonListener
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity

/**
 * One device's programmings of one kind: applied ones (switch to enable, tap to edit) and pending
 * ones (retry). DEVICE_PARAM holds the device, RULE_PARAM (optional) the rules map by module id.
 */
abstract class BaseDetailProgrammingActivity : BaseMVVMActivity<ActivityBaseDetailProgrammingBinding, BaseDetailProgrammingViewModel>(),
        BaseDetailProgrammingNavigator, ProgrammingSelectedListener, RetryButtonListener {

    /**
     * Both adapters are built lazily with this activity as listener and showSetpoint false. The
     * pending adapter casts its listener to RetryButtonListener, which this class implements.
     */
    private val activeAdapter by lazy { ActiveProgrammingAdapter(this, false) }
    private val inactiveAdapter by lazy { InactiveProgrammingAdapter(this, false) }

    abstract fun setLabel()
    abstract fun showNewPrograming(view: View)
    abstract fun showEditPrograming(index: Int, rule: Rule)
    abstract fun errorOnEnableRule()

    override fun getLayoutId(): Int = R.layout.activity_base_detail_programming

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        mViewModel = getViewModel()
        super.onCreate(savedInstanceState)
        val gson = EdpRedyApplication.getInstance().gson
        // DEVICE_PARAM is required: Gson returns null for a null string, and module.name would
        // then throw.
        val module = gson.fromJson(intent.getStringExtra("DEVICE_PARAM"), Device::class.java)
        mViewModel.setModule(module)
        with(mViewDataBinding) {
            moduleName.text = module.name
            initials.text = module.description
            backButton.setOnClickListener { finish() }
            addProgrammingButton.setOnClickListener { showNewPrograming(it) }
            programmingRecyclerView.layoutManager = LinearLayoutManager(this@BaseDetailProgrammingActivity)
            programmingRecyclerView.adapter = activeAdapter
            inactiveRecyclerView.layoutManager = LinearLayoutManager(this@BaseDetailProgrammingActivity)
            inactiveRecyclerView.adapter = inactiveAdapter
        }
        setLabel()
        // With RULE_PARAM, the passed map is shown without a request. Otherwise an empty map is
        // set first, so the view model holds one while loadRules runs.
        if (intent.hasExtra("RULE_PARAM")) {
            // TypeToken keeps the full generic type, so Gson builds lists of RuleCommand rather
            // than untyped maps.
            mViewModel.setRules(gson.fromJson(intent.getStringExtra("RULE_PARAM"),
                    object : TypeToken<MutableMap<String, MutableList<Rule>>>() {}.type))
            refresh()
        } else {
            mViewModel.setRules(HashMap())
            mViewModel.loadRules()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the editor reloads the rules, because resultCode is not checked.
        if (requestCode == BaseEditProgrammingActivity.requestCode) {
            mViewModel.loadRules()
        }
    }

    override fun setLoading(loading: Boolean) {
        // Loading is shown as a shadow overlay over the content.
        mViewDataBinding.shadowView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showLoading(loading: Boolean) = setLoading(loading)

    override fun createListFragments() = refresh()

    override fun refreshRules() = refresh()

    /**
     * Example: two reported rules and no desired ones show the active label and list, and hide the
     * pending label, pending list and empty message.
     */
    override fun refresh() {
        val active = mViewModel.getReportedRules()
        val inactive = mViewModel.getDesiredRules()
        activeAdapter.setItems(active)
        inactiveAdapter.setItems(inactive)
        with(mViewDataBinding) {
            programmingLabel.visibility = if (active.isEmpty()) View.GONE else View.VISIBLE
            programmingRecyclerView.visibility = programmingLabel.visibility
            inactiveLabel.visibility = if (inactive.isEmpty()) View.GONE else View.VISIBLE
            inactiveRecyclerView.visibility = inactiveLabel.visibility
            emptyProgramming.visibility = if (active.isEmpty() && inactive.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onEnableFailed() = errorOnEnableRule()

    /**
     * The rule argument is not used; the whole set of rules is reloaded instead.
     */
    override fun showRule(rule: Rule) {
        mViewModel.loadRules()
    }

    /**
     * Redraws only the matching pending row; an unknown correlation id gives -1 and is ignored.
     */
    override fun showRetry(correlationId: String) {
        val index = inactiveAdapter.indexOf(correlationId)
        if (index != -1) {
            inactiveAdapter.refreshItem(index)
        }
    }

    override fun onProgramingListItemInteraction(index: Int, rule: Rule) = showEditPrograming(index, rule)

    override fun onSwitch(rule: Rule, isChecked: Boolean) = mViewModel.enableSchedule(rule, isChecked)

    override fun onRetry(rule: Rule) = mViewModel.retry(rule.correlationId)
}
