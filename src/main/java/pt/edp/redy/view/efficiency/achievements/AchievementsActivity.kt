/*
 * Shows a user's victories in a tabbed pager and routes new victories to the page for their kind.
 * There are tabs for production, consumption and saving, and the production tab exists only for
 * SelfConsumer and Producer contracts. The contract type from mAccountManager decides both the tab
 * titles and the fragment list, and the two must stay in step by index. Intent extras pick the
 * first tab, and victories from the publisher go to the view model. A one-time coachmark is shown
 * once a victories fragment reports ready. A spinning overlay added after the first layout follows
 * the loading observable.
 */
package pt.edp.redy.view.efficiency.achievements

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.functions.Consumer
import javax.inject.Inject
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.ActivityAchievementsBinding
import pt.edp.redy.domain.model.achievements.VictoriesState
import pt.edp.redy.domain.protocols.AccountManagerProtocol
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.pubsub.VictoriesPubSub
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictory
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.BaseFragmentAdapter
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.base.b.LoadingDelegate
import pt.edp.redy.view.base.loading.FragmentLoadingParent
import pt.edp.redy.view.base.coachmarks.CoachmarkHelper
import pt.edp.redy.view.base.coachmarks.Coachmarked
import pt.edp.redy.view.base.coachmarks.CoachmarkHost
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesFragment

class AchievementsActivity : BaseMVVMActivity<ActivityAchievementsBinding, AchievementsViewModel>(), HasSupportFragmentInjector, FragmentLoadingParent, Coachmarked, CoachmarkHost, AchievementsNavigator {

