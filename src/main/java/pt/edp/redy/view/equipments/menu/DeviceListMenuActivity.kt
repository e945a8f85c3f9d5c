/*
 * Runs the device list screen: a tabbed ViewPager of device-list fragments, plus offline,
 * progress, empty and error views, all switched through DeviceListMenuNavigator callbacks and
 * backed by the injected DeviceListMenuViewModel. Fragments arrive one at a time through
 * loadFragment, which appends each fragment and its tab title to two parallel lists.
 * setupViewPager then builds the adapter from those lists. Before a reload, clearFragments empties
 * both lists, removes the fragment manager's fragments and remembers the selected tab so the next
 * setupViewPager can restore it. Edited devices returned by detail screens are pushed to every
 * DeviceListFragment through updateModule.
 */
package pt.edp.redy.view.equipments.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.blissapplications.android.views.ButtonPlus
import com.blissapplications.android.views.TextViewPlus
import dagger.android.AndroidInjector
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityDeviceListMenuBinding
import pt.edp.redy.activity.SplashActivity
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.getContactsBasedOnServiceProvider
import pt.edp.redy.utils.extensions.goneIt
import pt.edp.redy.utils.extensions.showIt
import pt.edp.redy.view.base.menu.BaseMenuActivity
import pt.edp.redy.view.equipments.detail.ac.ACDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.nopowerdevice.NoPowerDeviceDetailActivity
import pt.edp.redy.view.equipments.detail.onoff.DeviceDetailActivity
import pt.edp.redy.view.equipments.detail.thermostat.ThermostatDeviceDetailActivity
import pt.edp.redy.view.equipments.menu.list.DeviceListFragment
import pt.edp.redy.view.utils.DeviceProblemActivity
import pt.edp.redy.view.widget.menu.RedyMenu
import pt.edp.redy.view.widget.toolbar.RedyToolbar

