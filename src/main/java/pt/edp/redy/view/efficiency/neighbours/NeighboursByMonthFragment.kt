/*
 * Shows monthly neighbour-comparison entries in a horizontal, reverse-ordered list that snaps
 * items to the start edge, and keeps the list hidden until the view model reports a selection. The
 * adapter is created before any observer is attached, because the observers use it. The neighbours
 * stream fills the adapter. The selection stream scrolls to the selected entry and, one second
 * later, reveals the list and either shows the host activity's coachmark or animates the entry.
 * When the activity's coachmark flag becomes true, the list is shown and the remembered entry is
 * animated.
 */
package pt.edp.redy.view.efficiency.neighbours

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.FragmentNeighboursByPeriodBinding
import pt.edp.redy.ui.views.GravitySnapHelper
import pt.edp.redy.view.base.BaseFragment

class NeighboursByMonthFragment : BaseFragment<FragmentNeighboursByPeriodBinding, NeighboursByMonthFragmentViewModel>(), GravitySnapHelper.OnSnapPositionListener, BaseNeighboursFragmentNavigator {

    override fun getAnalyticsScreenName(): String  = "Compara\u00e7\u00e3o com vizinhos - Mensal"
    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_neighbours_by_period

    private lateinit var mAdapter: NeighboursAdapter

    /**
     * Becomes true the first time the coachmark is shown, so later selections never hide the list
     * and show the coachmark again.
     */
    private var isCoachMarkVisible: Boolean = false

    /**
     * Adapter position of the latest selection; both the coachmark path and the direct path
     * animate this position.
     */
    private var initialPoint: Int = 0

    /**
     * Runs the delayed reveal; onDestroyView clears its queue.
     */
    private val mHandler = Handler()

    /**
     * The provider returns the same fragment-scoped instance on every call, but each call also
     * repeats observeLifecycle and setNavigator.
     */
    override fun getViewModel(): NeighboursByMonthFragmentViewModel {
        val viewModel = ViewModelProviders.of(this).get(NeighboursByMonthFragmentViewModel::class.java)
        viewModel.observeLifecycle(this)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAdapter is lateinit and both observers below use it, so the list must be set up first.
        setUpList()
        getViewModel().getSelectedNeighbours().observe(this, Observer {
            val position = mAdapter.getItemPosition(it!!)
            initialPoint = position
            viewDataBinding.recyclerViewMonthly.scrollToPosition(position)
            mHandler.postDelayed( {
                hideProgress()
                viewDataBinding.recyclerViewMonthly.visibility = View.VISIBLE
                // An empty selection reveals the list but skips both the coachmark and the
                // animation.
                if (it.isNotEmpty()) {
                    hasHideCoachmark()
                }
            }, 1000L)

        })
        getViewModel().getNeighbours().observe(this, Observer { mAdapter.add(it!!) })
        // Loading starts only after both observers are attached, so the first emissions reach the
        // adapter and the selection handler.
        getViewModel().loadNeighbours((activity as NeighboursActivity).neighboursRepository)
        (activity as NeighboursActivity).hasSeenCoachmark.observe(this, Observer {
            if (it!!)
            showCoachmark()
        })
    }

    override fun onDestroyView() {
        // Drops the pending reveal so it never touches the binding after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setUpList() {
        viewDataBinding.recyclerViewMonthly.setHasFixedSize(true)
        viewDataBinding.recyclerViewMonthly.isNestedScrollingEnabled = true
        // With reverseLayout set to true, position 0 sits at the end edge, and higher positions
        // extend toward the start edge.
        val layoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.HORIZONTAL, true)
        viewDataBinding.recyclerViewMonthly.layoutManager = layoutManager
        mAdapter = NeighboursAdapter(activity!!, 1)
        viewDataBinding.recyclerViewMonthly.adapter = mAdapter
        (viewDataBinding.recyclerViewMonthly.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        GravitySnapHelper(Gravity.START, this).attachToRecyclerView(viewDataBinding.recyclerViewMonthly)
        // INVISIBLE still lays items out, so the scroll and the view-holder lookups work while the
        // list is hidden.
        viewDataBinding.recyclerViewMonthly.visibility = View.INVISIBLE
    }

    private fun hideProgress() {
        if (viewDataBinding.progressBar.visibility == View.VISIBLE) {
            viewDataBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * When the activity allows a coachmark, the list is hidden and the coachmark shows once.
     * Otherwise the selected entry animates right away.
     */
    private fun hasHideCoachmark() {
        val activity = (activity as NeighboursActivity)
        if (activity.canShowCoachmark) {
            if (!isCoachMarkVisible) {
                viewDataBinding.recyclerViewMonthly.visibility = View.INVISIBLE
                activity.getCoachmark().show()
            }
            isCoachMarkVisible = true
        } else {
            animItem(initialPoint)
        }
    }

    private fun showCoachmark() {
        viewDataBinding.recyclerViewMonthly.visibility = View.VISIBLE
        animItem(initialPoint)
    }

    private fun animItem(index: Int) {
        // Returns null when the item is not laid out; nothing is animated in that case.
        val holder = viewDataBinding.recyclerViewMonthly.findViewHolderForAdapterPosition(index)
        if (holder != null && holder is NeighboursAdapter.ViewHolder) {
            mAdapter.animItem(initialPoint, holder)
        }
    }

    /**
     * Example: with a stored index of 2, snapping to 3 animates item 3, while snapping to 2 or 1
     * resets it through placeInitialData. Either way, the new position becomes the index.
     */
    override fun onSnapPositionChange(position: Int) {
        val holder = viewDataBinding.recyclerViewMonthly.findViewHolderForAdapterPosition(position)
        if (getViewModel().getIndex() < position) {
            mAdapter.animItem(position, holder as NeighboursAdapter.ViewHolder)
        } else {
            mAdapter.placeInitialData(position, holder as NeighboursAdapter.ViewHolder)
        }
        getViewModel().setIndex(position)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NeighboursByMonthFragment()
    }
}