    /**
     * The state extra is used only when the intent also carries "VICTORY_LIST", which none of
     * these builders sets.
     */
    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, AchievementsActivity::class.java)
        }
        fun getStartIntent(context: Context, state: VictoriesState): Intent {
            return Intent(context, AchievementsActivity::class.java).putExtra("EXTRA_STATE", state as Parcelable)
        }

        fun getStartIntent(context: Context, tab: String): Intent {
            return Intent(context, AchievementsActivity::class.java).putExtra("EXTRA_TAB", tab)
        }
    }

    @Inject
    internal lateinit var mAchievementsViewModel: AchievementsViewModel

    @Inject
    lateinit var victoryPublisher: VictoriesPubSub

    @Inject
    lateinit var mCoachmark: AchievementsCoachmark

    @Inject
    lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var mAccountManager: AccountManagerProtocol

    @Inject
    lateinit var  useCaseGetRedyVictory: UseCaseGetRedyVictory

    private lateinit var adapter: BaseFragmentAdapter
    /**
     * Read once when the activity object is built. isReadyListener shows the coachmark only while
     * this is false, handleCoachmark reads it again, and handleVictoriesState can force it to
     * true.
     */
    private var shouldShowCoachmark = with(EdpRedyApplication.getStorageManagerInstance()) {
        isScopedFlagSet(EdpRedyApplication.getStorageManagerInstance().region)
    }

    /**
     * Becomes true only through handleCoachmark(false). isReadyListener needs it true to show the
     * coachmark and clears it afterwards, so each such call allows at most one showing.
     */
    private var skipCoachmark = false

    override fun getAnalyticsScreenName(): String {
        return "Achievements"
    }

    override fun getViewModel(): AchievementsViewModel {
        return mAchievementsViewModel
    }

    private val loadingDelegate = LoadingDelegate()

    override fun getLoadingObservable(): ObservableBoolean {
        return loadingDelegate.getLoadingObservable()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_achievements
    }

    override fun getBindingVariable(): Int {
        return R.layout.activity_achievements
    }

    /**
     * Shared by every victories fragment. The Boolean it receives is ignored: any ready signal
     * while both conditions hold shows the coachmark, then sets the region-scoped flag in storage.
     */
    private val isReadyListener = Consumer<Boolean> {
        if (skipCoachmark && !shouldShowCoachmark) {
            prepareCoachmark().show()
            skipCoachmark = false
            with(EdpRedyApplication.getStorageManagerInstance()){
                setRequiredFlag(EdpRedyApplication.getStorageManagerInstance().region, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before the base
        // class's onCreate can reach them, for example through getViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Writes the house id into the app-wide storage manager, so it also changes the house used
        // outside this screen.
        if (intent.hasExtra("HOUSE_ID")) {
            EdpRedyApplication.getStorageManagerInstance().houseId =intent.getStringExtra("HOUSE_ID")
        }
        // Needs viewDataBinding, so it must stay after super.onCreate.
        injectProgressIndicator(viewDataBinding)
        viewModel.useCaseGetRedyVictory = useCaseGetRedyVictory
        val fm = supportFragmentManager
        // Titles and fragments are built separately from the same contract type and must match by
        // position, so changing the order in one means changing the other.
        adapter =
            BaseFragmentAdapter(fm, getFragmentTitles(), getFragments())
        viewDataBinding.viewpager.adapter = adapter
        viewDataBinding.tablayout.setupWithViewPager(viewDataBinding.viewpager)
        // Tab indexes depend on whether a production tab sits at 0. For "savings", a Producer gets
        // tab 2 and another contract gets tab 1. For "production", tab 0 is selected, which is the
        // consumption tab when there is no production tab.
        if (intent.hasExtra("MESSAGE_TYPE")) {
            if (intent.getStringExtra("MESSAGE_TYPE") == "consumption") {
                viewDataBinding.tablayout.getTabAt(if (mayHaveProductionVictories(mAccountManager.contractType)) 1 else 0)?.select()
            }else if (intent.getStringExtra("MESSAGE_TYPE") == "production") {
                viewDataBinding.tablayout.getTabAt(0)?.select()
            }else if (intent.getStringExtra("MESSAGE_TYPE") == "savings") {
                when(mayHaveProductionVictories(mAccountManager.contractType)){
                    true ->{
                        viewDataBinding.tablayout.getTabAt(2)?.select()
                    }else -> {
                    viewDataBinding.tablayout.getTabAt(1)?.select()
                }
                }
            }
        }

        viewDataBinding.backButton.setOnClickListener { onBackPressed() }

        // Every published victory goes to viewModel.loadVictory. The view model then reaches the
        // add methods below through this activity as its navigator.
        victoryPublisher.subscribeToVictories (Consumer { message ->
            viewModel.loadVictory(message)
        })

        // Both extras must be present. The state then chooses the pager page, or blocks the
        // coachmark when it matches no known kind.
        if (intent.hasExtra("VICTORY_LIST") && intent.hasExtra("EXTRA_STATE")) {
            val state: VictoriesState = intent.getParcelableExtra<VictoriesState>("EXTRA_STATE")!!
            handleVictoriesState(state, mAccountManager.contractType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The subtitle appears only with two or more houses, and it shows the default house's
        // name.
        if (EdpRedyApplication.getStorageManagerInstance().houses.size > 1) {
            viewDataBinding.subtitle.showIt()
            viewDataBinding.subtitle.text =
                EdpRedyApplication.getStorageManagerInstance().houses.defaultHouse()!!.name
        } else {
            viewDataBinding.subtitle.goneIt()
        }
    }

    /**
     * The isInitialized guard turns calls made before onCreate builds the adapter into no-ops. A
     * victory with no matching fragment in the adapter is dropped.
     */
    override fun addConsumption(victory: RedyVictory) {
        if (this::adapter.isInitialized) {
            adapter.fragments.firstOrNull { it is ConsumptionVictoriesFragment }?.let {
                (it as ConsumptionVictoriesFragment).addVictory(victory)
            }
        }
    }

    /**
     * For contracts other than SelfConsumer and Producer there is no production fragment, so this
     * does nothing.
     */
    override fun addProduction(victory: RedyVictory) {
        if (this::adapter.isInitialized) {
            adapter.fragments.firstOrNull { it is ProductionVictoriesFragment }?.let {
                (it as ProductionVictoriesFragment).addVictory(victory)
            }
        }
    }

    override fun addSaving(victory: RedyVictory) {
        if (this::adapter.isInitialized) {
            adapter.fragments.firstOrNull { it is SavingVictoriesFragment }?.let {
                (it as SavingVictoriesFragment).addVictory(victory)
            }
        }
    }

    /**
     * Uses the same index layout as the MESSAGE_TYPE handling: production 0, consumption 1,
     * savings 2, or consumption 0, savings 1. Flags are checked in order, so consumption wins when
     * several are set. Without a production tab, a production-only state falls to else.
     */
    private fun handleVictoriesState(state: VictoriesState, accountType: UserSession.ContractType) {

        viewDataBinding.viewpager.apply {
            if (mayHaveProductionVictories(accountType)) {
                when {
                    state.isConsumption -> currentItem = 1
                    state.isProduction -> currentItem = 0
                    state.isSavings -> currentItem = 2
                    else -> shouldShowCoachmark = true
                }
            } else {
                when {
                    state.isConsumption -> currentItem = 0
                    state.isSavings -> currentItem = 1
                    else -> shouldShowCoachmark = true
                }
            }
        }
    }

    /**
     * Returns the adapter's fragment at the pager's current index.
     */
    val visibleFragment: Fragment get() {
        return mViewDataBinding.viewpager.run {
            (adapter as BaseFragmentAdapter).getItem(currentItem)
        }
    }

    /**
     * The same two contract types that getFragmentTitles and getFragments treat as having a
     * production tab.
     */
    private fun mayHaveProductionVictories(type: UserSession.ContractType) =
        type == UserSession.ContractType.SelfConsumer || type == UserSession.ContractType.Producer

    private fun getFragmentTitles(): Array<String> {
        val type = mAccountManager.contractType
        // Example: a Producer gets three titles (production, consumption, saving), and any other
        // type gets two.
        return when (type) {
            UserSession.ContractType.SelfConsumer, UserSession.ContractType.Producer ->
                arrayOf(R.string.production, R.string.consumption_label, R.string.saving)
                    .map { getString(it) }
                    .toTypedArray()
            else ->
                arrayOf(R.string.consumption_label, R.string.saving)
                    .map { getString(it) }
                    .toTypedArray()
        }
    }

    private fun getFragments(): Array<Fragment> {
        // Consumption then saving is the base order. Production, when added, is inserted in front
        // to match the titles.
        val list = mutableListOf<Fragment>(
            ConsumptionVictoriesFragment().setIsReadyListener(isReadyListener),
            SavingVictoriesFragment().setIsReadyListener(isReadyListener)
        )
        // Accounts that may produce energy get the production tab first
        when (mAccountManager.contractType) {
            // SelfConsumer and Producer take the same branch, which gives the order production,
            // consumption, saving.
            UserSession.ContractType.SelfConsumer ->
                list.add(0, ProductionVictoriesFragment().setIsReadyListener(isReadyListener))
            UserSession.ContractType.Producer ->
                list.add(0, ProductionVictoriesFragment().setIsReadyListener(isReadyListener))
            else -> {
            }
        }

        return list.toTypedArray()
    }

    /**
     * Configures and returns the same injected helper each time, anchored to the tab layout.
     */
    override fun prepareCoachmark(): CoachmarkHelper<*> {
        return mCoachmark
            .setContext(this)
            .setAnchorView(viewDataBinding.tablayout)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mFragmentInjector
    }

    override fun getCoachmarkContainer(): ViewGroup {
        return viewDataBinding.layoutCoachmarkContainer
    }

    // CoachmarkHost: the coachmark helper's names for the Coachmarked calls.
    override fun setCoachmarkVisible(show: Boolean) = handleCoachmark(show)

    /**
     * Same container as getCoachmarkContainer.
     */
    override fun getContainer(): ViewGroup = getCoachmarkContainer()

    /**
     * Same helper as prepareCoachmark, already configured with this activity and its tab layout.
     */
    override fun getCoachmark(): CoachmarkHelper<*> = prepareCoachmark()

    /**
     * hasSeen false arms the next ready signal to show the coachmark. Reading the stored flag
     * again also drops any true value that handleVictoriesState set.
     */
    override fun handleCoachmark(hasSeen: Boolean){
        skipCoachmark = !hasSeen
        shouldShowCoachmark = with(EdpRedyApplication.getStorageManagerInstance()){
            isScopedFlagSet(EdpRedyApplication.getStorageManagerInstance().region)
        }
    }


    /**
     * Changes the delegate's observable, which the overlay callback set up in
     * injectProgressIndicator watches.
     */
    override fun toggleLoading(isLoading: Boolean) {
        loadingDelegate.toggleLoading(isLoading)
    }

    fun injectProgressIndicator(binding: ViewDataBinding) {
        // The overlay is added only when the root is a ConstraintLayout; otherwise loading has no
        // overlay here.
        if (binding.root is ConstraintLayout) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the overlay is built on the first layout only; otherwise
                    // each layout pass would add another one.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val imageView = ImageView(this@AchievementsActivity)
                    imageView.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER
                        )
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@AchievementsActivity,
                            R.drawable.progress
                        )
                    )
                    // One full turn every 1000 ms, repeating without end, so the spinner keeps
                    // turning while loading is true.
                    val animator = ObjectAnimator.ofFloat(imageView, "rotation", 360f).setDuration(1000)
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.repeatMode = ObjectAnimator.RESTART
                    animator.repeatCount = ObjectAnimator.INFINITE
                    // Matches the animation to the loading state at the moment the overlay is
                    // built.
                    if (getLoadingObservable().get()) {
                        animator.start()
                    } else {
                        animator.pause()
                    }
                    // The size is read after layout, when measured sizes exist. The overlay keeps
                    // this size even if the root later changes size.
                    val width = binding.root.measuredWidth
                    val height = binding.root.measuredHeight

                    val layout = FrameLayout(this@AchievementsActivity)
                    layout.layoutParams = FrameLayout.LayoutParams(
                        width,
                        height,
                        Gravity.CENTER
                    )
                    layout.addView(imageView)
                    (binding.root as? ViewGroup)?.addView(layout)
                    // Hidden unless loading is already true, so the overlay does not cover the
                    // screen on first show.
                    layout.visibility = if (!getLoadingObservable().get()) View.GONE else View.VISIBLE
                    getLoadingObservable().addOnPropertyChangedCallback(object :
                        Observable.OnPropertyChangedCallback() {
                        // Each change shows or hides the overlay and starts or pauses the spinner.
                        // It also passes the state to showProgress.
                        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                            if (getLoadingObservable().get()) {
                                showProgress(true)
                                layout.visibility = View.VISIBLE
                                animator.start()
                            } else {
                                showProgress(false)
                                layout.visibility = View.GONE
                                animator.pause()
                            }
                        }

                    })
                }
            })

        }
    }
}
