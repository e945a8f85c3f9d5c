/*
 * Shows a self-consumption chart for a chosen date range, together with totals for grid
 * consumption, production, self-consumption and grid injection. onCreate injects the use case and
 * sets up the view model, registering the activity as the view model's navigator. When the intent
 * carries the four required extras, onCreate then asks the view model to load the range. The
 * listener callbacks loadData and noData take the results: loadData builds a bar set for each
 * series at the view model's resolution, merges them, formats totals for one of two modes chosen
 * by onScheduleError, and hands the result through loadChart to the chart fragment and the text
 * views. Scrolling fades a toolbar background and a shadow.
 */
package pt.edp.redy.view.energy.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;

import com.blissapplications.android.views.TextViewPlus;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.com.calrozo.redydata.model.energy.EnergyTotals;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.activity.base.BaseEnergyChartActivity;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.fragment.CombinedChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.view.energy.selfconsumption.SelfConsumptionChartData;

public class SelfConsumptionDateEnergyChartActivity extends BaseEnergyChartActivity implements NestedScrollView.OnScrollChangeListener, BaseBarLineChartFragment.ChartInfoCallback, SelfConsumptionDateEnergyChartListener {

  /**
   * Also returned by getScreenName.
   */
  private static final String TAG = "SelfConsumptionDateEnergyChartActivity";
  /**
   * These strings are filled by the view binding; mSelfConsumptionLabelString may be replaced in
   * onCreate for battery contracts.
   */
  @BindString(R.string.savings_solar_label)
  public String mSolarSavingLabelString;
  @BindString(R.string.solar_consumption_label)
  public String mSolarConsumptionLabelString;
  @BindString(R.string.grid_consumption_label)
  public String mConsumptionLabelString;
  @BindString(R.string.selfconsumption_label)
  public String mSelfConsumptionLabelString;
  @BindString(R.string.injection_label)
  public String mInjectionLabelString;
  @BindString(R.string.no_content)
  public String mNoContent;

  @BindView(R.id.total_produced)
  public TextView mTotalProducedValue;
  @BindView(R.id.total_self_consumed)
  public TextView mSelfConsumption;
  @BindView(R.id.prod_self_consumption_label)
  public TextViewPlus mSelfConsumptionLabel;
  @BindView(R.id.total_injected_grid)
  public TextView mSuppliedToGrid;
  @BindView(R.id.total_consumed)
  public TextView mTotalValue;
  @BindView(R.id.total_grid_consumed)
  public TextView mTotalGridValue;
  @BindView(R.id.solar_label)
  public TextView mTotalSolarLabel;
  @BindView(R.id.solar_value)
  public TextView mTotalSolarValue;

  @BindView(R.id.scrolled_toolbar)
  public View mScrolledToolbarBg;
  @BindView(R.id.shadow_view)
  public View mShadow;
  @BindView(R.id.scrollcontainer)
  public NestedScrollView mScrollContent;

  /**
   * Series labels in the order grid consumption, self-consumption, injection, built at the end of
   * onCreate.
   */
  String[] chartLabels;
  /**
   * Looked up in setupViews and null until then, so nothing that touches the chart may run
   * earlier.
   */
  CombinedChartFragment chartFragment;
  /**
   * Records whether the shadow and scrolled background are faded in, so that onScrollChange starts
   * a fade only when this state changes.
   */
  boolean toolbarShown;

  private SelfConsumptionDateEnergyChartViewModel viewModel;

  /**
   * Written by the members injector during AndroidInjection.inject, then handed to the view model
   * in setupViewModel.
   */
  @Inject
  GetEnergyPowerChartUseCase useCase;
  /**
   * Two slots; onSaveInstanceState saves only the non-null ones, under the keys UNPROCESSED_DATA_0
   * and UNPROCESSED_DATA_1.
   */
  ChartDataDTO[] unprocessedData = new ChartDataDTO[2];

