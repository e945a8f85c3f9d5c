/*
 * This energy screen picks one overview fragment by the user's contract type, commits it at once
 * and keeps it as the EnergyChartCallback that receives the totals. onCreate sets up the view
 * model with this activity as navigator and with the totals use case. onResume reloads the totals
 * when the view model asks for it and shows the loading view first. The view model then answers
 * through loadTotals, loading and onHandleError.
 */
package pt.edp.redy.view.energy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import pt.com.calrozo.redydata.model.consumption.EnergyBalance;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.MenuActivity;
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase;
import pt.edp.redy.domain.repository.equipment.EquipmentRepository;
import pt.edp.redy.view.energy.base.EnergyChartCallback;

/**
 * Energy screen of the side menu for houses without a gas contract: the overview that fits the
 * contract (consumer, producer or self-consumer) filled with the house's energy totals.
 */
public class EnergyEquipmentsActivity extends MenuActivity implements EnergyEquipmentsNavigator {

    private static final String TAG = "EnergyActivity";

    @Inject
    GetEnergyTotalsUseCase totalsUseCase;

    EquipmentRepository preferences;

    private EnergyChartCallback overview;
    private EnergyEquipmentsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        final Fragment fragment;
        // Producer gets the producer overview, and both self-consumer kinds share one fragment.
        // Every other contract type gets the consumer overview with margins on and scroll wrapping
        // off.
        switch (EdpRedyApplication.getUserRepository().getContractType()) {
            case Producer:
                fragment = ProducerEnergyFragment.newInstance();
                break;
            case SelfConsumer:
            case SelfConsumerBattery:
                fragment = SelfConsumptionEnergyFragment.newInstance();
                break;
            default:
                fragment = EnergyOverviewFragment.withOptions(true, false);
                break;
        }
        // This cast requires every fragment chosen above to implement EnergyChartCallback;
        // otherwise a ClassCastException is thrown here.
        overview = (EnergyChartCallback) fragment;
        // commitNow runs the transaction at once, so the fragment is attached before onCreate goes
        // on. replace also drops any fragment already in the container, such as one restored after
        // recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.energy_content, fragment).commitNow();

        // ViewModelProviders keeps the same view model across configuration changes, so
        // setNavigator rebinds it to each new activity instance.
        viewModel = ViewModelProviders.of(this).get(EnergyEquipmentsViewModel.class);
        viewModel.observeLifecycle(this);
        viewModel.setNavigator(this);
        viewModel.setUseCaseTotals(totalsUseCase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When shouldReload is false, a return to the screen keeps the totals already shown.
        // Otherwise the loading view appears before the request starts.
        if (viewModel.shouldReload()) {
            loading(true);
            viewModel.loadTotals();
        }
    }

    @Override
    public void loadTotals(EnergyBalance totals, boolean showReports) {
        // The view model is marked as holding complete totals before the fragment draws them.
        viewModel.setHasCompleteTotals(true);
        overview.onDataLoaded(totals, showReports);
    }

    @Override
    public void loading(boolean flag) {
        // The view is looked up on every call, so the layout must contain a view with the id
        // loading.
        findViewById(R.id.loading).setVisibility(flag ? View.VISIBLE : View.GONE);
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

    @Override
    public int getMenuItemId() {
        return R.id.goto_energia;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_energy_equipments;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected String getCustomScreenName() {
        return "Energia";
    }
}
