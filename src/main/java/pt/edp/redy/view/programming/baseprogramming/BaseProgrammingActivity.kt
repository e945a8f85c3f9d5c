/*
 * Base for the device-list screens of each programming type; subclasses supply setTitle and the
 * view model that getViewModel returns. Modules reload on each resume and on pull-to-refresh. The
 * view model answers through initModules, which fills the adapter with modules and the rules map,
 * and setRules, which makes it load rules.
 */
package pt.edp.redy.view.programming.baseprogramming

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.AndroidInjection
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityBaseProgrammingBinding
import pt.edp.redy.view.base.BaseMVVMActivity

/**
 * List of the devices that take one kind of programming, each with a summary of its rules; a tap
 * opens the device's detail (onDeviceInteraction).
 */
abstract class BaseProgrammingActivity : BaseMVVMActivity<ActivityBaseProgrammingBinding, BaseProgrammingViewModel>(),
        BaseProgrammingNavigator, BaseRecyclerViewAdapter.DeviceInteractionListener {

    protected lateinit var mAdapter: BaseRecyclerViewAdapter

    abstract fun setTitle()

    override fun getLayoutId(): Int = R.layout.activity_base_programming

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // mViewModel is assigned before super.onCreate, so it is already set while the base class
        // runs its own setup.
        mViewModel = getViewModel()
        super.onCreate(savedInstanceState)
        setTitle()
        mAdapter = BaseRecyclerViewAdapter(this)
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.recyclerView.adapter = mAdapter
        mViewDataBinding.closeButton.setOnClickListener { finish() }
        mViewDataBinding.recyclerviewRefresh.setOnRefreshListener { mViewModel.loadModules() }
    }

    /**
     * Loading here rather than in onCreate means that returning from a device's detail screen
     * shows its changes.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadModules()
    }

    override fun initModules() {
        mAdapter.addAll(mViewModel.modules)
        mAdapter.updateProgramming(mViewModel.rulesMap)
    }

    override fun setRules() {
        mViewModel.loadRules()
    }

    /**
     * The pull-to-refresh spinner also serves as the progress indicator.
     */
    override fun showProgress(flag: Boolean) {
        mViewDataBinding.recyclerviewRefresh.isRefreshing = flag
    }
}