  @Override
  protected void onCreate(Bundle bundle) {
    // Injection must come before setupViewModel, which passes useCase on; dagger.android expects
    // this call before super.onCreate in an activity.
    AndroidInjection.inject(this);
    super.onCreate(bundle);
    setupViewModel();

    Intent intent = getIntent();

    // Must come before configureDateRange below, which receives the chartFragment assigned here.
    setupViews(bundle);

    // All four extras are required; if any is missing, no load is requested and progress is not
    // shown.
    if (intent != null && intent.hasExtra("SOURCE_ID_PARAM")
            && intent.hasExtra("CHART_TYPE_PARAM")
            && intent.hasExtra("START_DATE_PARAM")
            && intent.hasExtra("END_DATE_PARAM")) {
      configureDateRange(intent, chartFragment);
      showProgress(true);

      // The load uses the VIEW_ range extras, which are not among the four checked above.
      String searchStartDate = getIntent().getStringExtra("VIEW_START_DATE_PARAM");
      String searchEndDate = getIntent().getStringExtra("VIEW_END_DATE_PARAM");
      viewModel.loadSearchChart(searchStartDate, searchEndDate, intervalSeconds);
    }

    // Runs before chartLabels is built, so the battery label ends up in the series labels; both
    // the stored string and the on-screen label are swapped.
    if (EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumerBattery) {
      mSelfConsumptionLabelString = getString(R.string.selfconsumption_battery_full_label);
      mSelfConsumptionLabel.setTextResource(R.string.selfconsumption_battery_full_label);
    }

    chartLabels = new String[]{mConsumptionLabelString, mSelfConsumptionLabelString, mInjectionLabelString};
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The bound of 2 matches the array length; empty slots are left out of the bundle.
    for (int i = 0; i < 2; i++) {
      if (unprocessedData[i] != null) {
        outState.putParcelable("UNPROCESSED_DATA_" + i, unprocessedData[i]);
      }
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    super.setupViews(savedInstanceState);

    applyStatusBarPadding();

    chartFragment = (CombinedChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
    chartFragment.setChartType(5);
    chartFragment.setChartLabelText(getString(R.string.everything_label));

    // Scroll events drive the toolbar fade in onScrollChange.
    mScrollContent.setOnScrollChangeListener(this);

  }

  /**
   * A positive getExtraPadding value replaces the toolbar wrapper's top padding (it is not added
   * to it) and enlarges the scrolled background by the same amount. For example, 24 px gives a top
   * padding of 24 and turns a 56 px background into 80. A zero or negative value changes nothing.
   */
  private void applyStatusBarPadding() {
    /*
     * Setup toolbar and status bar padding
     */
    int statusBarHeight = getExtraPadding();
    if (statusBarHeight > 0) {
      View toolbarContainer = findViewById(R.id.toolbar_wrapper);
      toolbarContainer.setPadding(toolbarContainer.getPaddingLeft(), statusBarHeight,
              toolbarContainer.getPaddingRight(), toolbarContainer.getPaddingBottom());
      mScrolledToolbarBg.getLayoutParams().height += statusBarHeight;
    }
  }


  @Override
  public void loadChart(BaseBarLineChartFragment.ChartDataSource dataSource) {
    // A data source that is not a SelfConsumptionChartData fails here with ClassCastException. A
    // null passes the cast and reaches the no-content branch of showSelfConsumptionData.
    SelfConsumptionChartData chartData = (SelfConsumptionChartData) dataSource;
    chartFragment.setChartData(chartData);
    showSelfConsumptionData(chartData);
  }

  /**
   * Fills the four shared totals and then the grid and solar views for the current mode; a null
   * chartData puts the no-content text in every view.
   */
  private void showSelfConsumptionData(SelfConsumptionChartData chartData) {
    if (chartData != null) {

      mTotalValue.setText(chartData.totalValue);
      mTotalProducedValue.setText(chartData.producedValue);
      mSelfConsumption.setText(chartData.selfConsumedValue);
      mSuppliedToGrid.setText(chartData.suppliedToGridValue);

    } else {
      mTotalValue.setText(mNoContent);
      mTotalProducedValue.setText(mNoContent);
      mSelfConsumption.setText(mNoContent);
      mSuppliedToGrid.setText(mNoContent);
    }

    // Mode 0 shows the solar savings label with gridConsumedValue and solarSavingValue. Mode 1
    // shows the solar consumption label with gridValue and solarConsumedValue. loadData fills only
    // the strings of the mode it was built for. Any other value leaves the label and both views
    // unchanged.
    switch (onScheduleError()) {
      case 0:
        mTotalSolarLabel.setText(mSolarSavingLabelString);

        if (chartData != null) {
          mTotalGridValue.setText(chartData.gridConsumedValue);
          mTotalSolarValue.setText(chartData.solarSavingValue);
        } else {
          mTotalGridValue.setText(mNoContent);
          mTotalSolarValue.setText(mNoContent);
        }
        break;
      case 1:
        mTotalSolarLabel.setText(mSolarConsumptionLabelString);

        if (chartData != null) {
          mTotalGridValue.setText(chartData.gridValue);
          mTotalSolarValue.setText(chartData.solarConsumedValue);
        } else {
          mTotalGridValue.setText(mNoContent);
          mTotalSolarValue.setText(mNoContent);
        }
        break;
    }
  }


  @Override
  public void refreshChart() {
    chartFragment.showNoChartData();
    mTotalValue.setText(mNoContent);
    mTotalProducedValue.setText(mNoContent);
    mSelfConsumption.setText(mNoContent);
    mSuppliedToGrid.setText(mNoContent);
  }

  @Override
  protected boolean isAnimationDisabled() {
    return false;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_self_consumption_date_energy_chart;
  }

  @Override
  public int getMenuResId() {
    return -1;
  }

  @Override
  public String getScreenName() {
    return TAG;
  }

  @Override
  public String getCustomScreenName() {
    return "Energia - Produ\u00e7\u00e3o e Consumo - Data Espec\u00edfica";
  }

  @Override
  public String acceptedPrivatePolicy() {
    return getString(R.string.production_consumption_label);
  }

  @Override
  public void onDeactivate() {
    viewModel.reloadChart();
  }

  @Override
  public int getFormatterIndex() {
    // Uses the same selector as the mode switches in loadData and showSelfConsumptionData, so the
    // formatter matches the totals shown.
    return onScheduleError();
  }

  /**
   * Toolbar and elevation handling
   */
  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Back at the top, both views fade out over 50 ms; withLayer draws each fade in a hardware
    // layer.
    if (toolbarShown && scrollY == 0) {
      ViewCompat.animate(mShadow).alpha(0f).setDuration(50).withLayer().start();
      ViewCompat.animate(mScrolledToolbarBg).alpha(0f).setDuration(50).withLayer().start();
      toolbarShown = false;
    } else if (!toolbarShown) {
      ViewCompat.animate(mShadow).alpha(1f).withLayer().setDuration(50).start();
      ViewCompat.animate(mScrolledToolbarBg).alpha(1f).withLayer().setDuration(50).start();
      toolbarShown = true;
    }
  }

  @Override
  public void loadData(@NotNull EnergyChartResponse injectionResponse, @NotNull EnergyChartResponse consumptionResponse, @NotNull EnergyChartResponse selfConsumptionResponse) {
    SelfConsumptionChartData chartData = new SelfConsumptionChartData();

    EnergyTotals consumptionTotals = consumptionResponse.totals;

    ArrayList<String> labels = new ArrayList<>();

    float consumptionMax = 0f;
    float selfConsumptionMax = 0f;
    float injectionMax = 0f;
    ArrayList<IBarDataSet> barDataSetList = new ArrayList<>();
    // 0 selects cost totals and 1 selects value totals further down; the same value sets the
    // helper's unit before any series is built.
    int chartType = onScheduleError();

    chartFragment.getChartHelper().setUnit(chartType);

    ArrayList<IBarDataSet> consumptionData = new ArrayList<>();
    //Consumption data
    if (consumptionTotals != null) {
      String[] consumptionLabels = chartFragment.getChartHelper().getLabelsFromGridData(consumptionResponse);

      // H gives daily sets, D monthly, M yearly and Y a single set; any other code keeps the empty
      // list created above, so nothing is added.
      switch (viewModel.getResolution()) {
        case "H":
          consumptionData = chartFragment.getDailySets(consumptionResponse);
          break;
        case "D":
          consumptionData = chartFragment.getMonthlySets(consumptionResponse);
          break;
        case "M":
          consumptionData = chartFragment.getYearlySets(consumptionResponse);
          break;
        case "Y":
          consumptionData = chartFragment.createSingleSet(consumptionResponse);
          break;
      }

      consumptionMax = chartFragment.getChartHelper().getMaxValue();
      labels.addAll(Arrays.asList(consumptionLabels));
      barDataSetList.addAll(consumptionData);
    }

    BarDataSet consumptionBarDataSet;
    //Supplied data
    if (injectionResponse.totals != null) {
      consumptionBarDataSet = null;

      switch (viewModel.getResolution()) {
        case "H":
          consumptionBarDataSet = chartFragment.getInjectionSeries(injectionResponse);
          break;
        case "D":
          consumptionBarDataSet = chartFragment.getSeriesThree(injectionResponse);
          break;
        case "M":
          consumptionBarDataSet = chartFragment.getSeriesFour(injectionResponse);
          break;
        case "Y":
          consumptionBarDataSet = chartFragment.getSeriesFive(injectionResponse);
          break;
      }

      injectionMax = chartFragment.getChartHelper().getMaxValue();
      barDataSetList.add(consumptionBarDataSet);
      labels.add(mInjectionLabelString);
    }

    //Self-consumption data
    BarDataSet selfBarDataSet;
    // Added whether or not self-consumption totals exist, so the label list always ends with it.
    labels.add(mSelfConsumptionLabelString);
    ArrayList<String> energyLabels = null;
    // energyLabels is read from the helper in both branches, after consumption and injection have
    // been built; without totals, an empty set over those labels is added.
    if (selfConsumptionResponse.totals != null) {
      energyLabels = chartFragment.getChartHelper().getXVal();
      selfBarDataSet = null;
      switch (viewModel.getResolution()) {
        case "H":
          selfBarDataSet = chartFragment.getSelfConsumptionSeries(selfConsumptionResponse);
          break;
        case "D":
          selfBarDataSet = chartFragment.getSeriesEight(selfConsumptionResponse);
          break;
        case "M":
          selfBarDataSet = chartFragment.getSeriesNine(selfConsumptionResponse);
          break;
        case "Y":
          selfBarDataSet = chartFragment.getSeriesTen(selfConsumptionResponse);
          break;
      }


      selfConsumptionMax = chartFragment.getChartHelper().getMaxValue();
      barDataSetList.add(selfBarDataSet);
    } else {
      energyLabels = chartFragment.getChartHelper().getXVal();
      barDataSetList.add(chartFragment.createEmptySet(energyLabels));
    }

    if (barDataSetList.size() == 0) {
      noData();
      return;
    } else {
      BarDataSet barDataSet = null;

      // Merging needs the x labels; if getXVal returned null, barDataSet stays null.
      if (energyLabels != null) {
        barDataSet = chartFragment.getChartHelper().mergeDataSets(energyLabels, barDataSetList);
      }

      chartData.setXLabels(labels.toArray(new String[labels.size()]));
      chartData.setBarData(new BarData(barDataSet));
      // The maximum is the sum of the three series maxima, for example 2.0 + 0.5 + 1.5 = 4.0; a
      // series that was not built adds 0.
      chartData.setMaxValue(consumptionMax + injectionMax + selfConsumptionMax);
      chartData.setLabels(energyLabels);
      chartData.unit = FormatUtils.unitSymbol(nameCannotBeEmpty());

      switch (chartType) {
        case 0:

          // Missing totals count as 0. For example, grid 3.20, self 1.50 and supplied 0.80 give a
          // total consumption of 4.70 and a production of 2.30.
          float gridConsumption = consumptionResponse.getTotals() == null ? 0f : consumptionResponse.getTotals().getCostTotal();
          float selfConsumption = selfConsumptionResponse.getTotals() == null ? 0f : selfConsumptionResponse.getTotals().getCostTotal();
          float supplied = injectionResponse.getTotals() == null ? 0f : injectionResponse.getTotals().getCostTotal();

          float totalConsumption = gridConsumption + selfConsumption;
          float totalProduction = supplied + selfConsumption;

          // %.2f uses the default locale, so the decimal separator may be a comma.
          chartData.gridConsumedValue = String.format("%.2f %s", gridConsumption,
                  chartData.unit);

          if (selfConsumptionResponse.getTotals() != null) {
            // Below 0.01 the text is a bare 0 instead of 0.00; in this mode, savings and
            // self-consumed show the same figure.
            if (selfConsumption < 0.01) {
              chartData.solarSavingValue = "0 " + chartData.unit;
              chartData.selfConsumedValue = "0 " + chartData.unit;
            } else {
              chartData.solarSavingValue = String.format("%.2f %s", selfConsumption,
                      chartData.unit);
              chartData.selfConsumedValue = String.format("%.2f %s", selfConsumption,
                      chartData.unit);

            }
          } else {
            // Without self-consumption totals both values read as no content, even though the sums
            // above counted them as 0.
            chartData.solarSavingValue = chartData.selfConsumedValue = mNoContent;
          }

          chartData.suppliedToGridValue = String.format("%.2f %s", supplied,
                  chartData.unit);

          chartData.totalValue = String.format("%.2f %s", totalConsumption,
                  chartData.unit);

          chartData.producedValue = String.format("%.2f %s", totalProduction,
                  chartData.unit);

          break;
        case 1:

          // Value totals, with absent totals counted as 0; consumed is grid plus solar, and
          // produced is injected plus solar.
          float gridConsumed = consumptionResponse.getTotals() == null ? 0f : consumptionResponse.getTotals().getValueTotal();
          float solarConsumed = selfConsumptionResponse.getTotals() == null ? 0f : selfConsumptionResponse.getTotals().getValueTotal();
          float injectedToGrid = injectionResponse.getTotals() == null ? 0f : injectionResponse.getTotals().getValueTotal();

          float consumed = gridConsumed + solarConsumed;
          float produced = injectedToGrid + solarConsumed;

          // The grid share needs consumption totals and a non-zero consumed; for example, 6 of 10
          // prints 6.00, the unit and (60%).
          if (consumptionResponse.getTotals() != null && consumed != 0f){
            // A grid total below 0.01 prints as 0 but keeps its computed percentage.
            if (consumptionResponse.getTotals().getValueTotal() < .01){
              chartData.gridValue = String.format("0 %s (%.0f%%)",
                      chartData.unit, (gridConsumed/consumed) * 100f);
            } else {
              chartData.gridValue = String.format("%.2f %s (%.0f%%)", gridConsumed,
                      chartData.unit, (gridConsumed / consumed) * 100f);
            }
          } else {
            chartData.gridValue = mNoContent;
          }

          chartData.totalValue = String.format("%.2f %s", consumed,
                  chartData.unit);

          chartData.producedValue = String.format("%.2f %s", produced,
                  chartData.unit);

          // Both percentages are computed only when consumed is non-zero. The self-consumed share
          // divides by produced, not consumed, so it also needs produced to be non-zero.
          if (consumed != 0f) {
            if (solarConsumed < .01) {
              chartData.solarConsumedValue = String.format("0 %s (%.0f%%)",
                      chartData.unit, (solarConsumed / consumed) * 100f);
              chartData.selfConsumedValue = String.format("0 %s (%.0f%%)",
                      chartData.unit, (solarConsumed / produced) * 100f);
            } else {
              chartData.solarConsumedValue = String.format("%.2f %s (%.0f%%)",
                      solarConsumed, chartData.unit, (solarConsumed / consumed) * 100f);
              chartData.selfConsumedValue = String.format("%.2f %s (%.0f%%)",
                      solarConsumed, chartData.unit, (solarConsumed / produced) * 100f);
            }
          } else {
            chartData.selfConsumedValue = chartData.solarConsumedValue = mNoContent;
          }
          // Overrides the text written above, where a zero produced would have printed a NaN or
          // Infinity percentage.
          if (produced == 0f) {
            chartData.selfConsumedValue = mNoContent;
          }

          // The supplied share is taken of produced; for example, 2 of 6 is 33.3, which %.0f
          // rounds to 33, while 66.7 would show as 67.
          if (produced != 0f) {
            chartData.suppliedToGridValue = String.format("%.2f %s (%.0f%%)", injectedToGrid,
                    chartData.unit, (injectedToGrid / produced) * 100f);
          } else {
            chartData.suppliedToGridValue = mNoContent;
          }

          break;
      }
    }

    // Progress is hidden only once the chart data is complete, just before it is shown.
    showProgress(false);

    loadChart(chartData);
  }

  @Override
  public void noData() {
    // Posted to the UI thread, so noData may be called from another thread; the reset hides
    // progress and clears the chart and the shared totals.
    runOnUiThread(() -> resetView());
  }

  private void resetView() {
    showProgress(false);
    refreshChart();
  }

  private void setupViewModel() {
    // ViewModelProviders returns the same view model to a recreated activity, which then registers
    // itself again as its navigator.
    viewModel = ViewModelProviders.of(this).get(SelfConsumptionDateEnergyChartViewModel.class);
    viewModel.observeLifecycle(this);
    viewModel.setNavigator(this);
    viewModel.setUseCaseGetEnergyPowerChart(useCase);
  }

  @Override
  public void showChartData(ChartDataDTO chartData) {

  }
}
