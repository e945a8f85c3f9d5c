/*
 * Shows a paged, endlessly scrolling list of victory alerts, with subclasses supplying the icon,
 * view model and analytics screen name. onCreateView inflates the binding and builds the adapter,
 * and onViewCreated attaches the layout manager, adapter and scroll listener before requesting the
 * first load. The view model then calls back through the navigator methods (addData, swapData,
 * onVictoryChanged, stopRefreshing) to update the adapter and switch between the list and the
 * empty group. Errors, keyboard hiding and back presses are forwarded to the host activity when it
 * implements the base navigator.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.FragmentVictoriesBinding
import pt.edp.redy.utils.EndlessRecyclerViewScrollListener
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.progressAnim
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseNavigator
import pt.edp.redy.view.base.loading.FragmentLoadingParent
import pt.edp.redy.view.utils.RedyLocate

abstract class VictoryFragment : Fragment(),
    VictoriesNavigator {

    private lateinit var binding: FragmentVictoriesBinding

    /**
     * Set in onAttach only when the host context implements the interface, otherwise null, so the
     * forwarding methods below then do nothing.
     */
    private var mTopNavigator: pt.edp.redy.view.base.BaseNavigator? = null
    private var mLoadingParent: pt.edp.redy.view.base.loading.FragmentLoadingParent? = null
    lateinit var mAdapter: VictoriesAdapter
    private lateinit var mRecyclerView: RecyclerView

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var isReadyListener: Consumer<Boolean>? = null
    /**
     * The three %s placeholders are filled in order by onShareVictory with the encoded message
     * type, title and locale.
     */
    private val mShareVictoriesUrl =
        "https://share.example/?type=achievements&subtype=%s&title=%s&language=%s"
    private lateinit var scrollListener: VictoriesListener

    @DrawableRes
    abstract fun getIconResId(): Int

    abstract fun getViewModel(): pt.edp.redy.view.efficiency.achievements.victories.VictoriesViewModel
    protected abstract fun getAnalyticsScreenName(): String

    /**
     * One instance shared by the recycler view and the scroll listener, so the listener reads
     * positions from the same manager that lays out the list.
     */
    private var layoutManager = LinearLayoutManager(context)

    private lateinit var loadingAnim: ObjectAnimator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mTopNavigator = context as? pt.edp.redy.view.base.BaseNavigator
        mLoadingParent = context as? pt.edp.redy.view.base.loading.FragmentLoadingParent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_victories,
            container, false
        )

        mRecyclerView = binding.rvVictories
        val ctx = context
        val iconDrawable = ctx?.let { ContextCompat.getDrawable(it, getIconResId()) }
        // activity!! throws if the fragment has no activity; the adapter must exist here because
        // onViewCreated attaches it straight away.
        mAdapter = VictoriesAdapter(iconDrawable, getViewModel(), activity!!)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter

        scrollListener =
            VictoriesListener()
        mRecyclerView.addOnScrollListener(scrollListener)

        // Requested only after the adapter and scroll listener are attached, so the first results
        // have a list to land in.
        getViewModel().loadVictories(true)
    }

    /**
     * The animator is created once on first show and reused; hiding ends it only if it was ever
     * created, so hiding before any show does not throw.
     */
    override fun showProgressBar(flag: Boolean) {
        if (flag) {
            binding.root.findViewById<View>(R.id.loading)!!.showIt()
            if (!::loadingAnim.isInitialized)
                loadingAnim = binding.root.findViewById<ImageView>(R.id.progress_img)!!.progressAnim()
            loadingAnim.start()
        } else {
            if (::loadingAnim.isInitialized) loadingAnim.end()
            binding.root.findViewById<View>(R.id.loading)!!.goneIt()

        }
    }

    /**
     * Only hides the progress indicator; the empty group itself is toggled in stopRefreshing.
     */
    override fun showOrHideEmptyView() {
        showProgressBar(false)
    }

    /**
     * Each value is URL-encoded before substitution, e.g. a title "Best week" becomes
     * "Best%20week", so spaces or ampersands cannot break the query string.
     */
    override fun onShareVictory(victory: RedyVictory) {
        val sharedUrl =
            String.format(
                mShareVictoriesUrl,
                Uri.encode(victory.messageType.toString()),
                Uri.encode(victory.title.toString()),
                Uri.encode(RedyLocate.locale.toString())
            )
        ShareCompat.IntentBuilder.from(activity!!)
            .setType("text/plain")
            .setText(sharedUrl)
            .startChooser()
    }

    /**
     * Inner so it can reach getViewModel; the base listener decides when the list end is near and
     * then calls onLoadMore.
     */
    inner class VictoriesListener :
        pt.edp.redy.utils.EndlessRecyclerViewScrollListener(
            layoutManager
        ) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            getViewModel().loadNextPage()
        }
    }


    /**
     * Posting defers the change to a later pass of the UI thread, and the isInitialized checks
     * stop a callback that arrives before onCreateView from throwing; added victories scroll the
     * list to the top so they are visible.
     */
    override fun onVictoryChanged(shouldDelete: Boolean, victory: RedyVictory) {
        if (:: mRecyclerView.isInitialized) mRecyclerView.post {
            if (:: mAdapter.isInitialized)
                if (shouldDelete) mAdapter.removeVictory(victory)
                else {
                    mAdapter.addVictory(victory)
                    mRecyclerView.scrollToPosition(0)
                }
        }

    }

    override fun onHandleError(error: Throwable?) {
        mTopNavigator?.onHandleError(error)
    }

    override fun hideKeyboard() {
        mTopNavigator?.hideKeyboard()
    }

    override fun onBack() {
        mTopNavigator?.onBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    fun setIsReadyListener(listener: Consumer<Boolean>): VictoryFragment {
        this.isReadyListener = listener
        return this
    }

    /**
     * Placeholders are off and the initial load equals one page, e.g. pageSize 20 and pageDistance
     * 5 load 20 items at a time and prefetch when 5 items remain.
     */
    override fun getPagingConfig(pageSize: Int, pageDistance: Int): PagedList.Config {
        return PagedList.Config.Builder().setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize).setPrefetchDistance(pageDistance)
            .setEnablePlaceholders(false).build()
    }

    fun addVictory(victory: RedyVictory) {
        getViewModel().addVictory(victory)
    }

    /**
     * Calls made before the adapter exists are dropped, not queued.
     */
    override fun addData(victories: List<RedyVictory>) {
        if (::mAdapter.isInitialized) mAdapter.addData(victories)
    }

    override fun swapData(victories: List<RedyVictory>) {
        if (::mAdapter.isInitialized) mAdapter.swapData(victories)
    }

    /**
     * Unlike addData, this reads mAdapter and binding unchecked, so it must only run after
     * onCreateView.
     */
    override fun stopRefreshing() {

        // The ready listener fires only when at least one item is present and the fragment is
        // added.
        if (mAdapter.itemCount != 0 && isAdded) {
            if (isReadyListener != null) {
                isReadyListener?.accept(true)
            }
        }

        // Zero items swaps the list for the empty group; otherwise the list is shown and the
        // adapter refresh is posted.
        if (mAdapter.itemCount == 0) {
            binding.groupEmpty.visibility = View.VISIBLE
            binding.rvVictories.visibility = View.GONE
        } else {
            binding.groupEmpty.visibility = View.GONE
            binding.rvVictories.visibility = View.VISIBLE
            mRecyclerView.post { mAdapter.refresh() }
        }
    }

    /**
     * Fetched once and cached; context!! throws if the fragment is detached at first use.
     */
    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        synchronized(javaClass) {
            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            }
        }
        return mFirebaseAnalytics!!
    }

    @CallSuper
    protected fun gaTrack() {
        // An empty screen name from the subclass falls back to the runtime class name.
        var screenName = getAnalyticsScreenName()
        if (screenName.isEmpty()) {
            screenName = javaClass.simpleName
        }

        if (activity != null) {
            getFirebaseAnalytics().setCurrentScreen(activity!!, screenName, null /*class override*/)
        }
    }

    /**
     * Screen tracking runs each time the fragment becomes visible to the user, not once per
     * creation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            gaTrack()
        }
    }

}
