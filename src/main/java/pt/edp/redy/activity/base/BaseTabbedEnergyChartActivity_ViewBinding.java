/*
 * Binds the views of a BaseTabbedEnergyChartActivity layout into its fields and releases them in
 * unbind, which can run once per binder. Required views make binding throw when missing, while the
 * two unit buttons, the currency/watt toggle and the date button may be null. The base binder
 * handles its own fields first.
 */
package pt.edp.redy.activity.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;
import pt.edp.redy.ui.views.TabLayoutPlus;

public class BaseTabbedEnergyChartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseTabbedEnergyChartActivity activity;

    @UiThread
    public BaseTabbedEnergyChartActivity_ViewBinding(BaseTabbedEnergyChartActivity activity) {
        // Binds against the window's decor view, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseTabbedEnergyChartActivity_ViewBinding(BaseTabbedEnergyChartActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
        activity.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageButton.class);
        activity.timeSlotTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'timeSlotTabs'", TabLayoutPlus.class);
        // Optional lookups: both radio buttons may be null, which getSelectedUnit in the activity
        // does not allow.
        activity.mSelectCurrency = Utils.findOptionalViewAsType(source, R.id.currency_unit, "field 'mSelectCurrency'", RadioButton.class);
        activity.mSelectWattHour = Utils.findOptionalViewAsType(source, R.id.watt_unit, "field 'mSelectWattHour'", RadioButton.class);
        activity.activityNameView = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityNameView'", TextView.class);
        // Required here, so a layout without this view fails to bind.
        activity.activitySubNameView = Utils.findRequiredViewAsType(source, R.id.activity_name_sub, "field 'activitySubNameView'", TextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
        // Both are plain lookups with no type check; each is null when its view is absent from the
        // layout.
        activity.watCurrentToggle = source.findViewById(R.id.currency_watt_toggle);
        activity.dateButton = source.findViewById(R.id.date_button);
    }

    @Override
    public void unbind() {
        BaseTabbedEnergyChartActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second call throws instead of running again.
        this.activity = null;

        target.mProgressView = null;
        target.backButton = null;
        target.timeSlotTabs = null;
        target.mSelectCurrency = null;
        target.mSelectWattHour = null;
        target.activityNameView = null;
        target.activitySubNameView = null;
        target.mToolbar = null;
        target.mProgressSpinner = null;
        target.watCurrentToggle = null;
        target.dateButton = null;

        // Base fields are released after this level's fields.
        super.unbind();
    }
}
