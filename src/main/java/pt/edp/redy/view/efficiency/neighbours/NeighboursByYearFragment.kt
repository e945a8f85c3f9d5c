/*
 * Shows yearly neighbour-comparison entries in a horizontal, reverse-ordered, start-snapping list,
 * built the same way as the monthly screen. The yearly list is visible from the start and has no
 * coachmark. Each batch of neighbours goes into the adapter and hides the progress bar. The view
 * model stores the last snapped position; animCurrentItem replays that position's animation, and
 * forward snaps animate on their own.
 */
package pt.edp.redy.view.efficiency.neighbours

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.FragmentNeighboursByPeriodYearBinding
import pt.edp.redy.ui.views.GravitySnapHelper
import pt.edp.redy.view.base.BaseFragment

class NeighboursByYearFragment : BaseFragment<FragmentNeighboursByPeriodYearBinding, NeighboursByYearFragmentViewModel>(), GravitySnapHelper.OnSnapPositionListener, BaseNeighboursFragmentNavigator {

    override fun getAnalyticsScreenName(): String  = "Compara\u00e7\u00e3o com vizinhos - Anual"
    override fun getBindingVariable(): Int  = 10
    override fun getLayoutId(): Int = R.layout.fragment_neighbours_by_period_year

    private lateinit var mAdapter: NeighboursAdapter

    override fun getViewModel(): NeighboursByYearFragmentViewModel {
        val viewModel = ViewModelProviders.of(this).get(NeighboursByYearFragmentViewModel::class.java)
        viewModel.observeLifecycle(this)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList()
        // Runs on every emission, but only the first one finds the progress bar visible and hides
        // it.
        getViewModel().getNeighbours().observe(this, Observer {
            hideProgress()
            mAdapter.add(it!!)
        })
        getViewModel().loadNeighbours((activity as NeighboursActivity).neighboursRepository)
    }

    /**
     * Animates the item at the view model's stored index, and does nothing if that item is not
     * laid out.
     */
    fun animCurrentItem() {
        animItem(getViewModel().getIndex())
    }

    private fun animItem(index: Int) {
        val holder = viewDataBinding.recyclerView.findViewHolderForAdapterPosition(index)
        if (holder != null && holder is NeighboursAdapter.ViewHolder) {
            mAdapter.animItem(index, holder)
        }
    }

    private fun setUpList() {
        viewDataBinding.recyclerView.setHasFixedSize(true)
        viewDataBinding.recyclerView.isNestedScrollingEnabled = true
        // With reverseLayout set to true, position 0 sits at the end edge.
        val layoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.HORIZONTAL, true)
        viewDataBinding.recyclerView.layoutManager = layoutManager
        mAdapter = NeighboursAdapter(activity!!, 2)
        viewDataBinding.recyclerView.adapter = mAdapter
        (viewDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        GravitySnapHelper(Gravity.START, this).attachToRecyclerView(viewDataBinding.recyclerView)
    }

    private fun hideProgress() {
        if (viewDataBinding.progressBar.visibility == View.VISIBLE) {
            viewDataBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Example: with a stored index of 1, snapping to 2 animates item 2. Snapping back to 0
     * animates nothing, but still stores 0, so a later snap to 1 animates again.
     */
    override fun onSnapPositionChange(position: Int) {
        if (getViewModel().getIndex() < position) {
            val holder = viewDataBinding.recyclerView.findViewHolderForAdapterPosition(position)
            mAdapter.animItem(position, holder as NeighboursAdapter.ViewHolder)
        }
        getViewModel().setIndex(position)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NeighboursByYearFragment()
    }
}
