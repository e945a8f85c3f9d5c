/*
 * Runs the home dashboard: a ViewPager of houses, and for the selected house a set of fragments
 * chosen by contract type. The cell tab uses a labels fragment plus a cell fragment, and the flow
 * tab uses a flow fragment. DashboardViewModel drives the screen through the HomeNavigator
 * callbacks. Those callbacks rebuild or patch a DashboardDataModel on an io thread, then tell the
 * fragments to redraw on the main thread. Fragments read the same model through
 * DataProvider.getData. Swiping to another house removes the current fragments and hands the new
 * index to the view model. The tab choice is saved in the view model as 0 for cells and 1 for
 * flow, and first-run coachmarks show until a per-region stored flag is set.
 */
package pt.edp.redy.view.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import dagger.android.AndroidInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.activity.base.MenuActivity
import pt.edp.redy.callbacks.DataProvider
import pt.edp.redy.domain.model.RedyUpdate
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseChangeHouse
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseRedyHasUpdates
import pt.edp.redy.domain.usecase.routines.UseCaseExecuteRoutine
import pt.edp.redy.domain.usecase.routines.UseCaseGetRoutines
import pt.edp.redy.fragment.base.BaseChartFragment
import pt.edp.redy.fragment.base.BaseFlowDashboardFragment
import pt.edp.redy.models.DTO.BatteryDataDTO
import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.utils.CustomPagerAdapter
import pt.edp.redy.utils.ViewUtils
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.hideIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.menu.BaseMenuViewModel
import pt.edp.redy.view.dashboard.base.BaseCellLabelsFragment
import pt.edp.redy.view.dashboard.cell.ControlCellFragment
import pt.edp.redy.view.dashboard.empty.EmptyStateFragment
import pt.edp.redy.view.dashboard.flow.ConsumerFlowDashboardFragment
import pt.edp.redy.view.dashboard.flow.ProducerFlowDashboardFragment
import pt.edp.redy.view.dashboard.flow.SelfConsumerFlowDashboardFragment
import pt.edp.redy.view.dashboard.cell.ConsumerCellFragment
import pt.edp.redy.view.dashboard.cell.ControlProfileFragment
import pt.edp.redy.view.dashboard.cell.ProducerCellFragment
import pt.edp.redy.view.dashboard.cell.SelfConsumerCellFragment
import pt.edp.redy.view.energy.consumption.ConsumptionEnergyChartActivity
import pt.edp.redy.view.energy.producer.ProductionEnergyChartActivity
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionEnergyChartActivity
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailActivity
import pt.edp.redy.view.mailbox.MailboxMenuActivity
import pt.edp.redy.view.utils.DeviceProblemActivity
import pt.edp.redy.view.widget.menu.MenuStateListener
import timber.log.Timber

class DashboardActivity : MenuActivity(), View.OnClickListener, ViewPager.OnPageChangeListener, HomeNavigator, DataProvider {

    /**
     * Set to supportFragmentManager in onCreate. Every transaction below dereferences it with !!,
     * so no transaction may run before onCreate.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Coachmark overlay views. fakeCell is the first step; proceedCoachmark swaps it for the menu,
     * mailbox and swipe hints, and a second call hides the whole overlay.
     */
    private var fakeCell: View? = null
    private var swipeCoachmark: View? = null
    private var handCoachmark: ImageView? = null
    private var fakeMailbox: View? = null
    private var fakeMenu: View? = null
    private var menuCoach: View? = null
    private var mailboxText: View? = null
    private var mRetryBtn: Button? = null
    /**
     * The cellFragmentHolder container. It is hidden while the side menu is open and brought to
     * the front after each loadCellFragment.
     */
    private var mainStage: FrameLayout? = null
    private var activityName: TextView? = null
    private var pageIndicatorView: PageIndicatorView? = null
    private var viewPager: ViewPager? = null
    /**
     * Rebuilt from scratch on every loadViewPager call.
     */
    private var customAdapter: CustomPagerAdapter? = null
    private var btnCell: Button? = null
    private var btnFlow: Button? = null
    private var btnMail: FrameLayout? = null

    /**
     * The cell/flow tab switch. It is shown only when the model has a device and both tabs are
     * allowed.
     */
    private var tabsViewHost: LinearLayout? = null

    /**
     * Replaced wholesale by initialLoad. It is patched in place by refreshModules, updateBox,
     * updateFromIOT and updateBatteryData, mostly from io threads.
     */
    private var mDashboardDataModel: DashboardDataModel? = null
    /**
     * Created empty in onCreate; any window in it that is still showing is dismissed in onDestroy.
     */
    private var popupWindows: MutableList<PopupWindow>? = null
    /**
     * These three fragment references are set together by loadCellFragment according to the
     * contract type. removeCellsFragment and removeFlowFragment null them, so every user must
     * null-check.
     */
    private var mCellLabelsFragment: BaseCellLabelsFragment? = null
    private var cellFragment: BaseChartFragment? = null

