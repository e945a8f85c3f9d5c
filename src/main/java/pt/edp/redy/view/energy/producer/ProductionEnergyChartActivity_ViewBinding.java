/*
 * Wires the activity's annotated fields and its click handler to views from the inflated layout,
 * and clears them again on unbind. Required views throw if the layout lacks them, so the ids
 * total_produced, coachmarks_chart and date_button must exist.
 */
package pt.edp.redy.view.energy.producer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;

public class ProductionEnergyChartActivity_ViewBinding extends BaseTabbedEnergyChartActivity_ViewBinding {
  private ProductionEnergyChartActivity target;

  private View dateButton;

  @UiThread
  public ProductionEnergyChartActivity_ViewBinding(ProductionEnergyChartActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionEnergyChartActivity_ViewBinding(final ProductionEnergyChartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_produced, "field 'mTotalValue'", TextView.class);
    target.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");
    dateButton = Utils.findRequiredView(source, R.id.date_button, "method 'enterDateChooseActivity'");
    // Debounced so rapid taps on the date button open the picker once.
    dateButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterDateChooseActivity();
      }
    });
    Context context = source.getContext();
    Resources resources = context.getResources();
    // The production label is read from resources, not from a view.
    target.mProductionLabel = resources.getString(R.string.production);
  }

  @Override
  public void unbind() {
    ProductionEnergyChartActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalValue = null;
    // After this chartCoachmark is null, which the null check in initUi tolerates.
    target.chartCoachmark = null;

    dateButton.setOnClickListener(null);
    dateButton = null;

    super.unbind();
  }
}
