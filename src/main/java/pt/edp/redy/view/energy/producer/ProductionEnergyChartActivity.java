/*
 * Shows bar charts of produced energy, one tab per time span, with a total under the chart. Loads
 * start from loadChart, refreshChart2 or onDeactivate. Each picks the selected tab's DateRange and
 * asks the view model for a series. The view model answers through loadLineData, which builds a
 * ChartDataHolder and hands it to loadChart(datasource), or through noChart, which falls back to
 * the empty state. Swipes on the chart shift the DateRange offset and reload. The view model must
 * be set up and chartFragment bound before any load runs.
 */
package pt.edp.redy.view.energy.producer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pt.com.calrozo.redydata.model.energy.EnergyChartResponse;
import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity;
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase;
import pt.edp.redy.fragment.BarChartFragment;
import pt.edp.redy.fragment.base.BaseBarLineChartFragment;
import pt.edp.redy.models.DTO.chart.ChartDataDTO;
import pt.edp.redy.utils.DateRange;
import pt.edp.redy.utils.FormatUtils;
import pt.edp.redy.utils.VisibilityListener;
import pt.edp.redy.view.energy.base.EnergyChartView;
import pt.edp.redy.view.energy.search.ChooseChartTimespanActivity;
import pt.edp.redy.view.equipments.detail.onoff.ChartDataHolder;

