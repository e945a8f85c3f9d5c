/*
 * Binds the views of a BaseEnergyChartActivity layout into the activity's fields and reads one
 * string resource from the same context. Binding is set up by a constructor and later undone by
 * unbind, which can run once per binder. Required views throw if missing from the layout; the two
 * unit radio buttons and the currency/watt toggle are null when absent.
 */
package pt.edp.redy.activity.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import pt.edp.edpc.redy.R;

public class BaseEnergyChartActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseEnergyChartActivity activity;

    @UiThread
    public BaseEnergyChartActivity_ViewBinding(BaseEnergyChartActivity activity) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseEnergyChartActivity_ViewBinding(BaseEnergyChartActivity activity, View source) {
        // The base binder runs first and binds its own fields before the fields below are filled.
        super(activity, source);
        this.activity = activity;

        // Optional lookup: stays null when the layout has no currency button, so users of this
        // field must null-check it.
        activity.mSelectCurrency = Utils.findOptionalViewAsType(source, R.id.currency_unit, "field 'mSelectCurrency'", RadioButton.class);
        activity.mProgressView = Utils.findRequiredView(source, R.id.loading, "field 'mProgressView'");
        activity.mSelectWattHour = Utils.findOptionalViewAsType(source, R.id.watt_unit, "field 'mSelectWattHour'", RadioButton.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageButton.class);
        activity.activityNameView = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityNameView'", TextView.class);
        activity.mProgressSpinner = Utils.findRequiredView(source, R.id.progress_img, "field 'mProgressSpinner'");
        // Plain lookup with no type or presence check, so it is null when the layout lacks the
        // toggle.
        activity.mCurrencyWattToogle = source.findViewById(R.id.currency_watt_toggle);
        activity.mSelectedDateValue = Utils.findRequiredViewAsType(source, R.id.selected_date_value, "field 'mSelectedDateValue'", TextView.class);

        Context context = source.getContext();
        // Uses the root view's context to resolve the string, so it follows that context's
        // configuration.
        activity.toStringValue = context.getResources().getString(R.string.to);
    }

    @Override
    public void unbind() {
        BaseEnergyChartActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a second unbind throws instead of
        // clearing twice; the fixed string field is left as is.
        this.activity = null;

        target.mSelectCurrency = null;
        target.mProgressView = null;
        target.mSelectWattHour = null;
        target.mToolbar = null;
        target.backButton = null;
        target.activityNameView = null;
        target.mProgressSpinner = null;
        target.mCurrencyWattToogle = null;
        target.mSelectedDateValue = null;

        // The base class fields are released last, after this level's fields.
        super.unbind();
    }
}