class DeviceListMenuActivity : BaseMenuActivity<ActivityDeviceListMenuBinding, DeviceListMenuViewModel>(),
    DeviceListMenuNavigator, HasSupportFragmentInjector {

    @Inject
    internal lateinit var viewModel: DeviceListMenuViewModel

    @Inject
    internal lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Kept in step with mTitles: index i of mTitles labels fragments[i]. Being lateinit, it is
     * checked with isInitialized before every read, because it stays unset until the first
     * loadFragment or clearFragments.
     */
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var mAdapter: DevicesViewPagerAdapter
    private var mTitles = ArrayList<String>()
    /**
     * -1 means there is no tab to restore. Otherwise it holds the page index saved by
     * clearFragments, which setupViewPager reselects after a rebuild.
     */
    private var currentFragment = -1
    /**
     * Set only from a DeviceProblemActivity result. False, including when the extra or the whole
     * Intent is missing, leads straight to the error view.
     */
    private var shouldTryAgain = false

    companion object {
        /**
         * value is what a DeviceListFragment's type is compared against.
         */
        enum class Type(val value: Int) { CONSUMER(1), PRODUCER(2), SENSORS(3), CLIMATE(4) }
        const val REQUEST_CODE = 78
    }

    override fun getViewModel(): DeviceListMenuViewModel {
        return viewModel
    }

    override fun getRedyToolbar(): RedyToolbar {
        return viewDataBinding.toolbar
    }

    override fun getRedyMenu(): RedyMenu {
        return viewDataBinding.redyMenu
    }

    override fun getMenuViewId(): Int {
        return R.id.goto_devices
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_list_menu
    }

    override fun getAnalyticsScreenName(): String {
        return ""
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and mFragmentInjector are already set
        // by the time base-class setup and fragment creation could need them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val messageTextView =
            findViewById<TextViewPlus>(R.id.box_offline_message_textView)
        // The offline message view is looked up by id and may be absent from the layout, so its
        // text is only set when it exists.
        if (messageTextView != null) {
            messageTextView.text = getContactsBasedOnServiceProvider(getString(R.string.box_offline_text))
        }

        setupToolbar()
        tryAgainListener()
        redyToolbar.setTitleColor(R.color.white)
        redyToolbar.setSubtitleColor(R.color.white)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any of the four detail screens finishing with RESULT_OK must return an Intent with a
        // "DEVICE_PARAM" string. The !! operators throw if either the Intent or the string is
        // missing.
        if ((requestCode == DeviceDetailActivity.editRequestCode || requestCode == NoPowerDeviceDetailActivity.REQUEST_CODE || requestCode == ACDeviceDetailActivity.REQUEST_CODE || requestCode == ThermostatDeviceDetailActivity.requestId) && Activity.RESULT_OK == resultCode) {
            updateModule(data!!.getStringExtra("DEVICE_PARAM")!!.createModule())
        }

        if (requestCode == DeviceProblemActivity.REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            // A null Intent or an absent extra both collapse to false.
            shouldTryAgain = data?.getBooleanExtra("PARAM_NOT_TRY_AGAIN", false) ?: false

            if (!shouldTryAgain) {
                showGetDevicesError()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The subtitle is null when defaultHouse() finds no default house.
        redyToolbar.setSubtitle(viewModel.houses.defaultHouse()?.name)
        viewModel.notificationRequest()
    }

    // Rebuilds the tabs when the default house changed, otherwise only reloads the lists
    override fun updateRealTimeUi() {
        // When there is no network, neither the tabs nor the lists are touched.
        if (SplashActivity.isNetworkAvailable(this)) {
            if (viewModel.hasChangedDefaultHouse()) {
                // Clearing first matters because loadFragment appends. Reloading without clearing
                // would add a second set of tabs after the old ones.
                clearFragments()
                viewModel.loadHouseDevice(true)
            } else {
                viewModel.reloadList()
            }
        }
    }

    override fun showNoDeviceView() {
        DeviceProblemActivity.start(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(viewDataBinding.toolbar as Toolbar?)
    }

    private fun tryAgainListener() {
        val rootView = viewDataBinding.root

        rootView.findViewById<ButtonPlus>(R.id.try_again_button)
                .setOnClickListener {
                    // Same order as in updateRealTimeUi: wipe the tabs, then request a full
                    // reload.
                    clearFragments()
                    viewModel.loadHouseDevice(true)
                }
    }

    override fun loadData() {
        viewModel.loadHouseDevice(false)
    }

    override fun boxOffLine() {
        // The offline state hides the tab strip and its background and shows the message.
        // boxOnline reverses each of these three views.
        mViewDataBinding.tabs.goneIt()
        mViewDataBinding.tabsBackground.goneIt()

        val boxOfflineMessage =
            viewDataBinding.root.findViewById<LinearLayout>(R.id.box_offline_message)
        boxOfflineMessage.showIt()
    }

    override fun boxOnline() {
        val boxOfflineMessage =
            viewDataBinding.root.findViewById<LinearLayout>(R.id.box_offline_message)
        boxOfflineMessage.goneIt()

        mViewDataBinding.tabs.showIt()
        mViewDataBinding.tabsBackground.showIt()
    }

    override fun showProgress(flag: Boolean) {
        if (flag) {
            // Starting the spinner also hides the offline message. Stopping it leaves that message
            // as it was.
            val boxOfflineMessage =
                viewDataBinding.root.findViewById<LinearLayout>(R.id.box_offline_message)
            boxOfflineMessage.goneIt()

            viewDataBinding.progressBar.showIt()
        } else {
            viewDataBinding.progressBar.goneIt()
        }
    }

    override fun setupViewPager() {
        // With no fragments collected, the existing adapter and tabs are left unchanged.
        if (::fragments.isInitialized && fragments.isNotEmpty()) {
            // The limit equals the page count, so every page stays created. For example, 3 tabs
            // give a limit of 3, and switching tabs does not destroy and recreate the other lists.
            mViewDataBinding.viewpager.offscreenPageLimit = fragments.count()
            mAdapter = DevicesViewPagerAdapter(supportFragmentManager, fragments, mTitles)
            mViewDataBinding.viewpager.adapter = mAdapter
            viewDataBinding.tabs.setupWithViewPager(mViewDataBinding.viewpager)

            // The ViewPager clamps this index if the rebuilt set has fewer pages than before.
            if (currentFragment != -1) viewDataBinding.viewpager.currentItem = currentFragment
        }
    }

    override fun loadFragment(fragment: Fragment, type: Type) {
        // The list is created lazily on the first call, so fragments added before any
        // clearFragments are not lost.
        if (::fragments.isInitialized) {
            fragments.add(fragment)
        } else {
            fragments = ArrayList()
            fragments.add(fragment)
        }

        // Titles are appended in call order. For example, a CONSUMER call followed by a CLIMATE
        // call yields tabs labelled consumption, then climate, matching fragments[0] and
        // fragments[1].
        when (type) {
            Type.CONSUMER -> {
                mTitles.add(getString(R.string.consumption_label))
            }
            Type.PRODUCER -> {
                mTitles.add(getString(R.string.production_label))
            }
            Type.SENSORS -> {
                mTitles.add(getString(R.string.sensors_label))
            }
            Type.CLIMATE -> {
                mTitles.add(getString(R.string.climate_label))
            }
        }
    }

    override fun clearFragments() {
        // The selected page is read before the lists are reset so setupViewPager can reselect it.
        currentFragment = mViewDataBinding.viewpager.currentItem
        mTitles = ArrayList()
        fragments = ArrayList()
        // Every fragment in supportFragmentManager is removed, each in its own commit with a fade
        // animation, not only the ones in the fragments list.
        supportFragmentManager.fragments.forEach {
            if (it != null)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .remove(it)
                    .commit()
        }
    }

    override fun showEmptyDevice() {
        // Wrapped in runOnUiThread so callers on any thread can switch views safely.
        runOnUiThread {
            val emptyDeviceView = mViewDataBinding.root.findViewById<LinearLayout>(R.id.empty_list_view)
            emptyDeviceView.showIt()
            val emptyDeviceViewText = mViewDataBinding.root.findViewById<TextViewPlus>(R.id.empty_list_view_text)
            emptyDeviceViewText.showIt()

            mViewDataBinding.tabs.goneIt()
            mViewDataBinding.tabsBackground.goneIt()

            // Sets the message on the same text view shown above. showGetDevicesError differs only
            // in the string it sets and in stopping the progress bar first.
            mViewDataBinding.root.findViewById<TextViewPlus>(R.id.empty_list_view_text)
                    .setText(R.string.no_devices)
        }
    }

    override fun showGetDevicesError() {
        runOnUiThread {

            // The spinner is stopped first so it does not stay on screen over the error message.
            showProgress(false)
            val emptyDeviceView = mViewDataBinding.root.findViewById<LinearLayout>(R.id.empty_list_view)
            emptyDeviceView.showIt()
            val emptyDeviceViewText = mViewDataBinding.root.findViewById<TextViewPlus>(R.id.empty_list_view_text)
            emptyDeviceViewText.showIt()

            mViewDataBinding.tabs.goneIt()
            mViewDataBinding.tabsBackground.goneIt()

            mViewDataBinding.root.findViewById<TextViewPlus>(R.id.empty_list_view_text)
                    .setText(R.string.error_has_ocurred)
        }
    }

    override fun hideEmptyDevice() {
        runOnUiThread {
            val emptyDeviceView = mViewDataBinding.root.findViewById<LinearLayout>(R.id.empty_list_view)
            // Reverses showEmptyDevice and showGetDevicesError, bringing the tabs back. The
            // progress bar is left alone.
            emptyDeviceView.goneIt()
            val emptyDeviceViewText = mViewDataBinding.root.findViewById<TextViewPlus>(R.id.empty_list_view_text)
            emptyDeviceViewText.goneIt()
            mViewDataBinding.tabs.showIt()
            mViewDataBinding.tabsBackground.showIt()
        }
    }


    override fun updateModule(module: Module) {
        // Before any fragment has been loaded this does nothing. Fragments that are not
        // DeviceListFragment are skipped.
        if (::fragments.isInitialized) {
            fragments.forEach {
                if (it is DeviceListFragment) {
                    it.updateModule(module)
                }
            }
        }

    }

    /**
     * The three lists go to consumer, production and climate fragments respectively. There is no
     * list here for SENSORS.
     */
    override fun reloadAllLists(mDeviceModules: List<Module>, mProductionDeviceModules: List<Module>, mClimateDeviceModules: List<Module>) {
        if (::fragments.isInitialized) {
            fragments.forEach {
                if (it is DeviceListFragment) {
                    // Fragments are matched by comparing type with Type.value; a SENSORS
                    // fragment, or one with any other type, gets no list here.
                    if (it.type == Type.CONSUMER.value) it.updateList(mDeviceModules)
                    else if (it.type == Type.PRODUCER.value) it.updateList(mProductionDeviceModules)
                    else if (it.type == Type.CLIMATE.value) it.updateList(mClimateDeviceModules)
                }

            }
        }
    }


    /**
     * A public entry point that forwards a device on/off toggle straight to the view model.
     */
    fun callSetDeviceState(item: Module, checked: Boolean) {
        viewModel.callSetDeviceState(item, checked)
    }


}