    private var mFlowDashboardFragment: BaseFlowDashboardFragment? = null

    /**
     * Filled by AndroidInjection.inject at the top of onCreate. prepareViewModel hands them to the
     * view model, so injection must come first.
     */
    @Inject internal lateinit var mRedyHasUpdatesUseCase: UseCaseRedyHasUpdates
    @Inject internal lateinit var useCaseGetReportAuthCredentials: UseCaseGetReportAuthCredentials
    @Inject internal lateinit var useCaseChangeHouse: UseCaseChangeHouse
    @Inject internal lateinit var useCaseGetRoutines: UseCaseGetRoutines
    @Inject internal lateinit var useCaseExecuteRoutine: UseCaseExecuteRoutine

    /**
     * Assigned in prepareViewModel during onCreate. onActivityResult and onRestart rely on it
     * being set by then.
     */
    private lateinit var mViewModel: DashboardViewModel

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun getScreenName(): String {
        // The same literal is sent as SOURCE_PARAM by launchProductionChart.
        return "Entrada"
    }

    override fun getCustomScreenName(): String {
        return "Entrada"
    }

    override fun getMenuItemId(): Int {
        return R.id.goto_dashboard
    }

    /**
     * Retries loading only when DeviceProblemActivity returns RESULT_OK with PARAM_NOT_TRY_AGAIN
     * set to true. A null Intent or a missing extra counts as false, so nothing happens in that
     * case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val tryAgain = data?.getBooleanExtra("PARAM_NOT_TRY_AGAIN", false) ?: false

        if (Activity.RESULT_OK == resultCode && requestCode == DeviceProblemActivity.REQUEST_CODE && tryAgain) {
            mViewModel.tryAgain()
        }
    }

    /**
     * ViewModelProviders.of(this) returns the same DashboardViewModel across configuration
     * changes. The setters below therefore rewire each new activity instance as navigator and hand
     * over freshly injected use cases.
     */
    private fun prepareViewModel() {
        mViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        mViewModel.observeLifecycle(this)
        mViewModel.setNavigator(this)
        mViewModel.setUseCaseRedyHasUpdates(mRedyHasUpdatesUseCase)
        mViewModel.setUseCaseGetRoutines(useCaseGetRoutines)
        mViewModel.setUseCaseExecuteRoutine(useCaseExecuteRoutine)
        mViewModel.useCaseChangeHouse = useCaseChangeHouse
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so the lateinit use cases exist when
        // prepareViewModel reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Restore state members from saved instance
        restoreSavedInstance(savedInstanceState)

        prepareViewModel()

        // A placeholder model, so getData works before initialLoad swaps in a populated one.
        mDashboardDataModel = DashboardDataModel()

        fragmentManager = supportFragmentManager

        popupWindows = ArrayList()

        // iniViews must come before initCoachmarks, because initCoachmarks reads fakeMenu's layout
        // params.
        iniViews()
        initCoachmarks()

        if (intent.hasExtra("REPORT_ERROR") && intent.getBooleanExtra("REPORT_ERROR", false)) {
            showMessageDialogByResId(R.string.error_has_ocurred, R.string.error_no_house)
        }

        // IoT setup starts only after the view model, data model and views exist, because the
        // navigator callbacks and the module observer below use all three. Null modules from the
        // LiveData are ignored.
        mViewModel.initIot(configureSurvey())

        mViewModel.moduleLiveData.observe(this, Observer { module ->
            if (module != null) {
                updateFromIOT(module)
            }
        })
    }

    override fun onBackPressed() {
        // Setting the static StartActivity.isLast to true marks the back exit. Every other
        // navigation in this class sets it to false.
        StartActivity.isLast = true
        finish()
        super.onBackPressed()
    }

