/*
 * Shows electricity and gas consumption as two tabbed pages in a menu screen. onCreate gets the
 * view model, registers this activity as its navigator and gives it the injected totals use case.
 * It then reads the contract type, installs the toolbar and finds the pager. onResume leaves for
 * EnergyEquipmentsActivity when no house is selected. Otherwise it sets the subtitle and, when the
 * view model asks for a reload, rebuilds the pages and schedules the totals load one second later.
 * Results come back through the navigator callbacks at the end. onCreate must run before onResume,
 * because setupMenuButton reads pager and profileType.
 */
package pt.edp.redy.view.energy.gas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.HouseInfo;
import pt.com.calrozo.redydata.model.consumption.EnergyBalance;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.MenuActivity;
import pt.edp.redy.adapter.EnergyPagerAdapter;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.usecase.energy.EnergyDigestUseCase;
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase;
import pt.edp.redy.ui.views.TabLayoutPlus;
import pt.edp.redy.utils.extensions.AndroidExtensionsKtKt;
import pt.edp.redy.view.energy.EnergyEquipmentsActivity;
import pt.edp.redy.view.energy.EnergyOverviewFragment;
import pt.edp.redy.view.energy.GasConsumptionFragment;
import pt.edp.redy.view.energy.ProducerEnergyFragment;
import pt.edp.redy.view.energy.SelfConsumptionEnergyFragment;
import pt.edp.redy.view.energy.base.EnergyChartCallback;

public class EnergyEquipmentsAndGasActivity extends MenuActivity implements EnergyEquipmentsGasNavigator {
    private static final String TAG = "EnergyActivity";

    /**
     * Tab positions used by setupMenuButton to label and tag the tabs; the tag is the Integer that
     * onSaveInstanceState stores.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int TAB_ELECTRICITY = 0;
    @SuppressWarnings("WeakerAccess")
    public static final int TAB_GAS = 1;

    /**
     * Set by AndroidInjection before super.onCreate, then handed to the view model in
     * showNoDeviceView.
     */
    @Inject
    GetEnergyTotalsUseCase equipmentsUseCase;

    /**
     * Subscribed only from showBannerForNonInitializedHouse, and only while the current intent
     * carries no extras.
     */
    @Inject
    EnergyDigestUseCase dataInteractor;

    @BindView(R.id.energy_detail_info)
    public View mEnergyDetails;

    @BindView(R.id.btn_control_profile_more_info)
    public Button mMoreInfo;
    @BindView(R.id.subtitle_toolbar)
    public TextView mSubtitle;

    @BindView(R.id.tabs)
    public TabLayoutPlus deviceTypeTabs;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * Read once in onCreate; setupMenuButton picks the base page from it, while onResume rereads
     * the repository for the ControlProfile check.
     */
    private UserSession.ContractType profileType;

    protected final String selectedTabKey = "SELECTED_TAB";

    /**
     * Null until the first reload runs setupMenuButton; onNewIntent and loadTotalsForElectricity
     * both dereference it.
     */
    private EnergyPagerAdapter pagerAdapter;
    private ViewPager pager;

    private EnergyEquipmentsAndGasViewModel viewModel;

    /**
     * Created with the activity, so its delayed runnables run on that thread's looper; onDestroy
     * clears them.
     */
    private final Handler delayHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so equipmentsUseCase is already set when showNoDeviceView passes
        // it on.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        showNoDeviceView();

        profileType = EdpRedyApplication.getUserRepository().getContractType();