public class ProductionEnergyChartActivity extends BaseTabbedEnergyChartActivity
        implements BaseBarLineChartFragment.ChartInfoCallback, EnergyChartView, ProductionEnergyChartNavigator {


  private static final String TAG = "ProductionEnergyChartActivity";
  /**
   * Created in setupViewModel during onCreate; every load method dereferences it, so none may run
   * earlier.
   */
  private ProductionEnergyChartViewModel viewModel;
  /**
   * Looked up in initUi from the layout's chart_fragment; null until then.
   */
  BarChartFragment chartFragment;
  /**
   * Unit index copied from getSelectedUnit in loadLineData; 0 selects the cost total and 1 the
   * value total.
   */
  private int chartMode = 0;
  /**
   * Tab index cached by the load paths; indices 0 to 3 map to series as shown in onDeactivate's
   * switch.
   */
  private int selectedTab = 0;
  @BindString(R.string.production)
  public String mProductionLabel;
  @BindView(R.id.total_produced)
  public TextView mTotalValue;
  @BindView(R.id.coachmarks_chart)
  public View chartCoachmark;

  /**
   * Set by ProductionEnergyChartActivity_Factory during AndroidInjection.inject and passed on to
   * the view model in setupViewModel.
   */
  @Inject
  GetEnergyPowerChartUseCase repository;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_production_energy_chart;
  }

  @Override
  protected boolean isAnimationDisabled() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes first so repository is set before setupViewModel hands it to the view model;
    // initUi must precede loadChart because loading reaches chartFragment.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setupViewModel();
    initUi(savedInstanceState);
    chartFragment.setChartLabelText(getString(R.string.production));
    loadChart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The coachmark's parent is what gets shown, so the whole overlay covers the chart until
    // proceedCoachmark hides it; the seen flag is stored per user id.
    if (!EdpRedyApplication.getSettingsRepository().hasSeenCoachmark(EdpRedyApplication.getSettingsRepository().getUserId())) {
      ((View) chartCoachmark.getParent()).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Marks the coachmark seen for the current user so onResume stops showing it, then hides its
   * overlay.
   */
  public void proceedCoachmark(View view) {
    EdpRedyApplication.getSettingsRepository().setCoachmarkSeen(EdpRedyApplication.getSettingsRepository().getUserId(), true);
    ((View) chartCoachmark.getParent()).setVisibility(View.GONE);

  }


  @Override
  public String getScreenName() {
    return TAG;
  }

  @Override
  public String getCustomScreenName() {
    return "Energia - Produção";
  }

  @Override
  public void initUi(Bundle savedInstanceState) {
    super.initUi(savedInstanceState);
    chartFragment = (BarChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_fragment);
    chartFragment.setChartType(BaseBarLineChartFragment.TYPE_PRODUCTION);
    // Chart gestures page through time: onRefresh steps the offset toward zero and onDismiss steps
    // it further back, each updating the tab title and reloading.
    chartFragment.setChartTouchCallback(new VisibilityListener() {
      @Override
      public void onRefresh() {
        DateRange dateRange = getSelectedChartQuery();
        // The offset only rises while negative, so it stops at 0; for example -1 becomes 0 and
        // reloads, while 0 does nothing.
        if (dateRange.offset < 0) {
          dateRange.offset++;
          setSelectedTabTitle(dateRange.formatLabel());
          refreshChart2();
        }
      }

      @Override
      public void onDismiss() {
        DateRange dateRange = getSelectedChartQuery();
        // No lower bound here; each call moves one more period back, for example 0 to -1.
        dateRange.offset--;
        setSelectedTabTitle(dateRange.formatLabel());
        refreshChart2();

      }
    });
    // Extra top padding goes to the coachmark only; the chart callback above is already installed
    // when this returns early on zero.
    int padding = getExtraPadding();
    if (padding == 0)
      return;

    if (chartCoachmark != null) {
      chartCoachmark.setPadding(
              chartCoachmark.getPaddingLeft(),
              chartCoachmark.getPaddingTop() + padding,
              chartCoachmark.getPaddingRight(),
              chartCoachmark.getPaddingBottom());
    }
  }

  @OnClick(R.id.date_button)
  public void enterDateChooseActivity() {
    Intent intent = new Intent(this, ChooseChartTimespanActivity.class);
    // The picker receives the chart name, the source id, the ActiveEnergyInjected variable and the
    // fragment's chart type as extras.
    intent.putExtra("CHART_NAME_PARAM", getString(R.string.production_label));
    intent.putExtra("SOURCE_ID_PARAM", viewModel.getSourceId());
    intent.putExtra("CHART_VARIABLE_PARAM", "ActiveEnergyInjected");
    intent.putExtra("CHART_TYPE_PARAM", chartFragment.getChartType());
    startActivity(intent);
  }

  @Override
  public void loadChart(BaseBarLineChartFragment.ChartDataSource datasource) {
    // The cast fails with ClassCastException for any data source other than a ChartDataHolder.
    ChartDataHolder data = (ChartDataHolder) datasource;
    chartFragment.setChartData(data);
    // Totals under 0.01 print as a bare 0 plus the unit label; otherwise two decimals in the
    // device locale, for example 3.456 shows as 3.46 followed by the label.
    if (data.barSpacing < 0.01)
      mTotalValue.setText(String.format("0 %s", data.label));
    else
      mTotalValue.setText(String.format(Locale.getDefault(), "%.2f %s", data.barSpacing, data.label));
  }

  @Override
  public void refreshChart() {
    // Empty state: hides progress, puts the chart in its no-data view and replaces the total with
    // the no_content string.
    showProgress(false);
    chartFragment.showNoChartData();
    mTotalValue.setText(R.string.no_content);
  }

  @Override
  public String acceptedPrivatePolicy() {
    return getString(R.string.production_label);
  }

  @Override
  public void onScheduleError() {
    // Reloads through loadChartData, passing the tab index with its DateRange instead of choosing
    // a series here.
    selectedTab = getSelectedTabIndex();
    DateRange dateRange = getChartQuery(selectedTab);
    viewModel.loadChartData(dateRange, selectedTab);
  }

  @Override
  public void onDeactivate() {
    selectedTab = getSelectedTabIndex();
    DateRange dateRange = getChartQuery(selectedTab);

    showProgress(true);
    // Tab order does not match series order: 0 first, 1 third, 2 fourth, 3 second. The same
    // mapping appears in refreshChart2, loadChart and loadLineData and must stay identical in all
    // four, or a response is drawn with the wrong series; any other index loads nothing.
    switch (selectedTab) {
      case 0:
        viewModel.loadFirstSeries(dateRange);
        break;
      case 1:
        viewModel.loadThirdSeries(dateRange);
        break;
      case 2:
        viewModel.loadFourthSeries(dateRange);
        break;
      case 3:
        viewModel.loadSecondSeries(dateRange);
        break;
      default:
        break;
    }
  }

  @Override
  public int getFormatterIndex() {
    return getSelectedUnit();
  }

  @Override
  public int getChartType() {
    return getSelectedTabIndex();
  }

  @Override
  public void refreshChart2() {
    // Same series choice as loadChart, but selectedTab is left untouched; the swipe callbacks call
    // this after changing the offset.
    int currentSection = getSelectedTabIndex();
    showProgress(true);
    DateRange dateRange = getSelectedChartQuery();
    switch (currentSection) {
      case 0:
        viewModel.loadFirstSeries(dateRange);
        break;
      case 1:
        viewModel.loadThirdSeries(dateRange);
        break;
      case 2:
        viewModel.loadFourthSeries(dateRange);
        break;
      case 3:
        viewModel.loadSecondSeries(dateRange);
        break;
      default:
        break;
    }
  }

  @Override
  public void loadChart() {
    // Runs from onCreate: fetches the series for the current tab and shows progress until
    // loadLineData or noChart answers.
    DateRange dateRange = getSelectedChartQuery();
    this.selectedTab = getSelectedTabIndex();
    showProgress(true);
    switch (selectedTab) {
      case 0:
        viewModel.loadFirstSeries(dateRange);
        break;
      case 1:
        viewModel.loadThirdSeries(dateRange);
        break;
      case 2:
        viewModel.loadFourthSeries(dateRange);
        break;
      case 3:
        viewModel.loadSecondSeries(dateRange);
        break;
      default:
        break;
    }
  }

  /**
   * The view model outlives configuration changes; it gets this activity as navigator for
   * callbacks and the injected use case for fetching.
   */
  private void setupViewModel() {
    viewModel = ViewModelProviders.of(this).get(ProductionEnergyChartViewModel.class);
    viewModel.observeLifecycle(this);
    viewModel.setNavigator(this);
    viewModel.setGetEnergyPowerChartUseCase(repository);
  }

  @Override
  public void showChartData(ChartDataDTO lineData) {
  }

  @Override
  public void loadLineData(@NotNull EnergyChartResponse chartResponse) {
    BarData barData;
    ChartDataHolder data = new ChartDataHolder();
    String[] legends = {mProductionLabel};
    BarDataSet barDataSet;
    selectedTab = getSelectedTabIndex();
    // The unit is read again on each response and pushed to the chart helper before the series is
    // built, so the values follow the selected unit.
    chartMode = getSelectedUnit();
    chartFragment.getChartHelper().setUnit(chartMode);
    // Must map tabs to series exactly as the load methods do.
    switch (selectedTab) {
      case 0:
        barDataSet = chartFragment.getFirstSeries(chartResponse);
        break;
      case 1:
        barDataSet = chartFragment.getThirdSeries(chartResponse);
        break;
      case 2:
        barDataSet = chartFragment.getFourthSeries(chartResponse);
        break;

      case 3:
        barDataSet = chartFragment.getSecondSeries(chartResponse);
        break;
      default:
        barDataSet = null;
        break;
    }
    // X labels are read from the chart helper after the series was built from this response.
    ArrayList<String> xAxisValues = chartFragment.getChartHelper().getXVal();
    data.setLegendNames(legends);
    barData = new BarData(barDataSet);
    data.barData = barData;
    data.setXLabels(xAxisValues);

    // Null or empty x labels fall back to the no-data state. Mode 0 shows the cost total and mode
    // 1 the value total; any other mode leaves the total unset.
    if (xAxisValues != null && xAxisValues.size() > 0) {
      if (chartMode == 0) {
        data.setBarSpacing(chartResponse.getTotals().getCostTotal());
      } else if (chartMode == 1) {
        data.setBarSpacing(chartResponse.getTotals().getValueTotal());
      }
      // The symbol of the selected unit, shown after the total in loadChart.
      data.label = FormatUtils.unitSymbol(getSelectedUnitLabel());
      loadChart(data);
      showProgress(false);
    } else{
      refreshChart();
    }
  }

  /**
   * Called by the view model when there is no chart to show; falls back to the empty state.
   */
  @Override
  public void noChart() {
    refreshChart();
  }
}
