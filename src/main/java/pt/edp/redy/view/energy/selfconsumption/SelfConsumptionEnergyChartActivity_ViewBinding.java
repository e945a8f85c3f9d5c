/*
 * Binds the activity's annotated view fields and string fields from a root view and its resources,
 * and routes date-button clicks to enterDateChooseActivity. The lookups are required ones, so a
 * missing id or a view of the wrong type fails during construction. unbind reverses the binding:
 * it clears the fields, removes the click listener, then lets the base class unbind its own
 * fields.
 */
package pt.edp.redy.view.energy.selfconsumption;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blissapplications.android.views.TextViewPlus;

import pt.edp.edpc.redy.R;
import pt.edp.redy.activity.base.BaseTabbedEnergyChartActivity_ViewBinding;

public class SelfConsumptionEnergyChartActivity_ViewBinding extends BaseTabbedEnergyChartActivity_ViewBinding {
    /**
     * The activity reference is cleared by unbind; a null value marks the bindings as released, so
     * a second unbind throws.
     */
    private SelfConsumptionEnergyChartActivity activity;

    /**
     * Kept so that unbind can detach its click listener.
     */
    private View dateButton;

    @UiThread
    public SelfConsumptionEnergyChartActivity_ViewBinding(SelfConsumptionEnergyChartActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelfConsumptionEnergyChartActivity_ViewBinding(final SelfConsumptionEnergyChartActivity activity, View source) {
        // The base class binds its own fields before this class binds the activity's.
        super(activity, source);

        this.activity = activity;
        activity.mTotalProducedValue = Utils.findRequiredViewAsType(source, R.id.total_produced, "field 'mTotalProducedValue'", TextView.class);
        activity.mSelfConsumption = Utils.findRequiredViewAsType(source, R.id.total_self_consumed, "field 'mSelfConsumption'", TextView.class);
        activity.mSelfConsumptionLabel = Utils.findRequiredViewAsType(source, R.id.prod_self_consumption_label, "field 'mSelfConsumptionLabel'", TextViewPlus.class);
        activity.mSuppliedToGrid = Utils.findRequiredViewAsType(source, R.id.total_injected_grid, "field 'mSuppliedToGrid'", TextView.class);
        activity.mTotalValue = Utils.findRequiredViewAsType(source, R.id.total_consumed, "field 'mTotalValue'", TextView.class);
        activity.mTotalGridValue = Utils.findRequiredViewAsType(source, R.id.total_grid_consumed, "field 'mTotalGridValue'", TextView.class);
        activity.mTotalSolarLabel = Utils.findRequiredViewAsType(source, R.id.solar_label, "field 'mTotalSolarLabel'", TextView.class);
        activity.mTotalSolarValue = Utils.findRequiredViewAsType(source, R.id.solar_value, "field 'mTotalSolarValue'", TextView.class);
        activity.chartCoachmark = Utils.findRequiredView(source, R.id.coachmarks_chart, "field 'chartCoachmark'");
        View view;
        view = Utils.findRequiredView(source, R.id.date_button, "method 'enterDateChooseActivity'");
        dateButton = view;
        // The debouncing listener collapses rapid repeated taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.enterDateChooseActivity();
            }
        });

        // The strings come from the root view's context resources rather than from the activity.
        Resources res = source.getContext().getResources();
        activity.mSolarSavingLabelString = res.getString(R.string.savings_solar_label);
        activity.mSolarConsumptionLabelString = res.getString(R.string.solar_consumption_label);
        activity.mConsumptionLabelString = res.getString(R.string.grid_consumption_label);
        activity.mSelfConsumptionLabelString = res.getString(R.string.selfconsumption_label);
        activity.mInjectionLabelString = res.getString(R.string.injection_label);
        activity.mNoContent = res.getString(R.string.no_content);
    }

    @Override
    public void unbind() {
        SelfConsumptionEnergyChartActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mTotalProducedValue = null;
        activity.mSelfConsumption = null;
        activity.mSelfConsumptionLabel = null;
        activity.mSuppliedToGrid = null;
        activity.mTotalValue = null;
        activity.mTotalGridValue = null;
        activity.mTotalSolarLabel = null;
        activity.mTotalSolarValue = null;
        activity.chartCoachmark = null;

        // The listener is removed so that the view no longer holds the cleared activity.
        dateButton.setOnClickListener(null);
        dateButton = null;

        // The base class is unbound last, after this class's own fields.
        super.unbind();
    }
}
