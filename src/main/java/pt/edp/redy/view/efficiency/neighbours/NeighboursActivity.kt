/*
 * Hosts a two-tab pager showing neighbours data by month and by year, with a coachmark laid over
 * it. onCreate sets up the toolbar, keeps both pages loaded and registers this activity as the tab
 * listener. onResume refreshes the first tab's font and the house subtitle. The coachmark goes
 * through the injected helper: handleCoachmark arms canShowCoachmark, and prepareCoachmark
 * attaches the dim hooks and sets hasSeenCoachmark when the coachmark finishes. The CoachmarkHost
 * overrides only forward to the Coachmarked ones. The first time the year tab is selected, that
 * fragment's current-item animation runs once.
 */
package pt.edp.redy.view.efficiency.neighbours

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityNeighboursBinding
import pt.edp.redy.domain.repository.NeighboursRepository
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragmentActivity
import pt.edp.redy.view.base.BaseFragmentAdapter
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper
import pt.edp.redy.view.base.coachmarks.Coachmarked
import pt.edp.redy.view.base.coachmarks.CoachmarkHost

class NeighboursActivity : BaseFragmentActivity<ActivityNeighboursBinding>(),
                           TabLayout.OnTabSelectedListener,
                           Coachmarked, CoachmarkHost {

    //<editor-fold desc="Coachmark">

    // set to true once the coachmark has finished
    internal val hasSeenCoachmark: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Built by NeighboursActivityCoachmarkModule, which passes this activity in as its context.
     */
    @Inject
    internal lateinit var mCoachmarkHelper: NeighboursActivityCoachmark

    //</editor-fold>

    @Inject
    lateinit var dispatch: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var neighboursRepository: NeighboursRepository

    /**
     * Guards onTabSelected so the year animation runs only on the first selection of that tab
     * while this activity instance lives.
     */
    private var hasAnimFirstItem = false
    /**
     * Only ever flips from false to true, in handleCoachmark; nothing here resets it.
     */
    var canShowCoachmark: Boolean = false
        get() {
            return field
        }

    @LayoutRes override fun getLayoutId() = R.layout.activity_neighbours

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // The limit equals the tab count (2), so the pager keeps both pages alive instead of
        // recreating them when the user switches tabs.
        viewDataBinding.viewpager.offscreenPageLimit = getFragmentTitles().size
        getPagerTabs().addOnTabSelectedListener(this)
    }
    override fun onResume() {
        super.onResume()
        // set font
        viewDataBinding.tablayout.setFont(getPagerTabs().getTabAt(0))

        // The subtitle names the default house only when there is more than one house. The !!
        // throws if defaultHouse returns null, so a default must exist whenever houses has two or
        // more entries.
        if (EdpRedyApplication.getStorageManagerInstance().houses.size > 1) {
            viewDataBinding.subtitle.showIt()
            viewDataBinding.subtitle.text = EdpRedyApplication.getStorageManagerInstance().houses.defaultHouse()!!.name
        } else {
            viewDataBinding.subtitle.goneIt()
        }
    }

    override fun dimView() {}
    override fun stopDimView() {}

    private fun setupToolbar() {
        setSupportActionBar(viewDataBinding.toolbar3)

        viewDataBinding.backButton.setOnClickListener { finish() }
    }

    /**
     * Order matters: index 0 is month and index 1 is year. This matches getFragmentTitles and the
     * position check in onTabSelected.
     */
    override fun getFragments(): Array<Fragment> =
        arrayOf(NeighboursByMonthFragment.newInstance(),
                NeighboursByYearFragment.newInstance())

    override fun getFragmentTitles(): Array<String> =
        arrayOf(getString(R.string.month), getString(R.string.year))

    override fun getFragmentViewPager(): ViewPager =
        viewDataBinding.viewpager
    override fun getPagerTabs(): TabLayout =
        viewDataBinding.tablayout
    override fun supportFragmentInjector(): AndroidInjector<Fragment> =
        dispatch
    override fun getAnalyticsScreenName(): String =
        ""
    /**
     * The start hook dims the view, and the finish hook marks hasSeenCoachmark true before
     * undimming. Both dim hooks are empty here, so only the flag has any effect.
     */
    override fun prepareCoachmark(): CoachmarkHelper<*> {
        return mCoachmarkHelper
            .setOnStartListener(Runnable { this.dimView() })
            .setOnFinishListener(Runnable {
                this.hasSeenCoachmark.value = true
                this.stopDimView() })
    }
    override fun handleCoachmark(hasSeen: Boolean) {
        // Passing true leaves the flag untouched, so a later call cannot disarm a coachmark that
        // is already armed.
        if (!hasSeen) canShowCoachmark = true
    }
    fun mightShowCoachmark(): Boolean = canShowCoachmark
    override fun getCoachmarkContainer(): ViewGroup {
        return viewDataBinding.layoutCoachmarkParent
    }

    // CoachmarkHost: the coachmark helper's names for the Coachmarked calls.
    override fun setCoachmarkVisible(show: Boolean) = handleCoachmark(show)

    override fun getContainer(): ViewGroup = getCoachmarkContainer()

    override fun getCoachmark(): CoachmarkHelper<*> = prepareCoachmark()

    /**
     * Position 1 is the year tab. The type check and hasAnimFirstItem together make the animation
     * fire at most once, and tabVal!! assumes the listener never receives a null tab.
     */
    override fun onTabSelected(tabVal: TabLayout.Tab?) {
        // run animation only on first entry on fragment
        if (tabVal!!.position == 1) {
            // The !! and the cast assume a BaseFragmentAdapter is installed on the pager before
            // any tab is selected.
            val pagerAdapter = getFragmentViewPager().adapter!! as BaseFragmentAdapter
            if (pagerAdapter.getItem(1) is NeighboursByYearFragment && !hasAnimFirstItem) {
                (pagerAdapter.getItem(1) as NeighboursByYearFragment).animCurrentItem()
                hasAnimFirstItem = true
            }
        }
    }

    override fun onTabUnselected(tabVal: TabLayout.Tab?) {}
    override fun onTabReselected(tabVal: TabLayout.Tab?) {}
}