    private fun iniViews() {
        fakeCell = findViewById(R.id.cellFake)
        fakeMenu = findViewById(R.id.menuButtonFake)
        menuCoach = findViewById(R.id.menucoach)
        fakeMailbox = findViewById(R.id.mailboxcoach)
        mailboxText = findViewById(R.id.mailboxText)
        swipeCoachmark = findViewById(R.id.changeHouseCoachmark)
        handCoachmark = findViewById(R.id.iv_hand)
        mainStage = findViewById(R.id.cellFragmentHolder)
        activityName = findViewById(R.id.activity_name)
        activityName?.bringToFront()

        // The page indicator is kept gone. Swiping between houses is still handled through
        // onPageSelected.
        pageIndicatorView = findViewById(R.id.pageIndicatorView)
        pageIndicatorView?.goneIt()
        viewPager = findViewById(R.id.viewPager)
        tabsViewHost = findViewById(R.id.activity_switch)
        btnCell = findViewById(R.id.btn_cell)
        btnFlow = findViewById(R.id.btn_flow)
        btnMail = findViewById(R.id.frameLayout)
        btnFlow?.setOnClickListener(this)
        btnCell?.setOnClickListener(this)
        btnMail?.setOnClickListener(this)
        // The layout must contain viewPager, because the !! throws otherwise.
        viewPager!!.addOnPageChangeListener(this)
        findViewById<View>(R.id.menuButton).setOnClickListener { redyMenu?.toggleMenu() }
        // While the side menu is open, the fragment stage is hidden so it does not draw over the
        // menu.
        redyMenu?.setMenuActionListener(object : MenuStateListener {
            override fun onOpen() = onMenuShow()
            override fun onClose() = onMenuClose()
        })
        pageIndicatorView?.bringToFront()
    }

    override fun onDestroy() {
        // Static flag read by DashboardRefresher. It is set before teardown so refreshing stops
        // with this screen.
        DashboardRefresher.isStopped = true
        if (popupWindows != null) {
            // Popups still showing are dismissed while the activity window exists; Android reports
            // a leaked window otherwise.
            for (window in popupWindows!!) {
                if (window.isShowing) {
                    window.dismiss()
                }
            }
        }
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads on each return from a stopped state, for example after leaving a chart or detail
        // screen.
        mViewModel.tryAgain()
    }

    // Called through the RedyMenu's state listener (set in iniViews).
    fun onMenuShow() {
        mainStage?.hideIt()
    }

    fun onMenuClose() {
        mainStage?.showIt()
    }

    // MenuActivity has no message counter; this screen keeps its own.
    private fun hideLoading() = setProgressVisible(false)

    /**
     * Hides the unread badge after the mailbox is opened from onClick.
     */
    private fun clearMessageCounter() {
        findViewById<View>(R.id.message_counter)?.goneIt()
    }

    /**
     * Builds the pager from houses, but looks the selected position up in mViewModel.houses, so
     * the two lists must share the same order. Setting currentItem to the page already shown does
     * not fire onPageSelected. A fresh adapter starts at 0, so position 0 is dispatched by hand.
     * Example: with three houses and the current one at index 2, the pager fires
     * onPageSelected(2); at index 0 the direct call does it.
     */
    override fun loadViewPager(houses: List<House>) {
        customAdapter = null
        customAdapter = CustomPagerAdapter(this, houses)
        viewPager!!.adapter = customAdapter!!
        val houseList = mViewModel.houses
        val position = houseList.indexOf(mViewModel.house)
        viewPager!!.currentItem = position
        if (houses.isNotEmpty() && position == 0) {
            onPageSelected(0)
        }
    }

    override fun loadHouseByPosition(position: Int) {
        // When position differs from the current page, ViewPager calls onPageSelected, which tears
        // down the fragments and switches house.
        viewPager?.currentItem = position
    }

    override fun loading(flag: Boolean) {
        setProgressVisible(flag)
    }

    override fun showAppUpdateDialog(hasUpdates: RedyUpdate) {
        showPopup(hasUpdates.updatesCount, true, findViewById(R.id.root))
    }

    override fun updateControlProfileLabels(device: Module?) {
        // The cast holds because loadCellFragment pairs ControlCellFragment only with
        // ControlProfileFragment, in the ControlProfile branch. Changing that pairing breaks
        // this cast.
        if (cellFragment is ControlCellFragment) {
            (mCellLabelsFragment as ControlProfileFragment).onDataReceived(device)
        }
    }

    override fun getVisibleTabId(): Int {
        // 0 means the cell tab and 1 the flow tab, matching the saveTabSelection calls in this
        // class.
        return mViewModel.getTabSelection()
    }

    @SuppressLint("CheckResult")
    override fun initialLoad(modules: List<Module>?, devices: List<Device>?, showNoDeviceView: Boolean) {
        // Runs on an io thread. A brand-new model is built and a null module list becomes an empty
        // one. loadCellFragment also runs here, which is why it routes its view work through
        // runOnUiThread.
        Single.fromCallable {
            mDashboardDataModel = DashboardDataModel()

            if (modules != null) {
                mDashboardDataModel!!.initModuleList(modules.toList(), devices)
            } else {
                mDashboardDataModel!!.initModuleList(emptyList(), devices)
            }

            loadCellFragment()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    hideLoading()
                    loading(false)
                }
    }

