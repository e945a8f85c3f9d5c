/*
 * Shows energy-efficiency tips in a tabbed pager whose pages and titles come from getFragments and
 * getFragmentTitles, currently a single Redy tips page. Extras on the launch intent drive setup:
 * HOUSE_ID is written to the shared storage manager, and selectTab or MESSAGE_TYPE choose the
 * starting tab. selectTab is applied in onCreate and again in onResumeFragments. Each resume
 * refreshes the subtitle from the stored houses, and dimView and stopDimView show and hide the
 * coachmark overlay.
 */
package pt.edp.redy.view.efficiency.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityTipsBinding
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragmentActivity
import pt.edp.redy.view.base.BaseFragmentAdapter
import pt.edp.redy.view.efficiency.redy.RedyTipsFragment

class TipsActivity : BaseFragmentActivity<ActivityTipsBinding>() {

    /**
     * Returned by supportFragmentInjector, so fragments hosted here are injected through Dagger's
     * dispatching injector.
     */
    @Inject
    internal lateinit var mFragmentDispatcher: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        if (intent.hasExtra("HOUSE_ID")) {
            EdpRedyApplication.getStorageManagerInstance().houseId = intent.getStringExtra("HOUSE_ID")
        }
        if (intent.hasExtra(ARC_SELECT_TAB))
            setCurrentPage(intent.getIntExtra(ARC_SELECT_TAB, 0))
        if (intent.hasExtra("MESSAGE_TYPE")) {
            // "redytips" selects the first tab and any other message type selects the second; the
            // safe call skips selection when that tab does not exist.
            if (intent.getStringExtra("MESSAGE_TYPE") == "redytips")
                viewDataBinding.tabLayout.getTabAt(0)?.select()
            else
                viewDataBinding.tabLayout.getTabAt(1)?.select()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        if (intent.hasExtra(ARC_SELECT_TAB))
            // The tab is selected again here once fragments have resumed. Because setupInitialTab
            // uses !!, selectTab must be a valid tab index, which with the single page means only
            // 0.
            setupInitialTab(intent.getIntExtra(ARC_SELECT_TAB, 0))
    }

    override fun onResume() {
        super.onResume()

        val preferences = EdpRedyApplication.getStorageManagerInstance()

        // The subtitle names the house only when more than one is stored. With two or more houses,
        // defaultHouse() must return non-null or the !! throws.
        if (preferences.houses.size > 1) {
            viewDataBinding.subtitle.showIt()
            val houses = EdpRedyApplication.getStorageManagerInstance().houses
            val defaultHouse = houses.defaultHouse()!!

            viewDataBinding.subtitle.text = defaultHouse.name
        } else {
            viewDataBinding.subtitle.goneIt()
        }
    }

    override fun getFragments(): Array<Fragment> {
        return arrayOf<Fragment>(RedyTipsFragment.newInstance())
    }

    override fun getFragmentTitles(): Array<String> {
        return arrayOf(getString(R.string.redy))
    }

    override fun getFragmentViewPager(): ViewPager {
        return viewDataBinding.viewPager
    }

    override fun getPagerTabs(): TabLayout {
        return viewDataBinding.tabLayout
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment>? {
        return mFragmentDispatcher
    }

    private fun setupToolbar() {
        setSupportActionBar(viewDataBinding.toolbar)
        viewDataBinding.backButton.setOnClickListener { finish() }
    }

    private fun setupInitialTab(position: Int) {
        viewDataBinding.tabLayout.getTabAt(position)!!.select()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_tips
    }

    override fun getAnalyticsScreenName(): String {
        return "Eficiência - Dicas"
    }

    override fun dimView() {
        viewDataBinding.coachmarkLayout.visibility = View.VISIBLE
    }

    override fun stopDimView() {
        viewDataBinding.coachmarkLayout.visibility = View.GONE
    }

    /**
     * Looks up the fragment for the pager's current page; the cast requires the pager's adapter to
     * be a BaseFragmentAdapter.
     */
    val visibleFragment: Fragment get() {
        val position = mViewDataBinding.viewPager.currentItem
        val adapter = mViewDataBinding.viewPager.adapter as BaseFragmentAdapter
        return adapter.getItem(position)
    }

    val menuViewId: Int
        get() = R.id.goto_efficiency_tips

    companion object {

        /**
         * Intent extra key holding the index of the tab to open, read in both onCreate and
         * onResumeFragments.
         */
        const val ARC_SELECT_TAB = "selectTab"


        fun getStartIntent(context: Context): Intent {
            return Intent(context, TipsActivity::class.java)
        }

        fun getStartIntent(context: Context, selectTab: Int): Intent {
            return Intent(context, TipsActivity::class.java).putExtra(ARC_SELECT_TAB, selectTab)
        }
    }
}