        // Installs the toolbar and looks up pager, which setupMenuButton needs on the first
        // onResume.
        checkPlayServices();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String selectedHouseId = EdpRedyApplication.getSettingsRepository().getHouseId();
        // A null house id and an empty one both redirect; REORDER_TO_FRONT brings an existing
        // EnergyEquipmentsActivity forward, and finish removes this screen from the stack.
        if (selectedHouseId == null) {
            Intent intent = new Intent(getApplicationContext(), EnergyEquipmentsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if (selectedHouseId.isEmpty()) {
            Intent intent = new Intent(getApplicationContext(), EnergyEquipmentsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            validateNotifications();

            // Without a reload request the existing adapter and pages are kept as they are.
            if (viewModel.shouldReload()) {
                setProgressVisible(true);

                setupMenuButton();

                // For ControlProfile the spinner is hidden at once and the details panel is shown.
                // Other contract types keep the spinner until loadTotalsForElectricity or
                // loading(false) hides it.
                if (EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.ControlProfile) {
                    setProgressVisible(false);
                    mEnergyDetails.setVisibility(View.VISIBLE);
                    mMoreInfo.setOnClickListener(this::onMenuButtonClick);
                }

                // Queues the delayed totals load; it fires 1000 ms later unless onDestroy removes
                // it first.
                observeUnread();
            }
        }

    }

    /**
     * Proceeding in the dialog runs refreshRoutines; the other choice runs loadCellFragment.
     */
    private void onMenuButtonClick(View v) {
        showConsumptionRationale(EnergyEquipmentsAndGasActivity::refreshRoutines);
    }

    /**
     * Shows the subtitle only when more than one house exists. For houses A and B with B selected,
     * it shows B's name; if no id matches, the text stays empty. With zero or one house the
     * subtitle is GONE.
     */
    private void validateNotifications() {
        List<HouseInfo> infoList = EdpRedyApplication.getSettingsRepository().getHouses();
        if (infoList.size() > 1) {
            String subtitle = "";
            for (HouseInfo info : infoList) {
                if (EdpRedyApplication.getSettingsRepository().getHouseId().equals(info.getHouseId())) {
                    subtitle = info.name;
                    break;
                }
            }

            mSubtitle.setVisibility(View.VISIBLE);
            mSubtitle.setText(subtitle);
        } else {
            mSubtitle.setVisibility(View.GONE);
        }
    }

    private void setupMenuButton() {
        final Fragment fragment;
        // The default label falls into Consumer, so any contract type other than Producer or
        // SelfConsumer gets EnergyOverviewFragment. A null profileType throws NullPointerException
        // at the switch.
        switch (profileType) {
            default:
            case Consumer:
                fragment = EnergyOverviewFragment.withOptions(false, true);
                break;
            case Producer:
                fragment = ProducerEnergyFragment.newInstance(false, true);
                break;
            case SelfConsumer:
                fragment = SelfConsumptionEnergyFragment.newInstance(false, true);
                break;
        }

        // Each reload builds a new adapter. The cast demands that every base fragment implements
        // EnergyChartCallback, or a ClassCastException follows.
        pagerAdapter = new EnergyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setBasePage((EnergyChartCallback) fragment);
        pagerAdapter.setGasPage(GasConsumptionFragment.newInstance(false, true));

        pager.setAdapter(pagerAdapter);
        // One tab is created per adapter page; if fewer than two exist, getTabAt returns null and
        // requireNonNull throws.
        deviceTypeTabs.setupWithViewPager(pager);

        // each tab is tagged with its own index
        Objects.requireNonNull(deviceTypeTabs.getTabAt(TAB_ELECTRICITY)).setText(R.string.tab_electricity_label);
        Objects.requireNonNull(deviceTypeTabs.getTabAt(TAB_ELECTRICITY)).setTag(Integer.valueOf(TAB_ELECTRICITY));

        Objects.requireNonNull(deviceTypeTabs.getTabAt(TAB_GAS)).setText(R.string.tab_gas_label);
        Objects.requireNonNull(deviceTypeTabs.getTabAt(TAB_GAS)).setTag(Integer.valueOf(TAB_GAS));
    }

    private void checkPlayServices() {
        // The toolbar becomes the action bar with its title hidden and the home button enabled.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
        }

        pager = findViewById(R.id.pager);
    }

    private void observeUnread() {
        delayHandler.postDelayed(this::showBannerForNonInitializedHouse, 1000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so the delayed load cannot run on a
        // destroyed activity.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressWarnings("CheckResult")
    private void showBannerForNonInitializedHouse() {
        // The electricity totals load here, once the pager holds its pages.
        updateUserName();
        // Once handleLoadedBundle has set an intent with extras, later delayed runs reload the
        // totals but do not subscribe again.
        if (getIntent().getExtras() == null) {
            dataInteractor.subscribe(
                    null,
                    this::handleLoadedBundle,
                    timber.log.Timber::e,
                    () -> showGetDevicesError());
        }
    }

    /**
     * Wraps the bundle in a new Intent and routes it through onNewIntent, so getIntent returns it
     * from then on.
     */
    private void handleLoadedBundle(Bundle bundle) throws Exception {
        onNewIntent(new Intent().putExtras(bundle));
    }

    private static void showGetDevicesError() throws Exception {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent runs first so getIntent reflects the new extras. pagerAdapter must already
        // exist, because only setupMenuButton creates it.
        setIntent(intent);
        super.onNewIntent(intent);

        pagerAdapter.getGasPage().connectionHasBeenLost();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // The tab tag is cast to Integer. Any exception, such as tabs that were never set up,
            // is logged, and super.onSaveInstanceState still runs afterwards.
            outState.putInt(selectedTabKey, (Integer) deviceTypeTabs.getSelectedTabTag());
        } catch (Exception e) {
            timber.log.Timber.e("onSaveInstanceState: %s", e.getMessage());
        }
        super.onSaveInstanceState(outState);
    }

    private static void refreshRoutines() {
    }

    private static void loadCellFragment() {
    }

    /**
     * Title and body come from two string resources; the body text passes through
     * getContactsBasedOnServiceProvider before display.
     */
    private void showConsumptionRationale(Runnable proceedAction) {
        showConfirmDialog(getString(R.string.get_to_know_your_houses_consumption),
                AndroidExtensionsKtKt.getContactsBasedOnServiceProvider(getString(R.string.get_to_know_you_house_consumption_rationale)),
                proceedAction,
                EnergyEquipmentsAndGasActivity::loadCellFragment,
                mToolbar);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_equipments_gas;

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCustomScreenName() {
        return "Energia";
    }

    @Override
    public int getMenuItemId() {
        return R.id.goto_energia;
    }

    /**
     * Asks the view model for totals; because this activity is its navigator, the loadTotals
     * callbacks below receive the result.
     */
    public void updateUserName() {
        viewModel.loadTotals();
    }

    private void showNoDeviceView() {
        // ViewModelProviders keeps the same instance across configuration changes, so each
        // onCreate re-registers the lifecycle, the navigator and the use case on it.
        viewModel = ViewModelProviders.of(this).get(EnergyEquipmentsAndGasViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCaseTotals(equipmentsUseCase);
    }

    @Override
    public void loadTotalsForGas(@NotNull EnergyBalance chartData) {
    }

    @Override
    public void loadTotalsForElectricity(@NotNull EnergyBalance chartData, boolean dueToRefresh) {
        pagerAdapter.getBasePage().onDataLoaded(chartData, dueToRefresh);
        setProgressVisible(false);
    }

    @Override
    public void loading(boolean progress) {
        setProgressVisible(progress);
    }

    @Override
    public void onHandleError(Throwable error) {
        onError(error);
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public void onBack() {
        onBackPressed();
    }
}