    @SuppressLint("CheckResult")
    override fun refreshModules(list: List<Module>, devices: List<Device>?) {
        // Refills the existing model without recreating fragments. If the model is null the safe
        // call does nothing.
        Single.fromCallable {
            mDashboardDataModel?.initModuleList(list, devices)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only after the new module list is in place does the cell fragment reload its
                    // chart from it.
                    mRetryBtn?.isEnabled = true
                    cellFragment?.loadChartData()
                    loading(false)
                }
    }

    @SuppressLint("CheckResult")
    override fun updateBox(devices: List<Device>?) {
        Single.fromCallable {
            // Replaces only the device list. The modules and fragments stay as they are, and the
            // cell chart reloads afterwards on the main thread.
            mDashboardDataModel?.setDevices(devices)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    cellFragment?.loadChartData()
                }
    }

    override fun noHouses() {
        Timber.e("No houses!")
        showMessageDialog(getString(R.string.app_name), getString(R.string.error_no_house))
    }

    override fun showGetDevicesError() {
        // DeviceProblemActivity reports back through onActivityResult, which may call tryAgain.
        StartActivity.isLast = false
        DeviceProblemActivity.start(this)
    }

    override fun showBannerForNonInitializedHouse() {
        // Stores the same per-region flag that validateCoachmarks checks, so the coachmarks do not
        // appear for this region after the welcome dialog.
        EdpRedyApplication.getStorageManagerInstance().setStoredFlag(EdpRedyApplication.getStorageManagerInstance().region, true)
        loadCellFragment()
        // The progress overlay stays up while the non-cancelable welcome dialog is shown.
        setProgressVisible(true)
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.welcome_message_title))
                .setMessage(getString(R.string.welcome_message_description))
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * Creates new fragment instances every call; the old ones must already be removed, as
     * onPageSelected and changeFromFlowTab do. Producer and MicroGeneration get the same set, and
     * so do SelfConsumer and SelfConsumerBattery. ControlProfile is the only type paired with
     * ControlCellFragment and ControlProfileFragment, and any other type falls back to the
     * consumer set. This may run on an io thread (from initialLoad), so view changes are posted to
     * the UI thread.
     */
    override fun loadCellFragment() {
        val house = mViewModel.house
        val contractType = mViewModel.viewType()

        when (contractType) {
            UserSession.ContractType.Consumer -> {
                mCellLabelsFragment = ConsumerCellFragment()
                cellFragment = EmptyStateFragment()
                mFlowDashboardFragment = ConsumerFlowDashboardFragment()
            }
            UserSession.ContractType.Producer -> {
                mFlowDashboardFragment = ProducerFlowDashboardFragment()
                mCellLabelsFragment = ProducerCellFragment()
                cellFragment = EmptyStateFragment()
            }
            UserSession.ContractType.MicroGeneration -> {
                mFlowDashboardFragment = ProducerFlowDashboardFragment()
                mCellLabelsFragment = ProducerCellFragment()
                cellFragment = EmptyStateFragment()
            }
            UserSession.ContractType.SelfConsumer -> {
                mCellLabelsFragment = SelfConsumerCellFragment()
                mFlowDashboardFragment = SelfConsumerFlowDashboardFragment()
                cellFragment = EmptyStateFragment()
            }
            UserSession.ContractType.SelfConsumerBattery -> {
                mCellLabelsFragment = SelfConsumerCellFragment()
                mFlowDashboardFragment = SelfConsumerFlowDashboardFragment()
                cellFragment = EmptyStateFragment()
            }
            UserSession.ContractType.ControlProfile -> {
                mCellLabelsFragment = ControlProfileFragment()
                mFlowDashboardFragment = ConsumerFlowDashboardFragment()
                cellFragment = ControlCellFragment()
            }
            else -> {
                mCellLabelsFragment = ConsumerCellFragment()
                cellFragment = EmptyStateFragment()
                mFlowDashboardFragment = ConsumerFlowDashboardFragment()
            }
        }

        // canHandlerFlowsAndCells returns true in this class, which selects the tab path. The else
        // branch would hide the tabs and place the labels and cell fragments directly.
        if (canHandlerFlowsAndCells()) {
            loadForTabUser(house)
        } else {
            runOnUiThread { tabsViewHost?.goneIt() }
            replaceStageFragment()
            replaceCellFragment(house)
        }

        runOnUiThread { mainStage?.bringToFront() }
    }

    // Shows either the flow tab only or the cell/flow tabs, depending on the house settings
    private fun loadForTabUser(house: House) {
        // Both values are read before posting to the UI thread. defTab is the house's saved tab: 1
        // opens flow and any other value opens cells.
        val hasDevice = mDashboardDataModel?.hasDevice() ?: false
        val defTab = mViewModel.getTabSelectionForHouse(house)
        if (mViewModel.onlyShowFlowScreen()) {
            runOnUiThread {
                tabsViewHost?.goneIt()
                loadFlowStageFragment()
            }
        } else {
            runOnUiThread {
                validateCoachmarks()
                // Without a device the tabs are left in whatever visibility they already had.
                if (hasDevice) {
                    tabsViewHost?.showIt()
                }

                if (defTab == 1) {
                    selectFlowButton()
                    loadFlowStageFragment()
                } else {
                    selectCellButton()
                    loadCellStageFragment(house)
                }

                tabsViewHost?.bringToFront()
            }
        }
    }

    private fun loadFlowStageFragment() {
        // Saving 1 first makes getVisibleTabId and onClick treat flow as the current tab.
        // removeCellsFragment then nulls the cell references before the flow fragment is placed.
        mViewModel.saveTabSelection(1)
        selectFlowButton()
        removeCellsFragment()
        replaceFlowStageFragment(mViewModel.house)
    }

    private fun loadCellStageFragment(house: House) {
        // Two separate transactions are committed from a new thread. The labels go into
        // cellFragmentHolder and the cell fragment into the container whose id is house.sortIndex.
        // The !! reads happen when the thread runs, so both fields must still be set at that
        // moment.
        val thread = Thread(Runnable {
            var transaction: FragmentTransaction

            transaction = fragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(R.id.cellFragmentHolder, mCellLabelsFragment!!, "labels_cell_fragment")
            transaction.commit()

            transaction = fragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(house.sortIndex, cellFragment!!, "cell_fragment")
            transaction.commit()
        })
        thread.start()
    }

    override fun showDetails(module: Module?) {
        // Only modules the view model can match in its own list open anything. The matched copy is
        // serialized with the application's Gson and passed as DEVICE_PARAM.
        val found = mViewModel.getModuleFromList(module)
        if (found != null) {
            StartActivity.isLast = false
            val json = EdpRedyApplication.getInstance().gson.toJson(found)
            // HVAC modules open the AC screen and modules without the METERING capability open the
            // no-power screen. All others open DeviceDetailActivity for a result under
            // editRequestCode. onActivityResult only acts on DeviceProblemActivity's code.
            if (found.isHvac()) {
                val intent = Intent(this, ACDeviceDetailActivity::class.java)
                intent.putExtra("DEVICE_PARAM", json)
                startActivity(intent)
            } else if (!found.hasCapability(DeviceType.METERING.value)) {
                NoPowerDeviceDetailActivity.start(this, json)
            } else {
                val intent = Intent(this, DeviceDetailActivity::class.java)
                intent.putExtra("DEVICE_PARAM", json)
                startActivityForResult(intent, DeviceDetailActivity.editRequestCode)
            }
        }
    }

    override fun getData(): DashboardDataModel {
        // This throws if the model is null. It is non-null after onCreate.
        return mDashboardDataModel!!
    }

    override fun getModel(): DashboardDataModel = getData()

    /**
     * Size of the model's non-production module list, recomputed on every call from whichever
     * model is current.
     */
    override fun getCount(): Int = getData().getNonProductionModules().size

    // Cell events (from the libGDX render thread): a device opens its details, the cycled-out
    // device fills the control-profile labels, a tap with no devices shows the empty toast, the
    // overlay buttons open the production chart and the ring the consumption chart.
    override fun onDeviceSelected(device: Module) = showDetails(device)

    /**
     * Label updates touch views, so the call is posted to the UI thread.
     */
    override fun onDeviceDeselected(device: Module) = runOnUiThread { updateControlProfileLabels(device) }

    override fun onPanelOpened() = showEmptyDevicesToast()

    override fun onActivate() = launchProductionChart()

    override fun onDeactivate() = launchConsumptionChart()

    /**
     * Does nothing without a smart meter. A SelfConsumerCellFragment as labels selects the
     * self-consumption chart; every other labels type gets the consumption chart. The launch is
     * posted to the UI thread because the caller may be off it.
     */
    override fun launchConsumptionChart() {
        if (mDashboardDataModel != null) {
            val hasSmartMeter = mDashboardDataModel!!.hasSmartMeter()
            if (hasSmartMeter) {
                runOnUiThread {
                    StartActivity.isLast = false
                    val intent = if (mCellLabelsFragment is SelfConsumerCellFragment) {
                        Intent(this@DashboardActivity, SelfConsumptionEnergyChartActivity::class.java)
                    } else {
                        Intent(this@DashboardActivity, ConsumptionEnergyChartActivity::class.java)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Uses the same smart-meter gate as launchConsumptionChart. Self-consumer houses get the same
     * self-consumption chart for both overlay actions, and other houses get the production chart
     * tagged with SOURCE_PARAM "Entrada".
     */
    override fun launchProductionChart() {
        if (mDashboardDataModel != null) {
            val hasSmartMeter = mDashboardDataModel!!.hasSmartMeter()
            if (hasSmartMeter) {
                runOnUiThread {
                    StartActivity.isLast = false
                    if (mCellLabelsFragment is SelfConsumerCellFragment) {
                        val intent = Intent(this@DashboardActivity, SelfConsumptionEnergyChartActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@DashboardActivity, ProductionEnergyChartActivity::class.java)
                        intent.putExtra("SOURCE_PARAM", "Entrada")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun refreshRoutines() {
        mViewModel.loadRoutines()
    }

    override fun onLoadRoutines(routines: List<Routine>) {
        // Both fragments get the list; either may be null after a tab change or house swipe, and
        // is then skipped.
        mCellLabelsFragment?.updateRoutines(routines)
        mFlowDashboardFragment?.updateRoutines(routines)
    }

    override fun executeRoutine(routine: Routine) {
        mViewModel.executeRoutine(routine)
    }

    override fun onRoutineExecuted(routine: Routine, success: Boolean) {
        // Only the stage on screen has its chips; the other tab's fragment may exist unattached.
        mCellLabelsFragment?.takeIf { it.isReady() }?.onRoutineExecuted(routine, success)
        mFlowDashboardFragment?.takeIf { it.isReady() }?.onRoutineExecuted(routine, success)
    }

    /**
     * Called by the view model to set the header text.
     */
    override fun updateTitle(title: String) {
        activityName?.text = title
    }

    /**
     * Pushes the current model to both fragments and then sets tab visibility. The tabs are shown
     * only when the model has a device and both tabs are allowed. getData throws if the model is
     * null.
     */
    fun updateDeviceConnectionVisibility() {
        mCellLabelsFragment?.updateViews(getData())
        mFlowDashboardFragment?.updateViews(getData())

        if (getData().hasDevice()) {
            if (canHandlerFlowsAndCells()) {
                tabsViewHost?.showIt()
            } else {
                tabsViewHost?.goneIt()
            }
        } else {
            tabsViewHost?.goneIt()
        }
    }

    @SuppressLint("CheckResult")
    private fun updateFromIOT(module: Module) {
        // Merges one module update on an io thread. A ControlCellFragment gets the negation of
        // allModulesOffline, which is false only when every module is offline. Any cell fragment
        // then reapplies its data-source settings on the same thread.
        Single.fromCallable {
            mDashboardDataModel?.updateModule(module)

            if (cellFragment != null) {
                if (cellFragment is ControlCellFragment) {
                    (cellFragment as ControlCellFragment).setOfflineMode(!getData().allModulesOffline())
                }
                cellFragment?.applyDataSourceSettings()
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Fragment refreshes run on the main thread once the model holds the merged
                    // module.
                    if (mCellLabelsFragment != null) {
                        mCellLabelsFragment?.refreshData(mDashboardDataModel)
                    }
                    if (mFlowDashboardFragment != null) {
                        mFlowDashboardFragment?.refreshData(mDashboardDataModel)
                    }
                }
    }

    override fun updateBatteryData(batteryDataDTO: BatteryDataDTO?) {
        // The battery data is stored even when no fragment will show it now, so
        // replaceFlowStageFragment can push it to a later flow fragment.
        mDashboardDataModel?.batteryData = batteryDataDTO
        runOnUiThread {
            if (mCellLabelsFragment != null) {
                // Only ready self-consumer fragments take battery data. Other contract types and
                // fragments not yet ready are skipped.
                if (mCellLabelsFragment!!.isReady() && mCellLabelsFragment is SelfConsumerCellFragment) {
                    mCellLabelsFragment?.updateBatteryData(mDashboardDataModel)
                }
            }

            if (mFlowDashboardFragment != null) {
                if (mFlowDashboardFragment!!.isReady() && mFlowDashboardFragment is SelfConsumerFlowDashboardFragment) {
                    mFlowDashboardFragment?.updateBatteryData(mDashboardDataModel)
                }
            }
        }
    }

    fun reload() {
        // Public entry to the view model's retry, for callers outside this class.
        mViewModel.tryAgain()
    }

    fun isTabbedUser(): Boolean {
        // An only-flow house never gets tabs. Otherwise the answer is canHandlerFlowsAndCells,
        // which is true here.
        if (mViewModel.onlyShowFlowScreen()) {
            return false
        }

        return canHandlerFlowsAndCells()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Fragments of the previous house are removed and their references nulled before the view
        // model learns the new index.
        removeCellsFragment()
        removeFlowFragment()
        mViewModel.houseChanged(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Transactions are committed only while resumed, because committing after state is saved
     * throws. The references are nulled either way, so a fragment skipped while not resumed stays
     * attached but is no longer tracked here.
     */
    private fun removeCellsFragment() {

        var transaction: FragmentTransaction
        if (mCellLabelsFragment != null) {
            if (isResumed) {
                transaction = fragmentManager!!.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                transaction.remove(mCellLabelsFragment!!)
                transaction.commit()
            }

        }

        if (cellFragment != null) {
            if (isResumed) {
                transaction = fragmentManager!!.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                transaction.remove(cellFragment!!)
                transaction.commit()
            }
        }

        mCellLabelsFragment = null
        cellFragment = null
    }

    private fun removeFlowFragment() {
        val transaction: FragmentTransaction
        // Uses the same resumed-only commit and unconditional nulling as removeCellsFragment.
        if (mFlowDashboardFragment != null && isResumed) {
            transaction = fragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.remove(mFlowDashboardFragment!!).commit()
        }

        mFlowDashboardFragment = null
    }

    /**
     * If the activity is not resumed the labels are simply not placed; nothing retries later.
     */
    private fun replaceStageFragment() {
        if (mCellLabelsFragment == null) {
            return
        }
        if (isResumed) {
            val transaction: FragmentTransaction
            transaction = fragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(R.id.cellFragmentHolder, mCellLabelsFragment!!, "labels_cell_fragment")
            transaction.commit()
        }
    }

    private fun replaceCellFragment(house: House) {
        if (cellFragment == null) {
            return
        }
        if (isResumed) {
            val transaction: FragmentTransaction
            transaction = fragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.replace(house.sortIndex, cellFragment!!, "cell_fragment")
            transaction.commit()
        }
    }

    /**
     * The transaction is committed on a new thread. Because commit is asynchronous, isReady may
     * still be false when the UI-thread check runs. In that case no battery data is pushed here
     * and it arrives through a later updateBatteryData.
     */
    private fun replaceFlowStageFragment(house: House) {
        if (mFlowDashboardFragment == null) {
            return
        }
        val thread = Thread(Runnable {
            if (isResumed) {
                val transaction: FragmentTransaction
                transaction = fragmentManager!!.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                transaction.replace(house.sortIndex, mFlowDashboardFragment!!, "labels_flow_fragment")
                transaction.commit()
                runOnUiThread {
                    if (mFlowDashboardFragment != null) {
                        if (mFlowDashboardFragment!!.isReady() && isResumed) {
                            mFlowDashboardFragment?.updateBatteryData(mDashboardDataModel)
                        }
                    }
                }
            }
        })
        thread.start()
    }

    /**
     * Only works while a flow fragment exists and the activity is resumed. Otherwise the cell
     * click still saves tab 0 and highlights the button, but nothing is swapped.
     */
    private fun changeFromFlowTab() {
        if (mFlowDashboardFragment != null && isResumed) {
            val thread = Thread(Runnable {
                val transaction: FragmentTransaction
                transaction = fragmentManager!!.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                transaction.remove(mFlowDashboardFragment!!).commit()
                mFlowDashboardFragment = null

                runOnUiThread {
                    // loadCellFragment rebuilds all three fragments, including a fresh unattached
                    // flow fragment. It then follows the saved tab, which onClick has already set
                    // to 0.
                    loadCellFragment()

                    // The labels are refreshed 500 ms after the rebuild, once the new fragment has
                    // had time to attach.
                    Handler().postDelayed({
                        if (mCellLabelsFragment != null) {
                            mCellLabelsFragment?.refreshData(getData())
                        }
                    }, 500)
                }
            })
            thread.start()
        }
    }

    override fun onClick(v: View?) {
        // The !! means a null view throws. performClickAndHideTabs passes btnFlow, which is
        // non-null after iniViews.
        val id = v!!.id
        if (btnCell != null && id == btnCell!!.id) {
            // Clicks on the tab already selected are ignored, so the fragments are not rebuilt.
            if (mViewModel.getTabSelection() != 0) {
                mViewModel.saveTabSelection(0)
                StartActivity.isLast = false
                selectCellButton()
                changeFromFlowTab()
            }
        } else if (btnFlow != null && id == btnFlow!!.id) {
            if (mViewModel.getTabSelection() != 1) {
                // Performs the same steps as loadFlowStageFragment.
                mViewModel.saveTabSelection(1)
                selectFlowButton()
                removeCellsFragment()
                replaceFlowStageFragment(mViewModel.house)
            }
        } else if (btnMail != null && id == btnMail!!.id) {
            val i = Intent(this, MailboxMenuActivity::class.java)
            StartActivity.isLast = false
            startActivity(i)
            // The badge is cleared locally as soon as the mailbox opens.
            clearMessageCounter()
        }
    }

    /**
     * The selected tab gets the tomato background with white text, and the other tab becomes
     * transparent with black text.
     */
    private fun selectCellButton() {
        btnCell?.setBackgroundColor(ContextCompat.getColor(this, R.color.tomato))
        btnCell?.setTextColor(Color.WHITE)

        btnFlow?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        btnFlow?.setTextColor(Color.BLACK)
    }

    private fun selectFlowButton() {
        btnFlow?.setBackgroundColor(ContextCompat.getColor(this, R.color.tomato))
        btnFlow?.setTextColor(Color.WHITE)

        btnCell?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        btnCell?.setTextColor(Color.BLACK)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The static flag is saved so it survives process recreation. restoreSavedInstance reads
        // it back in onCreate, and a missing key gives false.
        outState.putBoolean(EXTRA_HAS_SHOWN_CHARACTERIZATION_POPUP, EdpRedyApplication.hasShownCharacterizationPopup)
        super.onSaveInstanceState(outState)
    }

    private fun restoreSavedInstance(inState: Bundle?) {
        if (inState == null) {
            return
        }

        EdpRedyApplication.hasShownCharacterizationPopup = inState.getBoolean(EXTRA_HAS_SHOWN_CHARACTERIZATION_POPUP, false)
    }

    /**
     * Works in two steps. While fakeCell is visible, it is swapped for the menu and mailbox hints,
     * and the swipe hint with its animated hand shows only for more than one house. The next call
     * stores the per-region flag and hides fakeCell's parent overlay.
     */
    fun <VM : BaseMenuViewModel<*>> proceedCoachmark(view: View) {
        if (fakeCell != null && fakeCell!!.visibility == View.VISIBLE) {
            fakeCell?.goneIt()

            fakeMenu?.showIt()
            menuCoach?.showIt()
            fakeMailbox?.showIt()
            mailboxText?.showIt()

            if (mViewModel.houses.size > 1) {
                swipeCoachmark?.showIt()
                ViewUtils.animateHorizontally(handCoachmark, 0f, .8f)
            }
        } else {
            EdpRedyApplication.getStorageManagerInstance().setStoredFlag(EdpRedyApplication.getStorageManagerInstance().region, true)

            (fakeCell?.parent as View).goneIt()
        }
    }

    private fun initCoachmarks() {
        // When legacyPadding is positive, the fake menu's top margin grows by that amount; for
        // example, 24 adds 24 to topMargin. The layout params must be CoordinatorLayout params or
        // the cast throws.
        val extraPadding = legacyPadding
        if (extraPadding > 0) {
            val params = fakeMenu?.layoutParams as CoordinatorLayout.LayoutParams
            params.setMargins(params.leftMargin, params.topMargin + extraPadding, params.rightMargin, params.bottomMargin)
            fakeMenu?.layoutParams = params
        }
    }

    private fun validateCoachmarks() {
        // The overlay appears only while no flag is stored for the current region. The flag is set
        // by proceedCoachmark or showBannerForNonInitializedHouse.
        if (!EdpRedyApplication.getStorageManagerInstance().isPreferenceSet(EdpRedyApplication.getStorageManagerInstance().region)) {
            fakeCell?.showIt()
            (fakeCell?.parent as View).showIt()
        }
    }

    fun performClickAndHideTabs() {
        // Goes through onClick, so the flow switch runs only if flow is not already selected. The
        // tabs are hidden in every case.
        onClick(btnFlow)
        tabsViewHost?.goneIt()
    }

    fun canHandlerFlowsAndCells(): Boolean {
        // Unconditionally true here. The else branches in loadCellFragment and
        // updateDeviceConnectionVisibility depend on this value.
        return true
    }

    override fun exit() {

    }

    override fun showEmptyDevicesToast() {

    }

    companion object {
        /**
         * Bundle key for the characterization-popup flag, written in onSaveInstanceState and read
         * in restoreSavedInstance.
         */
        private const val EXTRA_HAS_SHOWN_CHARACTERIZATION_POPUP = "EXTRA_HAS_SHOWN_CHARACTERIZATION_POPUP"
    }

}
